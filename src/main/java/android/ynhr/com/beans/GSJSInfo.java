/*
 * Plain bean of string fields, each with a getter and setter. fastjson fills such beans by
 * matching the reply's keys to these property names, so renaming a field or its accessors breaks
 * the mapping.
 */
package android.ynhr.com.beans;

/**
 * A company's details.
 */
public class GSJSInfo {
	/**
	 * Any field whose key the reply lacks stays null.
	 */
	private String companyname;
	private String trade_cn;
	private String scale_cn;
	private String address;
	private String contact;
	private String telephone;
	private String contents;

	public String getCompanyname() {
		return companyname;
	}

	public void setCompanyname(String companyname) {
		this.companyname = companyname;
	}

	public String getTrade_cn() {
		return trade_cn;
	}

	public void setTrade_cn(String trade_cn) {
		this.trade_cn = trade_cn;
	}

	public String getScale_cn() {
		return scale_cn;
	}

	public void setScale_cn(String scale_cn) {
		this.scale_cn = scale_cn;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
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

	public String getContents() {
		return contents;
	}

	public void setContents(String contents) {
		this.contents = contents;
	}
}
