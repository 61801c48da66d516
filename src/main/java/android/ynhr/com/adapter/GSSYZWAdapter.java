package android.ynhr.com.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.ynhr.com.beans.SouSuoInfo;

import java.util.List;

/**
 * Rows of the job lists.
 */
public class GSSYZWAdapter extends BaseAdapter {

	private List<SouSuoInfo> list;
	private Context context;

	public GSSYZWAdapter(List<SouSuoInfo> list, Context context) {
		this.list = list;
		this.context = context;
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

	public View getView(int position, View convertView, ViewGroup parent) {
		SouSuoInfo info = list.get(position);
		return SSJLAdapter.listItem(context, info.getJobs_name(), info.getCompanyname(),
				info.getWage_cn() + " · " + info.getDistrict_cn(), info.getAddtime());
	}
}
