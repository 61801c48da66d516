/*
 * Renders the training list of a PreviewBean as rows showing the date range, the agency, the
 * course and the description. The first inflation of a row caches its four TextViews in a
 * ViewHolder tagged to the view. Recycled rows reuse that holder, and each call then refills all
 * four fields from previewBean.getTraining() at the given position.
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
import android.ynhr.com.member_center.bean.PreviewTrainBean;

/**
 * 预览简历内的培训经历数据适配器
 */
public class PreviewResumeTrainAdapter extends BaseAdapter
{

	private Context context;
	private PreviewBean previewBean;

	public PreviewResumeTrainAdapter(Context context, PreviewBean previewBean)
	{
		this.context = context;
		this.previewBean = previewBean;
	}
	@Override
	public int getCount()
	{
		// The training list must be set on the bean before display, since size() is called on it
		// here.
		return previewBean.getTraining().size();//预览简历的培训经历bean类，当前的长度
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
		// A null convertView means a new row: the layout is inflated, and its views are found once
		// and stored in the tag.
		if(convertView == null)
		{
			holder = new ViewHolder();
			convertView =LayoutInflater.from(context).inflate(R.layout.preview_resume_train_item, null);
			
			holder.txt_yeas_dates = (TextView) convertView.findViewById(R.id.txt_yeas_dates);
			holder.txt_company = (TextView) convertView.findViewById(R.id.txt_company);
			holder.txt_position = (TextView) convertView.findViewById(R.id.txt_position);
			holder.txt_describe = (TextView) convertView.findViewById(R.id.txt_describe);
			convertView.setTag(holder);
		}else
		{
			// A recycled row gets back the holder saved at inflation, which skips the findViewById
			// lookups.
			holder = (ViewHolder) convertView.getTag();
		}
		
		//设置数据
		holder.txt_yeas_dates.setText(previewBean.getTraining().get(position).getStartyear()+"/"+previewBean.getTraining().get(position).getStartmonth()+"-"+previewBean.getTraining().get(position).getEndyear()+"/"+previewBean.getTraining().get(position).getEndmonth().toString());
		// The agency name goes into txt_company and the course into txt_position.
		holder.txt_company.setText(previewBean.getTraining().get(position).getAgency().toString());
		holder.txt_position.setText(previewBean.getTraining().get(position).getCourse().toString());
		holder.txt_describe.setText(previewBean.getTraining().get(position).getDescription().toString());
		
		return convertView;
	}

	/**
	 * 预览界面的ViewHolder类
	 */
	class ViewHolder
	{
		private TextView txt_yeas_dates;
		private TextView txt_company;
		private TextView txt_position;
		private TextView txt_describe;
	}
}
