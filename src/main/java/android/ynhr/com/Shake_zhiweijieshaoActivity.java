/*
 * Shows the details of one job fetched from the server and lets a signed-in user apply to it with
 * one of their resumes. onCreate picks the job id from the intent's from_where extra and starts a
 * background request. Its reply reaches handler, which fills the text views and keeps the company
 * ids and map coordinates that the company, map and dial clicks use later. Applying takes two
 * requests in order: the apply button asks for the user's resumes (handler1), confirming the
 * dialog sends the picked resume, and handler2 shows the server's answer. The user name and
 * password are read from MemberCenterActivity's fields at click time and kept in static fields for
 * the second request.
 */
package android.ynhr.com;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.ynhr.com.beans.JsonToBean;
import android.ynhr.com.beans.TDJLInfo;
import android.ynhr.com.beans.ZWJSInfo;
import android.ynhr.com.utils.RequestFactory;
import android.ynhr.com.utils.RequestRunnableList;
import android.ynhr.com.zhiwei.GSAllFourActivity;
import android.ynhr.com.zhiwei.GSJSFourActivity;
import android.ynhr.com.zhiwei.JobDetailsMapAty;

import java.util.ArrayList;
import java.util.List;

/**
 * 摇一摇职位介绍
 */
public class Shake_zhiweijieshaoActivity extends Activity {
	private ImageButton fanhui_button;
	private TextView  all_text;
	private TextView zwmc_text; // 职位名称
	private TextView gsmc_text; // 公司名称
	private TextView zwrq_text; // 职位日期
	private TextView yuex_text; // 月薪
	private TextView xuel_text; //学历要求
	private TextView gzjy_text; //工作经验
	private Button tdjl_btn; // 投递简历
	private TextView gzdq_text; // 工作地区
	private TextView zwms_text; // 职位描述
	private TextView lxr_text; //联系人
	private TextView lxdh_text; //联系电话
	private TextView lxyx_text; //联系邮箱
	private TextView lxqq_text;  //联系QQ
	private TextView lxdz_text;
	private TextView zwrs_text; //招聘人数
    private ProgressDialog dialog;
    /**
     * Set once in onCreate before the detail request starts; the resume submission in handler1
     * reuses it.
     */
    private String zhiwei_id;
    public String mfromwhere;
    /**
     * Overwritten with the company name each time job details arrive; being static, it keeps the
     * last value after this screen closes.
     */
    public  static  String xszwmc;
    /**
     * Starts as the first resume's id when the choice dialog opens, follows each tick, and is what
     * the submission request sends.
     */
    public static int jl_id;
    public static String jl_title;
    /**
     * Both company ids stay null until the job reply arrives, so the company links pass null
     * extras if tapped earlier.
     */
    public static String gongsi_iD;
    public static String gongsi_uid;
    private ImageView mImgViewDailing;
    
    /**
     * Filled from the reply (map_y as latitude, map_x as longitude); both stay 0.0 until it
     * arrives, and that is what the map screen gets if opened early.
     */
    private double mLatOfJob;
    private double mLonOfJob;
    private TextView mTxtShowMap;
    
    /**
     * Index-aligned with lists, so the index ticked in the dialog picks the matching resume id
     * from lists.
     */
    private String titles[];
    
    List<TDJLInfo> lists =new ArrayList<TDJLInfo>();
    
