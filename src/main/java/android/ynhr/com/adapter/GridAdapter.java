/*
 * Hot-word grid adapter that shows each KeysData word and colours the row at the position last
 * passed to setSelection differently.
 */
package android.ynhr.com.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.ynhr.com.R;
import android.ynhr.com.bean.KeysData;

import java.util.List;

/**
 * The hot words of the keyword search; the tapped one is marked.
 */
public class GridAdapter extends RowsAdapter<KeysData> {

	/**
	 * -1 marks no word. setSelection does not redraw, so the new colour appears only once the rows
	 * are rebuilt.
	 */
	private int selection = -1;

	public GridAdapter(Context context, List<KeysData> list) {
		super(list, context);
	}

	public void setSelection(int position) {
		selection = position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view = textItem(list.get(position).getW_word());
		view.setBackgroundResource(position == selection ? R.color.word_selected : R.color.word_normal);
		return view;
	}
}
