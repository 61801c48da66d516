package android.ynhr.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.ynhr.com.R;
import android.ynhr.com.bean.KeysData;

import java.util.List;

/**
 * The hot words of the keyword search; the tapped one is marked.
 */
public class GridAdapter extends BaseAdapter {

	private Context context;
	private List<KeysData> list;
	private int selection = -1;

	public GridAdapter(Context context, List<KeysData> list) {
		this.context = context;
		this.list = list;
	}

	public void setSelection(int position) {
		selection = position;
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
		view.setText(list.get(position).getW_word());
		view.setBackgroundResource(position == selection ? R.color.word_selected : R.color.word_normal);
		return view;
	}
}
