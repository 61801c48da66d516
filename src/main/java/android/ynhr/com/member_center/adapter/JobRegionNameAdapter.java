/*
 * Lists region names as text rows, one per string in the list given at construction, and lets each
 * row hide itself when tapped. Every row is inflated fresh and reads its text from names at the
 * same position.
 */
package android.ynhr.com.member_center.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.ynhr.com.R;

import java.util.List;

/**
 * 职位地点适配器 
 */
@SuppressWarnings("all")
public class JobRegionNameAdapter extends BaseAdapter
{
	private Context context;
	private List<String> names;

	public JobRegionNameAdapter(Context context,List<String> names)
	{
		this.context = context;
		this.names = names;
	}
	@Override
	public int getCount()
	{
		return names.size();
	}

	@Override
	public Object getItem(int position)
	{
		return null;
	}

	@Override
	public long getItemId(int position)
	{
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// convertView is ignored, so a new row is inflated for every position shown.
		View view =  LayoutInflater.from(context).inflate(R.layout.region_view_item, null);
	
		final LinearLayout lin_region = (LinearLayout)view.findViewById(R.id.lin_region);
		TextView txt_region_name = (TextView) view.findViewById(R.id.txt_region_name);
		txt_region_name.setText(names.get(position));
		System.out.println("names.size()==============="+names.size());
		// Tapping only sets this row view to GONE. names keeps the entry, and getCount still
		// counts it.
		lin_region.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				lin_region.setVisibility(View.GONE);
			}
		});
		
		return view;
	}

}
