/*
 * String bean for a resume, filled by fastjson from the server's keys through these property
 * names. The list rows use title, name, sex, education, experience, district and refresh time.
 * JLJSActivity also shows birthdate, intention_jobs and specialty, and shows telephone and email
 * only when they are non-empty.
 */
package android.ynhr.com.beans;

/**
 * A resume: a row of the resume lists, and with specialty and contact the resume details.
 */
public class SSJLInfo {
	private String id;
	private String title;
	private String fullname;
	private String sex_cn;
	/**
	 * Like every field here, birthdate keeps the server's text with no date parsing.
	 */
	private String birthdate;
	private String education_cn;
	private String experience_cn;
	private String district_cn;
	private String intention_jobs;
	/**
	 * refreshtime is the last line of every resume row.
	 */
	private String refreshtime;
	private String specialty;
	/**
	 * telephone and email are replaced by 登录后可见 when empty or null.
	 */
	private String telephone;
	private String email;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getFullname() {
		return fullname;
	}

	public void setFullname(String fullname) {
		this.fullname = fullname;
	}

	public String getSex_cn() {
		return sex_cn;
	}

	public void setSex_cn(String sex_cn) {
		this.sex_cn = sex_cn;
	}

	public String getBirthdate() {
		return birthdate;
	}

	public void setBirthdate(String birthdate) {
		this.birthdate = birthdate;
	}

	public String getEducation_cn() {
		return education_cn;
	}

	public void setEducation_cn(String education_cn) {
		this.education_cn = education_cn;
	}

	public String getExperience_cn() {
		return experience_cn;
	}

	public void setExperience_cn(String experience_cn) {
		this.experience_cn = experience_cn;
	}

	public String getDistrict_cn() {
		return district_cn;
	}

	public void setDistrict_cn(String district_cn) {
		this.district_cn = district_cn;
	}

	public String getIntention_jobs() {
		return intention_jobs;
	}

	public void setIntention_jobs(String intention_jobs) {
		this.intention_jobs = intention_jobs;
	}

	public String getRefreshtime() {
		return refreshtime;
	}

	public void setRefreshtime(String refreshtime) {
		this.refreshtime = refreshtime;
	}

	public String getSpecialty() {
		return specialty;
	}

	public void setSpecialty(String specialty) {
		this.specialty = specialty;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}
}
