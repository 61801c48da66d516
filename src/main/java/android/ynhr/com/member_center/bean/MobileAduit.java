/*
 * Holds a mobile number and its mobile_audit value as two Strings.
 */
package android.ynhr.com.member_center.bean;

/**
 * 弹出手机验证框数据JAVABEAN 类
 */
public class MobileAduit
{
	private String mobile;
	private String mobile_audit;
	public String getMobile()
	{
		return mobile;
	}
	public void setMobile(String mobile)
	{
		this.mobile = mobile;
	}
	public String getMobile_audit()
	{
		return mobile_audit;
	}
	public void setMobile_audit(String mobile_audit)
	{
		this.mobile_audit = mobile_audit;
	}

}
