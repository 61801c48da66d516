/*
 * Job list adapter: each row shows a SouSuoInfo's job name, company, wage and district joined by a
 * dot, and its add time.
 */
package android.ynhr.com.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.ynhr.com.beans.SouSuoInfo;

import java.util.List;

/**
 * Rows of the job lists.
 */
public class GSSYZWAdapter extends RowsAdapter<SouSuoInfo> {

	public GSSYZWAdapter(List<SouSuoInfo> list, Context context) {
		super(list, context);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		SouSuoInfo info = list.get(position);
		// Each call inflates a fresh row through listItem.
		return listItem(info.getJobs_name(), info.getCompanyname(),
				info.getWage_cn() + " · " + info.getDistrict_cn(), info.getAddtime());
	}
}
