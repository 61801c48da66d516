/*
 * Serializable entry of a picker list, holding an id and the categoryname that ZWLBAdapter shows;
 * Serializable lets an entry travel as an intent extra.
 */
package android.ynhr.com.beans;

import java.io.Serializable;

/**
 * One entry of a category list (job categories, districts, experience, dates...).
 */
public class ZhiWeiInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id;
	private String categoryname;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCategoryname() {
		return categoryname;
	}

	public void setCategoryname(String categoryname) {
		this.categoryname = categoryname;
	}
}
