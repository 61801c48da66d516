package android.ynhr.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.ynhr.com.R;
import android.ynhr.com.beans.SSJLInfo;

import java.util.List;

/**
 * Rows of the resume lists.
 */
public class SSJLAdapter extends BaseAdapter {

	/** The last row built. */
	public static View convertView;

	private List<SSJLInfo> list;
	private Context context;

	public SSJLAdapter(List<SSJLInfo> list, Context context) {
		this.list = list;
		this.context = context;
	}

	public void setList(List<SSJLInfo> list) {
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
		SSJLInfo info = list.get(position);
		convertView = listItem(context, info.getTitle(),
				info.getFullname() + "  " + info.getSex_cn(),
				info.getEducation_cn() + " · " + info.getExperience_cn() + " · " + info.getDistrict_cn(),
				info.getRefreshtime());
		return convertView;
	}

	/** A row of list_item with its four lines. */
	static View listItem(Context context, String title, String name, String info, String date) {
		View view = LayoutInflater.from(context).inflate(R.layout.list_item, null);
		((TextView) view.findViewById(R.id.txt_title)).setText(title);
		((TextView) view.findViewById(R.id.txt_name)).setText(name);
		((TextView) view.findViewById(R.id.txt_info)).setText(info);
		((TextView) view.findViewById(R.id.txt_date)).setText(date);
		return view;
	}
}
