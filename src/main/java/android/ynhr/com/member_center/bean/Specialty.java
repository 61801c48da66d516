/*
 * Holds a resume's self-evaluation text in a single field with a plain getter and setter.
 */
package android.ynhr.com.member_center.bean;

/**
 * A resume's self-evaluation.
 */
public class Specialty {
	private String specialty;

	public String getSpecialty() {
		return specialty;
	}

	public void setSpecialty(String specialty) {
		this.specialty = specialty;
	}
}
