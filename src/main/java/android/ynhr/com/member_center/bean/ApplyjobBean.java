/*
 * Holds one job application record in ten String fields, each with a plain getter and setter that
 * do no checks or conversion. The constructor sets nothing, so a field that is never filled reads
 * back as null. Identifiers and flags such as is_reply and reply_status stay as text, so callers
 * compare or parse them themselves.
 */
package android.ynhr.com.member_center.bean;

/**
 * 我的应聘
 */
@SuppressWarnings("all")
public class ApplyjobBean
{
	/**
	 * Each id field is stored as a String, not a number.
	 */
	private String did;
	private String resume_id;
	private String personal_uid;
	private String jobs_id;
	/**
	 * The time is kept exactly as it was set; no date parsing happens here.
	 */
	private String apply_addtime;//投简历的时间
	private String personal_look;
	private String is_reply;
	private String jobs_name;
	private String company_name;
	/**
	 * reply_status and is_reply are separate fields, and setting one does not change the other.
	 */
	private String reply_status;
	public String getDid()
	{
		return did;
	}
	public void setDid(String did)
	{
		this.did = did;
	}
	public String getResume_id()
	{
		return resume_id;
	}
	public void setResume_id(String resume_id)
	{
		this.resume_id = resume_id;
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
	public String getApply_addtime()
	{
		return apply_addtime;
	}
	public void setApply_addtime(String apply_addtime)
	{
		this.apply_addtime = apply_addtime;
	}
	public String getPersonal_look()
	{
		return personal_look;
	}
	public void setPersonal_look(String personal_look)
	{
		this.personal_look = personal_look;
	}
	public String getIs_reply()
	{
		return is_reply;
	}
	public void setIs_reply(String is_reply)
	{
		this.is_reply = is_reply;
	}
	public String getJobs_name()
	{
		return jobs_name;
	}
	public void setJobs_name(String jobs_name)
	{
		this.jobs_name = jobs_name;
	}
	public String getCompany_name()
	{
		return company_name;
	}
	public void setCompany_name(String company_name)
	{
		this.company_name = company_name;
	}
	public String getReply_status()
	{
		return reply_status;
	}
	public void setReply_status(String reply_status)
	{
		this.reply_status = reply_status;
	}
	

}
