/*
 * Holds one short message record: its ids, its text and dateline, all stored as Strings with plain
 * getters and setters.
 */
package android.ynhr.com.member_center.bean;

/**
 * 短消息BEAN类
 */
public class InforBean
{
	/**
	 * news is a separate field from message, and neither setter changes the other.
	 */
	private String news;
	private String pmid;
	private String msgfromuid;
	private String msgtouid;
	private String message;
	private String dateline;
	public String getNews()
	{
		return news;
	}
	public void setNews(String news)
	{
		this.news = news;
	}
	public String getPmid()
	{
		return pmid;
	}
	public void setPmid(String pmid)
	{
		this.pmid = pmid;
	}
	public String getMsgfromuid()
	{
		return msgfromuid;
	}
	public void setMsgfromuid(String msgfromuid)
	{
		this.msgfromuid = msgfromuid;
	}
	public String getMsgtouid()
	{
		return msgtouid;
	}
	public void setMsgtouid(String msgtouid)
	{
		this.msgtouid = msgtouid;
	}
	public String getMessage()
	{
		return message;
	}
	public void setMessage(String message)
	{
		this.message = message;
	}
	public String getDateline()
	{
		return dateline;
	}
	public void setDateline(String dateline)
	{
		this.dateline = dateline;
	}


}
