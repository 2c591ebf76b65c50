/*
 * Shows the dialog_name layout, which has a text field and two tappable views, and reports taps
 * through two optional callbacks that are set after construction. tv_dialog_sure just fires
 * sure_onClick. tv_dialog_cancel trims the field and passes non-empty text to cancel_onClick. No
 * tap dismisses the dialog here, so dismissing is left to the callbacks or the caller.
 * setWindowAlpa fades the window of the context, which must be an Activity.
 */
package com.example.administrator.yszsapplication.dialog;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.administrator.yszsapplication.R;

public class NameDialog extends Dialog {

	private Context mcontext;
	private TextView tv_dialog_sure, tv_dialog_cancel;
	private EditText ed_nick_name;

	/**
	 * Either listener may stay unset; its click handler checks for null and then does nothing.
	 */
	public void set_paizhao_OnclickListener(
			onPaizhao_OnclickListener onpaizhao_onclickListener) {
		this.onpaizhao_onclickListener = onpaizhao_onclickListener;
	}

	public void set_xiangce_OnclickListener(
			onXiangce_OnclickListener onxiangce_onclickListener) {
		this.onxiangce_onclickListener = onxiangce_onclickListener;
	}

	private onPaizhao_OnclickListener onpaizhao_onclickListener;
	private onXiangce_OnclickListener onxiangce_onclickListener;

	public NameDialog(Context context) {
		super(context, R.style.MyDialog);
		this.mcontext = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_name);
		setCanceledOnTouchOutside(true);
		initView();
		initEvent();
	}

	private void initEvent() {
		tv_dialog_sure.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (null != onpaizhao_onclickListener) {
					onpaizhao_onclickListener.sure_onClick();
				}
			}
		});
		tv_dialog_cancel.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// For example, "  abc " is delivered as "abc", while whitespace-only input trims
				// to empty, shows a toast and returns without calling the listener.
				String trim = ed_nick_name.getText().toString().trim();
				if(("").equals(trim)){
					Toast.makeText(mcontext,"请输入昵称",Toast.LENGTH_SHORT).show();
					return;
				}
				if (null != onxiangce_onclickListener) {
					onxiangce_onclickListener.cancel_onClick(trim);
				}
			}
		});
	}

	private void initView() {
		tv_dialog_sure = (TextView) findViewById(R.id.tv_dialog_sure);
		tv_dialog_cancel = (TextView) findViewById(R.id.tv_dialog_cancel);
		ed_nick_name = (EditText) findViewById(R.id.ed_nick_name);
	}

	public interface onPaizhao_OnclickListener {
		public void sure_onClick();
	}

	public interface onXiangce_OnclickListener {
		public void cancel_onClick(String name);
	}

	/**
	 * Casts mcontext to Activity, so any other context throws ClassCastException. True fades that
	 * window's alpha from 1.0 to 0.5 over 400 ms, false from 0.5 to 1.0, and below API 11 nothing
	 * happens.
	 */
	public void setWindowAlpa(boolean style) {
		if (Build.VERSION.SDK_INT < 11) {
			return;
		} else {
			final Window window = ((Activity) mcontext).getWindow();
			final WindowManager.LayoutParams lp = window.getAttributes();
			window.setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
					WindowManager.LayoutParams.FLAG_DIM_BEHIND);

			ValueAnimator animator;
			if (style) {
				animator = ValueAnimator.ofFloat(1.0f, 0.5f);
			} else {
				animator = ValueAnimator.ofFloat(0.5f, 1.0f);
			}
			animator.setDuration(400);
			animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				@TargetApi(Build.VERSION_CODES.HONEYCOMB)
				public void onAnimationUpdate(ValueAnimator animation) {
					float alpha = (Float) animation.getAnimatedValue();
					lp.alpha = alpha;
					// The single LayoutParams object is reapplied each frame, since changing its
					// alpha alone does not update the window.
					window.setAttributes(lp);
				}
			});
			animator.start();
		}
	}

}
