package com.dorvitia.mypay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class DialogPay extends Dialog {
	private Context context;
	Window dialogWindow;
	WindowManager.LayoutParams param;
	WindowManager windowManager;
	public static DialogPay instance;
	Bitmap bg;
	Bitmap[] payArrayBit;
	Bitmap payBG;
	Bitmap back;
	RectF exit;
	public int width;
	public int height;
	Boolean hasShow = false;
	public View payWindowView;
	String paycode;
	boolean mymmpa;

	PaySuccessInterface psi;

	public DialogPay(Context context) {
		super(context);
		width = ((Activity) context).getWindowManager().getDefaultDisplay()
				.getWidth();
		height = ((Activity) context).getWindowManager().getDefaultDisplay()
				.getHeight();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		payWindowView = new payWindowView(getContext());

		dialogWindow = getWindow();
		dialogWindow.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);// 全屏
		dialogWindow.requestFeature(Window.FEATURE_NO_TITLE);

		dialogWindow.setBackgroundDrawable(new BitmapDrawable(bg));

		WindowManager.LayoutParams lp = dialogWindow.getAttributes();

		dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
		dialogWindow.setGravity(Gravity.CENTER);

		lp.x = 0; // 新位置X坐标
		lp.y = 0; // 新位置Y坐标
		lp.height = height; // 高度
		lp.width = width; // 宽度
		setContentView(payWindowView);
	}

	public void Pay(String code, int payBitIndex, float pm) {
		mymmpa = false;
		paycode = code;
		this.payBitIndex = payBitIndex;
		payMoney = pm;
		pay();
	}

	public void Pay(PaySuccessInterface ps, String code, int payBitIndex,
			float pm) {
		mymmpa = true;
		paycode = code;
		psi = ps;
		this.payBitIndex = payBitIndex;
		payMoney = pm;
		pay();
	}

	public void Pay(String code, int payBitIndex) {
		mymmpa = false;
		paycode = code;
		this.payBitIndex = payBitIndex;
		pay();
	}

	public void Pay(PaySuccessInterface ps, String code, int payBitIndex) {
		mymmpa = true;
		paycode = code;
		psi = ps;
		this.payBitIndex = payBitIndex;
		pay();
	}

	public int payBitIndex;
	float payMoney;

	public void pay() {
		show();
	}

	class payWindowView extends View {
		float x;
		float y = 0;

		public payWindowView(Context context) {
			super(context);

			payArrayBit = new Bitmap[5];

			back = ImageUtil.getImageFromAssetsFile(context,
					"extendsImage/close.png");
			bg = ImageUtil.getImageFromAssetsFile(context,
					"extendsImage/dialogBg.png");
			for (int i = 0; i < payArrayBit.length; i++) {
				payArrayBit[i] = ImageUtil.getImageFromAssetsFile(context,
						"extendsImage/rdbg" + (i + 1) + ".png");
			}
			payBG = payArrayBit[payBitIndex - 1];
			if (MymmPay.getInstance().Um_Number.endsWith("3"))
				payBG = ImageUtil.getImageFromAssetsFile(context,
						"extendsImage/rdbg3_1.png");

			payBG = ImageUtil.imgMatrix(payBG, width, height);
			bg = ImageUtil.imgMatrix(bg, width, height);
			exit = new RectF(width - back.getWidth(), 0, width, back.getHeight());
		}

		@Override
		protected void onDraw(Canvas canvas) {
			Paint paint = new Paint();
			if (MymmPay.getInstance().Um_Number.endsWith("3")) {
				// 从顶部滑入
				if (y < height) {
					y = y + 30;
				}
				exit = new RectF(width - back.getWidth(), -height + y, width,
						-height + y + back.getHeight());
				canvas.drawBitmap(payBG, 0, -height + y, paint);
				canvas.drawBitmap(back, exit.left, exit.top, paint);
			} else {
				canvas.drawBitmap(payBG, 0, 0, paint);
				canvas.drawBitmap(back, exit.left, exit.top, paint);
			}
			invalidate();
			super.onDraw(canvas);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			float x = event.getX();
			float y = event.getY();
			if (exit.contains(x, y)) {
				dismiss();
			} else {
				if (MymmPay.getInstance().Um_Number.equals("2")) {
					if (x > width * 2 / 5 && x < width * 3 / 5
							&& y > height / 2 && y < height * 2 / 3) {
						// //////////支付到这里面
						dismiss();

						if (mymmpa) {
							MymmPay.getInstance().payAll(psi, paycode, payMoney);

						} else {
							MymmPay.getInstance().payAll(
									WinPayResult.getInstance(), paycode,
									payMoney);
						}
					}
				} else {
					// //////////支付到这里面
					dismiss();

					if (mymmpa) {
						MymmPay.getInstance().payAll(psi, paycode, payMoney);

					} else {
						MymmPay.getInstance().payAll(WinPayResult.getInstance(),
								paycode, payMoney);
					}
				}
			}

			invalidate();
			return super.onTouchEvent(event);
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			return false;// 重写back事件
		default:
			return super.onKeyDown(keyCode, event);
		}
	}

}
