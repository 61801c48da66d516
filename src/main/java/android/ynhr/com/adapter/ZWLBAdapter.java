package android.ynhr.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.ynhr.com.R;
import android.ynhr.com.beans.ZhiWeiInfo;

import java.util.List;

/**
 * Rows of the pickers: each entry's name.
 */
public class ZWLBAdapter extends BaseAdapter {

	private List<ZhiWeiInfo> list;
	private Context context;

	public ZWLBAdapter(List<ZhiWeiInfo> list, Context context) {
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
		TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.text_item, null);
		view.setText(list.get(position).getCategoryname());
		return view;
	}
}
