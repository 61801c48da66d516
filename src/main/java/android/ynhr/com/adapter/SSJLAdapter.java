/*
 * Resume list adapter: each row shows an SSJLInfo's title, name with sex, education, experience
 * and district joined by dots, and its refresh time.
 */
package android.ynhr.com.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.ynhr.com.beans.SSJLInfo;

import java.util.List;

/**
 * Rows of the resume lists.
 */
public class SSJLAdapter extends RowsAdapter<SSJLInfo> {

	public SSJLAdapter(List<SSJLInfo> list, Context context) {
		super(list, context);
	}

	public View getView(int position, View view, ViewGroup parent) {
		SSJLInfo info = list.get(position);
		// Name and sex are separated by two spaces, and the info parts by a middle dot.
		return listItem(info.getTitle(), info.getFullname() + "  " + info.getSex_cn(),
				info.getEducation_cn() + " · " + info.getExperience_cn() + " · " + info.getDistrict_cn(),
				info.getRefreshtime());
	}
}
