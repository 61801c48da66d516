/*
 * Application list adapter: each row shows an ApplyjobBean's job name, company name, reply status
 * and apply time.
 */
package android.ynhr.com.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.ynhr.com.member_center.bean.ApplyjobBean;

import java.util.List;

/**
 * Rows of the member's job applications.
 */
public class WTDDJLAdapter extends RowsAdapter<ApplyjobBean> {

	public WTDDJLAdapter(List<ApplyjobBean> list, Context context) {
		super(list, context);
	}

	public View getView(int position, View view, ViewGroup parent) {
		ApplyjobBean bean = list.get(position);
		// The reply status fills the third line, where the other lists show details.
		return listItem(bean.getJobs_name(), bean.getCompany_name(), bean.getReply_status(),
				bean.getApply_addtime());
	}
}
