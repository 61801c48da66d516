/*
 * Picker adapter whose rows are plain text_item views holding each ZhiWeiInfo's categoryname; the
 * id is not shown.
 */
package android.ynhr.com.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.ynhr.com.beans.ZhiWeiInfo;

import java.util.List;

/**
 * Rows of the pickers: each entry's name.
 */
public class ZWLBAdapter extends RowsAdapter<ZhiWeiInfo> {

	public ZWLBAdapter(List<ZhiWeiInfo> list, Context context) {
		super(list, context);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		return textItem(list.get(position).getCategoryname());
	}
}
