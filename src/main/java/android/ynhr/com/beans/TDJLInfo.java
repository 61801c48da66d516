/*
 * Holds a numeric id, unlike the string ids of the other beans, and a title.
 */
package android.ynhr.com.beans;

/**
 * One of the member's resumes offered when applying for a job.
 */
public class TDJLInfo {
	private int id;
	private String title;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
