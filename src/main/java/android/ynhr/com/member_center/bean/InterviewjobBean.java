/*
 * Holds one interview invitation record in seven String fields with plain getters and setters.
 * Each field is null until its setter is called.
 */
package android.ynhr.com.member_center.bean;

/**
 * 面试邀请
 */
public class InterviewjobBean
{
	private String company_id;//公司id
	private String interview_addtime;//面试邀请发送的时间
	/**
	 * did, resume_id and jobs_id are ids kept as text, so comparing them needs equals rather than
	 * ==.
	 */
	private String did;
	private String resume_id;
	private String jobs_id;
	private String jobs_name;
	private String company_name;
	public String getCompany_id()
	{
		return company_id;
	}

	public void setCompany_id(String company_id)
	{
		this.company_id = company_id;
	}

	public String getInterview_addtime()
	{
		return interview_addtime;
	}

	public void setInterview_addtime(String interview_addtime)
	{
		this.interview_addtime = interview_addtime;
	}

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
	public String getCompany_name()
	{
		return company_name;
	}
	public void setCompany_name(String company_name)
	{
		this.company_name = company_name;
	}


}
