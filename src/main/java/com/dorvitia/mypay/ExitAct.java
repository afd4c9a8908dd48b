package com.dorvitia.mypay;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

public class ExitAct extends Activity{
	Bitmap exitBG;
	Bitmap back;
	RectF exit;
	public int width;
	public int height;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MymmPay.getInstance().init(this);
		width = getWindowManager().getDefaultDisplay().getWidth();
		height = getWindowManager().getDefaultDisplay().getHeight();
		setContentView(new exitView(this));
	}
	class exitView extends View{
		public exitView(Context context) {
			super(context);
			exitBG = ImageUtil.getImageFromAssetsFile(ExitAct.this,"extendsImage/exitbg.jpg");
			back = ImageUtil.getImageFromAssetsFile(ExitAct.this,"extendsImage/close.png");
			exitBG = ImageUtil.imgMatrix(exitBG,width,height);
			exit = new RectF(width-back.getWidth(),0,width,back.getHeight());
		}
		@Override
		protected void onDraw(Canvas canvas) {
			Paint paint = new Paint();
			canvas.drawBitmap(exitBG,0,0,paint);
			canvas.drawBitmap(back,exit.left,exit.top,paint);
			super.onDraw(canvas);
		}
		
		@Override
		public boolean onTouchEvent(MotionEvent event) {
			float x = event.getX();
			float y = event.getY();
			if(exit.contains(x, y)){
				SysApplication.getInstance().exit();
			}else{
				WinPayResult.getInstance().exitPay();
			}
			invalidate();
			return super.onTouchEvent(event);
		}
	}
	
}
