/*
 * String bean for one job in the job lists, filled by fastjson through these property names;
 * GSSYZWAdapter shows every field but id.
 */
package android.ynhr.com.beans;

/**
 * A row of the job lists.
 */
public class SouSuoInfo {
	/**
	 * ShakeActivity stores this id in yaoyiyaozhiw_ID, taking it from the first job of a reply.
	 */
	private String id;
	private String jobs_name;
	private String companyname;
	/**
	 * wage_cn and district_cn share one row line, joined by a dot.
	 */
	private String wage_cn;
	private String district_cn;
	private String addtime;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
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

	public String getDistrict_cn() {
		return district_cn;
	}

	public void setDistrict_cn(String district_cn) {
		this.district_cn = district_cn;
	}

	public String getAddtime() {
		return addtime;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}
}
