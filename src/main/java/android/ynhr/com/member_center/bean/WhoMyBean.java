/*
 * Holds one record of a company that downloaded the member's resume, in nine String fields with
 * plain getters and setters. companyid is declared last, but its accessors come first.
 */
package android.ynhr.com.member_center.bean;

/**
 * 谁下载了我简历的数据
 */
public class WhoMyBean
{
	/**
	 * id, uid, resumeid and companyid are kept as text, so callers compare them with equals.
	 */
	private String id;
	private String uid;
	private String resumeid;
	private String addtime;
	private String companyname;
	private String trade_cn;//行业
	private String district_cn;//地点
	/**
	 * is_down is stored as text, not a boolean.
	 */
	private String is_down;
	private String companyid;
	public String getCompanyid()
	{
		return companyid;
	}
	public void setCompanyid(String companyid)
	{
		this.companyid = companyid;
	}
	public String getId()
	{
		return id;
	}
	public void setId(String id)
	{
		this.id = id;
	}
	public String getUid()
	{
		return uid;
	}
	public void setUid(String uid)
	{
		this.uid = uid;
	}
	public String getResumeid()
	{
		return resumeid;
	}
	public void setResumeid(String resumeid)
	{
		this.resumeid = resumeid;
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
	public String getTrade_cn()
	{
		return trade_cn;
	}
	public void setTrade_cn(String trade_cn)
	{
		this.trade_cn = trade_cn;
	}
	public String getDistrict_cn()
	{
		return district_cn;
	}
	public void setDistrict_cn(String district_cn)
	{
		this.district_cn = district_cn;
	}
	public String getIs_down()
	{
		return is_down;
	}
	public void setIs_down(String is_down)
	{
		this.is_down = is_down;
	}


}
