/*
 * Bean for a job's details, read as a single object rather than an array, which is the shape
 * JsonToBean.ZWJSFromJson returns at index 2. All fields are text except the two map coordinates,
 * which are doubles and so read 0.0, not null, when the reply lacks them.
 */
package android.ynhr.com.beans;

/**
 * A job's details; map_x is the longitude and map_y the latitude.
 */
public class ZWJSInfo {
	/**
	 * uid and company_id are held as text, so any leading zeros the server sends are kept.
	 */
	private String uid;
	private String company_id;
	private String jobs_name;
	private String companyname;
	private String wage_cn;
	private String experience_cn;
	private String education_cn;
	private String district_cn;
	/**
	 * amount is text, so any number in it must be parsed by whoever uses it.
	 */
	private String amount;
	private String contents;
	private String contact;
	private String telephone;
	private String email;
	private String qq;
	private String address;
	private String addtime;
	/**
	 * Example: map_x 102.7 and map_y 25.0 read as longitude 102.7 and latitude 25.0. A reply
	 * without them leaves both at 0.0, which cannot be told apart from a real zero.
	 */
	private double map_x;
	private double map_y;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getCompany_id() {
		return company_id;
	}

	public void setCompany_id(String company_id) {
		this.company_id = company_id;
	}

	public String getJobs_name() {
		return jobs_name;
	}

	public void setJobs_name(String jobs_name) {
		this.jobs_name = jobs_name;
	}

	public String getCompanyname() {
		return companyname;
	}

	public void setCompanyname(String companyname) {
		this.companyname = companyname;
	}

	public String getWage_cn() {
		return wage_cn;
	}

	public void setWage_cn(String wage_cn) {
		this.wage_cn = wage_cn;
	}

	public String getExperience_cn() {
		return experience_cn;
	}

	public void setExperience_cn(String experience_cn) {
		this.experience_cn = experience_cn;
	}

	public String getEducation_cn() {
		return education_cn;
	}

	public void setEducation_cn(String education_cn) {
		this.education_cn = education_cn;
	}

	public String getDistrict_cn() {
		return district_cn;
	}

	public void setDistrict_cn(String district_cn) {
		this.district_cn = district_cn;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getContents() {
		return contents;
	}

	public void setContents(String contents) {
		this.contents = contents;
	}

	public String getContact() {
		return contact;
	}

	public void setContact(String contact) {
		this.contact = contact;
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

	public String getQq() {
		return qq;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAddtime() {
		return addtime;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}

	public double getMap_x() {
		return map_x;
	}

	public void setMap_x(double map_x) {
		this.map_x = map_x;
	}

	public double getMap_y() {
		return map_y;
	}

	public void setMap_y(double map_y) {
		this.map_y = map_y;
	}
}
