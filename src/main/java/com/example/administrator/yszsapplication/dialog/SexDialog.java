/*
 * Shows a three-row picker for male, female or secrecy, where each row pairs a RelativeLayout with
 * a CheckBox. The constructor stores the starting value. onCreate then inflates the layout,
 * initView checks the matching box and initEvent wires the rows, so views exist before any
 * listener touches them. Tapping a row reports a fixed string through that row's own listener
 * interface and then checks only that row's box, so exactly one box is checked after any tap.
 * setWindowAlpa works apart from this flow and fades the host Activity's window.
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
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.example.administrator.yszsapplication.R;

public class SexDialog extends Dialog {

	/**
	 * Each of the three listener fields may stay null; a row tap then only updates the checkboxes.
	 */
	private onPaizhao_OnclickListener onpaizhao_onclickListener;
	private onXiangce_OnclickListener onxiangce_onclickListener;
	private on_Secrecy_onClick on_secrecy_onClick;
	private RelativeLayout rl_dialog_male;
	private RelativeLayout rl_dialog_female;
	private RelativeLayout rl_dialog_secrecy;
	/**
	 * Kept so setWindowAlpa can reach the host window, where it is cast to Activity.
	 */
	private Context mcontext;
	public void set_paizhao_OnclickListener(
			onPaizhao_OnclickListener onpaizhao_onclickListener) {

		this.onpaizhao_onclickListener = onpaizhao_onclickListener;

	}

	public void set_xiangce_OnclickListener(
			onXiangce_OnclickListener onxiangce_onclickListener) {

		this.onxiangce_onclickListener = onxiangce_onclickListener;

	}

	public void onsecrecy_onclickListener(
			on_Secrecy_onClick on_secrecy_onClick) {

		this.on_secrecy_onClick = on_secrecy_onClick;

	}

	/**
	 * userSex follows initView's mapping: 0 is female, 1 is male and 2 is secrecy.
	 */
	public SexDialog(Context context , int userSex) {
		super(context, R.style.MyDialog);
		mcontext = context;
		this.userSex = userSex;
	}


	private CheckBox cb_dialog_male;
	private CheckBox cb_dialog_female;
	private CheckBox cb_dialog_secrecy;

	private final int userSex;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_sex);
		setCanceledOnTouchOutside(true);
		initView();
		initEvent();
	}



	/**
	 * In each handler the callback fires before the boxes change, so a listener that reads the
	 * boxes still sees the previous choice.
	 */
	private void initEvent() {

		// Each row sends its own literal: the male row sends "男" through
		// onPaizhao_OnclickListener, the female row sends "女" through onXiangce_OnclickListener
		// and the secrecy row sends "保密" through on_Secrecy_onClick.
		rl_dialog_male.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (null != onpaizhao_onclickListener) {
					onpaizhao_onclickListener.sure_onClick("男");

				}
				cb_dialog_male.setChecked(true);
				cb_dialog_female.setChecked(false);
				cb_dialog_secrecy.setChecked(false);
			}
		});
		rl_dialog_female.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (null != onxiangce_onclickListener) {
					onxiangce_onclickListener.cancel_onClick("女");

				}
				cb_dialog_male.setChecked(false);
				cb_dialog_female.setChecked(true);
				cb_dialog_secrecy.setChecked(false);
			}
		});
		rl_dialog_secrecy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (null != on_secrecy_onClick) {
					on_secrecy_onClick.secrecy_onClick("保密");

				}
				cb_dialog_male.setChecked(false);
				cb_dialog_female.setChecked(false);
				cb_dialog_secrecy.setChecked(true);
			}
		});


	}



	/**
	 * Must run after setContentView, because findViewById only finds views of the inflated
	 * dialog_sex layout, and before initEvent, which dereferences these fields.
	 */
	private void initView() {
		rl_dialog_male = (RelativeLayout) findViewById(R.id.rl_dialog_male);
		rl_dialog_female = (RelativeLayout) findViewById(R.id.rl_dialog_female);
		rl_dialog_secrecy = (RelativeLayout) findViewById(R.id.rl_dialog_secrecy);
		cb_dialog_male = (CheckBox) findViewById(R.id.cb_dialog_male);
		cb_dialog_female = (CheckBox) findViewById(R.id.cb_dialog_female);
		cb_dialog_secrecy = (CheckBox) findViewById(R.id.cb_dialog_secrecy);
		// Any userSex other than 0, 1 or 2 matches no case and leaves the boxes as the layout sets
		// them. For example, new SexDialog(ctx, 1) opens with only the male box checked.
		switch (userSex){
			case 0:
				cb_dialog_male.setChecked(false);
				cb_dialog_female.setChecked(true);
				cb_dialog_secrecy.setChecked(false);
				break;

			case 1:
				cb_dialog_male.setChecked(true);
				cb_dialog_female.setChecked(false);
				cb_dialog_secrecy.setChecked(false);
				break;

			case 2:
				cb_dialog_male.setChecked(false);
				cb_dialog_female.setChecked(false);
				cb_dialog_secrecy.setChecked(true);
				break;


		}
	}

	public interface onPaizhao_OnclickListener {
		public void sure_onClick(String sex);
	}

	public interface onXiangce_OnclickListener {
		public void cancel_onClick(String sex);
	}
	public interface on_Secrecy_onClick {
		public void secrecy_onClick(String sex);
	}
	/**
	 * Fades the host Activity's window, not the dialog's own. visible=true animates alpha from 1
	 * to 0.5 and false animates from 0.5 back to 1, each over 400 ms. The constructor's context
	 * must be an Activity, or the cast throws ClassCastException.
	 */
	public void setWindowAlpa(boolean visible) {

		// ValueAnimator exists only from API 11, so older devices skip the fade entirely.
		if (Build.VERSION.SDK_INT < 11)
			return;
		final Window window = ((Activity) mcontext).getWindow();
		final WindowManager.LayoutParams lp = window.getAttributes();
		// FLAG_DIM_BEHIND is set on every call, whichever direction is animated.
		window.setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		ValueAnimator valueAnimator;
		if (visible) {
			valueAnimator = ValueAnimator.ofFloat(1f, 0.5f);
		} else {
			valueAnimator = ValueAnimator.ofFloat(0.5f, 1f);
		}
		//设置透明度改变的时间间隔
		valueAnimator.setDuration(400);
		valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@TargetApi(Build.VERSION_CODES.HONEYCOMB)
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				// Each frame writes the current value into the same LayoutParams and reapplies
				// them, since changing lp alone does not update the window.
				float f = (Float) animation.getAnimatedValue();
				lp.alpha = f;
				window.setAttributes(lp);
			}
		});
		valueAnimator.start();
	}



}
