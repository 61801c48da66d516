/*
 * Holds all the data of one resume preview. The three lists, education, work and training, feed
 * PreviewResumeEducAdapter, PreviewResumeWorkAdapter and PreviewResumeTrainAdapter, whose getCount
 * calls size() on them. Each list therefore has to be set before those adapters are displayed.
 */
package android.ynhr.com.member_center.bean;

import java.util.List;

/**
 * 预览简历时获取的数据类，主JavaBean类
 */
public class PreviewBean {
	private PreviewInfoBean info;
	/**
	 * The setters store the list they are given rather than a copy, so later changes to that list
	 * appear through the getter and in any adapter reading it.
	 */
	private List<PreviewEducationBean> education;
	private List<PreviewWorkBean> work;
	private List<PreviewTrainBean> training;
	/**
	 * language and credent are single Strings, while the other sections are lists or nested beans.
	 */
	private String language;
	private String credent;
	private PreviewContactBean contact;

	public PreviewInfoBean getInfo() {
		return info;
	}

	public void setInfo(PreviewInfoBean info) {
		this.info = info;
	}

	public List<PreviewEducationBean> getEducation() {
		return education;
	}

	public void setEducation(List<PreviewEducationBean> education) {
		this.education = education;
	}

	public List<PreviewWorkBean> getWork() {
		return work;
	}

	public void setWork(List<PreviewWorkBean> work) {
		this.work = work;
	}

	public List<PreviewTrainBean> getTraining() {
		return training;
	}

	public void setTraining(List<PreviewTrainBean> training) {
		this.training = training;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getCredent() {
		return credent;
	}

	public void setCredent(String credent) {
		this.credent = credent;
	}

	public PreviewContactBean getContact() {
		return contact;
	}

	public void setContact(PreviewContactBean contact) {
		this.contact = contact;
	}

}
