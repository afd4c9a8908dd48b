package com.dorvitia.mypay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

public class logoAct extends Activity {
	public static int sdkkind = 0;
	String act = "";
	long delaytime = 0;
	float loadNum;
	int width;
	int height;
	Bitmap loading;
	Bitmap load1;
	Bitmap load2;
	Bitmap loadcar;
	Class actClass;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		XmlTran.getInstance().init(this);
		if(XmlTran.getInstance().getString("zhenggui").equals("1")){
			HttpUtil.getInstance().init(this);
			
			if(XmlTran.getInstance().getString("gameType").equals("1")){
				delaytime = 5000;
				loading =  ImageUtil.getImageFromAssetsFile(logoAct.this,"extendsImage/loading.jpg");
				load1 = ImageUtil.getImageFromAssetsFile(logoAct.this,"extendsImage/loa1.png");
				load2 = ImageUtil.getImageFromAssetsFile(logoAct.this,"extendsImage/loa2.png");
				loadcar = ImageUtil.getImageFromAssetsFile(logoAct.this,"extendsImage/car.png");
				width = getWindowManager().getDefaultDisplay().getWidth();
				height = getWindowManager().getDefaultDisplay().getHeight();
				loading = ImageUtil.imgMatrix(loading,width, height);
				load1 = ImageUtil.imgMatrix(load1,width*384/480, height*50/800);
				load2 = ImageUtil.imgMatrix(load2,width*384/480, height*50/800);
				loadcar = ImageUtil.imgMatrixBili(loadcar,width/480f, width/480f);
				setContentView(new loadingView(logoAct.this));
			}
		}
		ActivityInfo info = null;
		try {
			info = this.getPackageManager().getActivityInfo(getComponentName(),
					PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}
		String launcherActivity = info.metaData.getString("LAUNCHER_ACTIVITY");
		System.out.println(launcherActivity);

		if (XmlTran.getInstance().getString("zhenggui").equals("0")) {
			act = "cn.cmgame.billing.api.GameOpenActivity";
			sdkkind = 0;
		} else {
			sdkkind = 1;
			act = launcherActivity;
		}
		try {
			actClass = Class.forName(act);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		if (sdkkind == 0) {
			Intent intent = new Intent(logoAct.this, actClass);
			startActivity(intent);
			finish();
		} else if(XmlTran.getInstance().getString("gameType").equals("0")){
			Intent intent = new Intent(logoAct.this, actClass);
			startActivity(intent);
			finish();
		}
	}

	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		super.onResume();
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
	}

	class loadingView extends View {
		public loadingView(Context context) {
			super(context);
			loadNum = 1;
			stepTime = System.currentTimeMillis();
		}
		long stepTime ;
		@Override
		protected void onDraw(Canvas canvas) {
			// 每30毫秒推进一次进度条，停在98直到HttpUtil有结果
			if(System.currentTimeMillis()-stepTime>30){
				stepTime = System.currentTimeMillis();
				if(loadNum>=98){
					if (HttpUtil.getInstance().returnNum != "-1"&&loadNum!=100) {
						new Handler().postDelayed(new Runnable(){
					          public void run() {
					        	  Intent intent = new Intent(logoAct.this,
										actClass);
								startActivity(intent);
								finish();
					          }  
					     },0);
						loadNum=100;
						
					}
				}else{
					if(loadNum<100)loadNum = (float)(loadNum + 0.6);
					System.out.println("-------"+loadNum);
					if(loadNum>98)loadNum=98;
				}
				
			}
			Paint paint = new Paint();
			canvas.drawBitmap(loading, 0, 0, paint);
			canvas.drawBitmap(load1, width / 2 - load2.getWidth() / 2, height
					/ 2 - load2.getHeight() / 2, paint);

			canvas.drawBitmap(Bitmap.createBitmap(load2, 0, 0,
					(int) (load2.getWidth() * loadNum / 100), load2.getHeight()),
					width / 2 - load2.getWidth() / 2, height / 2
							- load2.getHeight() / 2, paint);
			canvas.drawBitmap(
					loadcar,
					width / 2 - load2.getWidth() / 2
							+ (load2.getWidth() - loadcar.getWidth()) * loadNum
							/ 100, height / 2 - load2.getHeight() / 2
							- loadcar.getHeight(), paint);

			invalidate();
			super.onDraw(canvas);
		}
	}
}
