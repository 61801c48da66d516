package android.ynhr.com.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.ynhr.com.member_center.bean.ApplyjobBean;

import java.util.List;

/**
 * Rows of the member's job applications.
 */
public class WTDDJLAdapter extends BaseAdapter {

	/** The last row built. */
	public static View convertView;

	private List<ApplyjobBean> list;
	private Context context;

	public WTDDJLAdapter(List<ApplyjobBean> list, Context context) {
		this.list = list;
		this.context = context;
	}

	public void setList(List<ApplyjobBean> list) {
		this.list = list;
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View view, ViewGroup parent) {
		ApplyjobBean bean = list.get(position);
		convertView = SSJLAdapter.listItem(context, bean.getJobs_name(), bean.getCompany_name(),
				bean.getReply_status(), bean.getApply_addtime());
		return convertView;
	}
}
