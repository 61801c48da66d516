/*
 * Holds one saved job entry in seven String fields with plain getters and setters. Every field
 * starts as null and changes only through its setter.
 */
package android.ynhr.com.member_center.bean;

/**
 * 收藏岗位数据bean类
 */
public class Collection
{
	private String did;
	private String personal_uid;
	private String jobs_id;
	private String jobs_name;
	private String addtime;
	private String companyname;
	/**
	 * The wage is held as a String, not a number.
	 */
	private String wage_cn;
	public String getDid()
	{
		return did;
	}
	public void setDid(String did)
	{
		this.did = did;
	}
	public String getPersonal_uid()
	{
		return personal_uid;
	}
	public void setPersonal_uid(String personal_uid)
	{
		this.personal_uid = personal_uid;
	}
	public String getJobs_id()
	{
		return jobs_id;
	}
	public void setJobs_id(String jobs_id)
	{
		this.jobs_id = jobs_id;
	}
	public String getJobs_name()
	{
		return jobs_name;
	}
	public void setJobs_name(String jobs_name)
	{
		this.jobs_name = jobs_name;
	}
	public String getAddtime()
	{
		return addtime;
	}
	public void setAddtime(String addtime)
	{
		this.addtime = addtime;
	}
	public String getCompanyname()
	{
		return companyname;
	}
	public void setCompanyname(String companyname)
	{
		this.companyname = companyname;
	}
	public String getWage_cn()
	{
		return wage_cn;
	}
	public void setWage_cn(String wage_cn)
	{
		this.wage_cn = wage_cn;
	}
	
}
