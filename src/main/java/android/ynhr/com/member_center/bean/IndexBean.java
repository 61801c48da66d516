/*
 * Holds the values for the member-centre home page: fav_num and pms_num are counts kept as text,
 * and the photo is kept both as the string photo_img and as a Bitmap. Each field is set on its
 * own.
 */
package android.ynhr.com.member_center.bean;

import android.graphics.Bitmap;

/**
 * 会员中心内的首页bean类
 */
public class IndexBean
{

	private String mobile_audit;
	private String fav_num;
	private String pms_num;
	private String photo_img;
	/**
	 * bitMap and photo_img are independent; setting one does not fill in the other.
	 */
	private Bitmap bitMap;
	private String profile;
	public String getProfile()
	{
		return profile;
	}

	public void setProfile(String profile)
	{
		this.profile = profile;
	}

	public Bitmap getBitMap()
	{
		return bitMap;
	}

	public void setBitMap(Bitmap bitMap)
	{
		this.bitMap = bitMap;
	}

	public String getPhoto_img()
	{
		return photo_img;
	}

	public void setPhoto_img(String photo_img)
	{
		this.photo_img = photo_img;
	}

	public String getPms_num()
	{
		return pms_num;
	}

	public void setPms_num(String pms_num)
	{
		this.pms_num = pms_num;
	}

	public String getFav_num()
	{
		return fav_num;
	}

	public void setFav_num(String fav_num)
	{
		this.fav_num = fav_num;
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
