/*
 * Base for the list adapters: holds the backing list and context, answers count, item and id from
 * the list, and offers two row builders that inflate text_item or list_item and fill them.
 * Subclasses only implement getView.
 */
package android.ynhr.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.ynhr.com.R;

import java.util.List;

/**
 * The list and the counting the app's list adapters share; each builds its own rows.
 */
public abstract class RowsAdapter<T> extends BaseAdapter {

	protected List<T> list;
	protected Context context;

	public RowsAdapter(List<T> list, Context context) {
		this.list = list;
		this.context = context;
	}

	/**
	 * Swaps the list without notifying, so the caller must call notifyDataSetChanged for the view
	 * to follow.
	 */
	public void setList(List<T> list) {
		this.list = list;
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		// The position doubles as the id, so ids shift whenever the list changes.
		return position;
	}

	/** A row of text_item showing the text. */
	protected TextView textItem(CharSequence text) {
		// Inflated with no parent, so the layout's root params are not applied; the layout's root
		// must be a TextView for the cast to hold.
		TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.text_item, null);
		view.setText(text);
		return view;
	}

	/** A row of list_item with its four lines. */
	protected View listItem(String title, String name, String info, String date) {
		View view = LayoutInflater.from(context).inflate(R.layout.list_item, null);
		((TextView) view.findViewById(R.id.txt_title)).setText(title);
		((TextView) view.findViewById(R.id.txt_name)).setText(name);
		((TextView) view.findViewById(R.id.txt_info)).setText(info);
		((TextView) view.findViewById(R.id.txt_date)).setText(date);
		return view;
	}
}
