/*
 * Shows a list of Education entries, one row per entry, with the school name and a study period
 * built from the entry's start and end year and month. The adapter keeps the list it was given
 * rather than a copy, so getCount and getView read whatever the list holds when they are called.
 */
package android.ynhr.com.member_center.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.ynhr.com.R;
import android.ynhr.com.member_center.bean.Education;

import java.util.List;

/**
 * 教育背景适配器
 */
@SuppressWarnings("all")
public class EducationAdapter extends BaseAdapter
{

	private Context context;
	private List<Education> education;
	/**
	 * These row widgets are fields, but every getView call reassigns them, so they only ever point
	 * at the row built last.
	 */
	private TextView txt_school;
	private TextView txt_time;

	public EducationAdapter(Context context, List<Education> education)
	{
		this.context = context;
		this.education = education;

	}
	@Override
	public int getCount()
	{
		return education.size();
	}

	@Override
	public Object getItem(int position)
	{
		return education.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// A new row is inflated on every call and convertView is not reused, so each scroll step
		// builds fresh views.
		View view =  LayoutInflater.from(context).inflate(R.layout.member_curriculum_education_item, null);
		txt_school = (TextView) view.findViewById(R.id.txt_school);
		txt_time = (TextView) view.findViewById(R.id.txt_time);
		txt_school.setText(education.get(position).getSchool());
		// A todate of "1" marks a period with no end. With start 2010/9 the text is "2010年9月到至今";
		// otherwise, with end 2014/6, it is "2010年9月到2014年6月".
		if(education.get(position).getTodate().equals("1")||education.get(position).getTodate()=="1")
		{
			txt_time.setText(education.get(position).getStartyear()+"年"+education.get(position).getStartmonth()+"月到"+"至"+"今");
		}else
		{
			txt_time.setText(education.get(position).getStartyear()+"年"+education.get(position).getStartmonth()+"月到"+education.get(position).getEndyear()+"年"+education.get(position).getEndmonth()+"月");
		}
		return view;
	}

}
