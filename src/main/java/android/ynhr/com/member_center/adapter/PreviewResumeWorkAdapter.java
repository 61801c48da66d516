/*
 * Renders the work-history list of a PreviewBean as rows showing the date range, the company, the
 * job and the achievements. A ViewHolder tagged to each inflated row caches its four TextViews, so
 * a recycled row skips the view lookups. Every call refills all four fields from
 * previewBean.getWork() at the given position.
 */
package android.ynhr.com.member_center.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.ynhr.com.R;
import android.ynhr.com.member_center.bean.PreviewBean;
import android.ynhr.com.member_center.bean.PreviewWorkBean;

/**
 * 预览简历内的工作经历数据适配器
 */
public class PreviewResumeWorkAdapter extends BaseAdapter
{

	private Context context;
	private PreviewBean previewBean;

	public PreviewResumeWorkAdapter(Context context, PreviewBean previewBean)
	{
		this.context = context;
		this.previewBean = previewBean;
	}
	@Override
	public int getCount()
	{
		// The work list must already be set on the bean, since size() is called on it here.
		return previewBean.getWork().size();//预览简历的工作经历bean类，当前的长度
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
		ViewHolder holder ;
		// A null convertView means no row is available to recycle, so one is inflated and its
		// holder is built and tagged.
		if(convertView == null)
		{
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.preview_resume_work_item, null);
			
			holder.txt_yeas_dates = (TextView) convertView.findViewById(R.id.txt_yeas_dates);
			holder.txt_company = (TextView) convertView.findViewById(R.id.txt_company);
			holder.txt_position = (TextView) convertView.findViewById(R.id.txt_position);
			holder.txt_describe = (TextView) convertView.findViewById(R.id.txt_describe);
			convertView.setTag(holder);
		}else
		{
			// A reused row returns the holder attached when it was first built.
			holder = (ViewHolder) convertView.getTag();
		}
		
		//设置数据
		holder.txt_yeas_dates.setText(previewBean.getWork().get(position).getStartyear()+"/"+previewBean.getWork().get(position).getStartmonth()+"-"+previewBean.getWork().get(position).getEndyear()+"/"+previewBean.getWork().get(position).getEndmonth().toString());
		holder.txt_company.setText(previewBean.getWork().get(position).getCompanyname().toString());
		holder.txt_position.setText(previewBean.getWork().get(position).getJobs().toString());
		// The achievements text fills txt_describe.
		holder.txt_describe.setText(previewBean.getWork().get(position).getAchievements().toString());

		return convertView;
	}
	
	/**
	 * 工作经历预览的ViewHolder内部类
	 */
	class ViewHolder
	{
		public TextView txt_yeas_dates;
		public TextView txt_company;
		public TextView txt_position;
		public TextView txt_describe;
	}

}
