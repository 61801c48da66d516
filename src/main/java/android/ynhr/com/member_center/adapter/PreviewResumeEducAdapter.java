/*
 * Renders the education list of a PreviewBean as rows showing the date range, the school and the
 * education level. Row layouts are inflated once and then recycled. On first inflation the three
 * TextViews are looked up and stored in a ViewHolder that is attached as the view's tag, and later
 * calls on a recycled view read the holder back instead of searching the layout again. Entries are
 * fetched through previewBean.getEducation() on every call, so the bean's current list is what is
 * shown.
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
import android.ynhr.com.member_center.bean.PreviewEducationBean;

/**
 * 预览简历内的学校教育背景适配器
 */
public class PreviewResumeEducAdapter extends BaseAdapter
{

	private Context context;
	private PreviewBean previewBean;

	public PreviewResumeEducAdapter(Context context, PreviewBean previewBean)
	{
		this.context = context;
		this.previewBean = previewBean;
	}
	@Override
	public int getCount()
	{
		// getEducation() must already be set before the list is displayed, because size() is
		// called on it here.
		return previewBean.getEducation().size();//预览简历的学历教育bean类，当前的长度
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
		// A null convertView means there is no recycled row, so the layout is inflated and its
		// holder is built and tagged to it.
		if(convertView == null)
		{
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.preview_resume_educ_item, null);
			
			holder.txt_yeas_dates = (TextView) convertView.findViewById(R.id.txt_yeas_dates);
			holder.txt_university = (TextView) convertView.findViewById(R.id.txt_university);
			holder.txt_education_background = (TextView) convertView.findViewById(R.id.txt_education_background);

			convertView.setTag(holder);
		}else
		{
			// A recycled row carries the holder that was stored when it was first inflated.
			holder = (ViewHolder) convertView.getTag();
		}
		
		
		//正常显示
		holder.txt_yeas_dates.setText(previewBean.getEducation().get(position).getStartyear()+"/"+previewBean.getEducation().get(position).getStartmonth()+"-"+previewBean.getEducation().get(position).getEndyear()+"/"+previewBean.getEducation().get(position).getEndmonth());
		// Every field is set again for each row, new or recycled, so no text from an earlier
		// position stays visible. The date line above reads start/month-end/month, for example
		// 2010/9-2014/6.
		holder.txt_university.setText(previewBean.getEducation().get(position).getSchool().toString());
		holder.txt_education_background.setText(previewBean.getEducation().get(position).getEducation_cn().toString());
		
		return convertView;
	}
	
	/**
	 * 简历教育的ViewHolder类
	 */
	class ViewHolder
	{
		private TextView txt_yeas_dates;
		private TextView txt_university;
		private TextView txt_education_background;
	}

}