    /**
     * Refilled on every apply click; an empty string stands for signed out and blocks the resume
     * request.
     */
    public static String user_name="";
    public static String pass_word="";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhiweijieshao);
		

	    mfromwhere =getIntent().getStringExtra("from_where") ;
	    
	    // "share" reads the extra "id", "all_jobs" reads "job_id", and any other value, including
	    // a missing extra, falls back to the id ShakeActivity holds.
	    if ("share".equals(mfromwhere)) {
	    	zhiwei_id = getIntent().getStringExtra("id");
        } else if ("all_jobs".equals(mfromwhere)) {
	    	zhiwei_id = getIntent().getStringExtra("job_id");
        } else {
            zhiwei_id = ShakeActivity.yaoyiyaozhiw_ID; //获取yaoyuiyao传过来的 职位ID
        }
		
        // The progress dialog stays up until handler gets 200 or 400. The views are looked up
        // after the thread starts, which still works because handler runs on the main thread and
        // only after onCreate returns.
        dialog = ProgressDialog.show(this,"","正在加载，请稍候...");	  
    	String destUrl1 = RequestFactory.ZWJS(zhiwei_id);
        String urlPath1 = "http://www.talentsite.example/android/jobs-show.php";
		Log.i("LJQ", destUrl1);
		RequestRunnableList rrb1 = new RequestRunnableList(destUrl1,
			handler, urlPath1);
		Thread thread1 = new Thread(rrb1);
	    thread1.start();
        
	    all_text = (TextView)findViewById(R.id.zhiweiall);
		tdjl_btn = (Button) findViewById(R.id.toudijianli);
		fanhui_button = (ImageButton) this.findViewById(R.id.fanhui);
		zwmc_text = (TextView) findViewById(R.id.zhiweimingcheng);
		gsmc_text = (TextView) findViewById(R.id.gongsimingcheng);
		zwrq_text = (TextView) findViewById(R.id.zhiweiriqi);
		yuex_text = (TextView) findViewById(R.id.yuexin);
		xuel_text = (TextView) findViewById(R.id.xueli);
		gzjy_text = (TextView) findViewById(R.id.gongzuojingyan);
		gzdq_text = (TextView) findViewById(R.id.gongzuodiqu);
		zwms_text = (TextView) findViewById(R.id.zhiweimiaoshu);
		lxr_text = (TextView) findViewById(R.id.lianxi_pop);
		lxdh_text = (TextView) findViewById(R.id.lianxi_tel);
		lxyx_text = (TextView) findViewById(R.id.lianxi_email);
		lxqq_text = (TextView) findViewById(R.id.lianxi_qq);
		lxdz_text = (TextView) findViewById(R.id.lianxi_add);
		zwrs_text = (TextView) findViewById(R.id.gongsirenshu);
		
		mImgViewDailing = (ImageView) findViewById(R.id.imgViewDailing);
		
		mImgViewDailing.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				Dialog dialog = new AlertDialog.Builder(Shake_zhiweijieshaoActivity.this)
				.setTitle("拨号提示")
				.setMessage("您确定要拨打电话咨询吗？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,
							int which) {
						// Dials whatever number the job reply put into the phone field; before the
						// reply it is the layout's own text.
						Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + lxdh_text.getText().toString()));
                        startActivity(intent);
						
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,
							int which) {
						// cancel the dialog
					}
				}).create();
				dialog.show();
			}
		});
		
		mTxtShowMap = (TextView) findViewById(R.id.txtShowMap);
		mTxtShowMap.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Shake_zhiweijieshaoActivity.this, JobDetailsMapAty.class);
				intent.putExtra("latOfJob", mLatOfJob);
				intent.putExtra("lonOfJob", mLonOfJob);
				startActivity(intent);
			}
		});

		// 顶部企业
		   gsmc_text.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Shake_zhiweijieshaoActivity.this,
						GSJSFourActivity.class);
				
				// The company screen is opened the same way as from a shared link, with the
				// company id as the "id" extra.
				i.putExtra("from_where", "share");
				i.putExtra("id", gongsi_iD);
				
				startActivity(i);

			   		}
		});
		   all_text.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					Intent i = new Intent(Shake_zhiweijieshaoActivity.this,
							GSAllFourActivity.class);
					
					  i.putExtra("from_where", "all");
						i.putExtra("uid", gongsi_uid);
					
					startActivity(i);
					
				}

			

			
		});

		fanhui_button.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				Shake_zhiweijieshaoActivity.this.finish();

			}

		});

		//用户名 密码  和  职位ID  
		tdjl_btn.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				// A member centre never opened has no fields: signed out.
				user_name=MemberCenterActivity.username==null?"":MemberCenterActivity.username.getText().toString().trim();
				pass_word=MemberCenterActivity.password==null?"":MemberCenterActivity.password.getText().toString().trim();
				// Only with both values present is the login request sent, and its reply is
				// handled by handler1.
				if(!user_name.equals("")&&!pass_word.equals("")){
				String destUrl = RequestFactory.MobileDoctorLogin(user_name,pass_word);
				String urlPath = "https://www.talentsite.example/android/plus/user_apply_jobs.php?act=app";
				RequestRunnableList rrb = new RequestRunnableList(destUrl,handler1, urlPath);
				Thread thread = new Thread(rrb);
				thread.start();
				}else{
					
					Toast.makeText(Shake_zhiweijieshaoActivity.this, "请登录后操作", Toast.LENGTH_LONG).show();
				}
				

			}

		});
		
	}

	
	// 初始化控件显示数据的handle
	
	  Handler handler=new Handler(){
		public void handleMessage(Message msg){
		   super.handleMessage(msg);
		   // what 200 carries the reply body as a String in obj, and 400 means the request failed;
		   // both close the loading dialog.
		   switch(msg.what){
		   case 200:
			   if (dialog != null) {
	    		dialog.dismiss();
	    	}
	    	
		
	    	String responseJson = (String) msg.obj;
	    	List<Object> zwjs1 = JsonToBean.ZWJSFromJson(responseJson,ZWJSInfo.class);
	    
		// The parsed list holds the status at index 0 and the bean at index 2. For any status
		// other than "1" the views keep their layout text.
		if ("1".equals(zwjs1.get(0).toString())) {
            ZWJSInfo zwjsInfo = (ZWJSInfo) zwjs1.get(2);
			gongsi_iD=zwjsInfo.getCompany_id();
			
			mLatOfJob = zwjsInfo.getMap_y();
			mLonOfJob = zwjsInfo.getMap_x();
			
			gongsi_uid=zwjsInfo.getUid();
			xszwmc=zwjsInfo.getCompanyname(); // 接收分享职位公司
			zwmc_text.setText(zwjsInfo.getJobs_name());
			gsmc_text.setText(zwjsInfo.getCompanyname());
			yuex_text.setText(zwjsInfo.getWage_cn());
			gzjy_text.setText(zwjsInfo.getExperience_cn());
			gzdq_text.setText(zwjsInfo.getDistrict_cn());
			lxr_text.setText(zwjsInfo.getContact());
			lxdh_text.setText(zwjsInfo.getTelephone());
			lxyx_text.setText(zwjsInfo.getEmail());
			zwrq_text.setText(zwjsInfo.getAddtime());
			xuel_text.setText(zwjsInfo.getEducation_cn());
			lxqq_text.setText(zwjsInfo.getQq());
			lxdz_text.setText(zwjsInfo.getAddress());
			zwms_text.setText(zwjsInfo.getContents());
			zwrs_text.setText(zwjsInfo.getAmount());
			
		}
		break;
		   case 400:
			   if (dialog != null) {
				   dialog.dismiss();
			   }
			   Toast.makeText(Shake_zhiweijieshaoActivity.this, "请检查网络连接！", Toast.LENGTH_LONG).show();
			   break;
	    }
	    }
	    
	};
	
	  /**
	   * Shows the server's answer to a submission: status "0" carries its message at index 1, "1"
	   * at index 2; other statuses or what codes show nothing.
	   */
	  private Handler handler2 = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				int what = msg.what;
				switch (what) {
				case 200:
					String responeJson = (String) msg.obj;
						JsonToBean toBean = new JsonToBean();
						List<Object> list = toBean.shuaxin(responeJson);
						if(list.get(0).equals("0")){
							Toast.makeText(Shake_zhiweijieshaoActivity.this, list.get(1)
									.toString(), Toast.LENGTH_LONG).show();
						}
						if(list.get(0).equals("1")){
							Toast.makeText(Shake_zhiweijieshaoActivity.this, list.get(2)
									.toString(), Toast.LENGTH_LONG).show();
						}
					break;
				}
			};
		};
		
		//投递简历
	    Handler handler1=new Handler(){
		public void handleMessage(Message msg){
		   super.handleMessage(msg);
		   switch(msg.what){
		   case 200:
			   String responseJson1 = (String) msg.obj;
			   // Same layout as the detail reply: status at 0, message at 1, resume list at 2.
			   List<Object> tdjl = JsonToBean.ZhiWeiFromJson(responseJson1, TDJLInfo.class);
			   if ("1".equals(tdjl.get(0).toString())) {
				   lists =(List<TDJLInfo>) tdjl.get(2);
			        titles = new String[lists.size()];  
			        // After the loop, jl_title and jl_id hold the last resume in the list; jl_id
			        // is reset below before the dialog opens.
			        for (int i=0;i<lists.size();i++) {
						TDJLInfo tjif=lists.get(i);
						jl_title=tjif.getTitle();
						jl_id=tjif.getId();
						titles[i]=tjif.getTitle();	
					}
				}
			   else{
					titles = null; // 不再显示上一次拿到的简历
					Toast.makeText(Shake_zhiweijieshaoActivity.this,
							tdjl.get(1).toString(), Toast.LENGTH_LONG).show();
				}
			   
			   
			   // No dialog is shown when the server refused or returned no resumes.
			   if(titles==null||titles.length==0){
				   
			   }else{
				   jl_id=lists.get(0).getId(); // the resume ticked at first
				   new AlertDialog.Builder(Shake_zhiweijieshaoActivity.this)
					.setTitle("请选择你要投递的简历")
					.setSingleChoiceItems(titles, 0,
			       new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// which is the index into titles and so also into lists.
						jl_id=lists.get(which).getId();
					}
				  })
					
					
					.setPositiveButton("确认",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// Sends the stored credentials, the job id and the chosen resume id;
							// the reply goes to handler2.
							String destUrl2 = RequestFactory.toudijianli(user_name,pass_word,zhiwei_id,jl_id);
							String urlPath2 = "https://www.talentsite.example/android/plus/user_apply_jobs.php?act=app_save";
							RequestRunnableList rrb2 = new RequestRunnableList(destUrl2, handler2, urlPath2);
							Thread thread1 = new Thread(rrb2);
							thread1.start();
						}
					})
					.setNegativeButton("取消", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();

						}
					}).show();
			   }
			   }
		   }	    
		};

}
