/*
 * Shows a dialog that fetches a list of markets for the given areaCode over HTTP, sending the
 * caller's token, and lets the user pick one. onCreate starts the request before initEvent builds
 * the adapter on commodityClassificationBeans. The response handler later fills that same list and
 * refreshes the adapter, so it relies on the reply arriving after onCreate has finished. Tapping a
 * row hands that entry's id, name and level to the MySelectCategory callback and dismisses the
 * dialog.
 */
package com.example.administrator.yszsapplication.dialog;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.administrator.yszsapplication.Bean.MarketBean;
import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.activity.LoginActivity;
import com.example.administrator.yszsapplication.adapter.MarketTypeAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AffiliatedMarketDialog extends Dialog {

	private final FragmentActivity activity;
	private TextView tv_item_type;
	private ListView lv_dialog_zjjx;
	/**
	 * Shared by reference with the adapter, so a row's position indexes straight into it; the
	 * shown code only appends to it and never clears it.
	 */
	List<MarketBean> commodityClassificationBeans = new ArrayList<>();
	private MarketTypeAdapter adapter;
	private final MySelectCategory regionCategory;
	private final String token;
	private final String areaCode;

	/**
	 * 接口回调机制
	 */

	public interface MySelectCategory {
		void regionCategory(String id,String name,String codeLevel);
	}

	public AffiliatedMarketDialog(FragmentActivity activity, MySelectCategory regionCategory,String token,String areaCode) {
		super(activity, R.style.MyDialog);
		this.regionCategory = regionCategory;
		this.activity = activity;
		this.token = token;
		this.areaCode = areaCode;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_grade_name);
		setCanceledOnTouchOutside(true);
		initView();
		initDate();
		initEvent();
	}

	private void initDate() {
		initCommodityClassification();
	}

	/**
	 * 获取网络数据
	 */
	private void initCommodityClassification() {
		//获取所属市场列表
		OkGo.<String>get("https://api.example/org/markets/applist")
				.params("a_token", token)
				.params("offset", 0)
				.params("limit", 100)
				.params("areaCode", areaCode)
				.params("org_level", 7)
				.params("is_department", 0)
				.execute(new StringCallback() {
					// Only success is handled: on failure the list stays empty and both views keep
					// the visibility the layout gives them.
					@Override
					public void onSuccess(Response<String> response) {
						Log.e("所属市场","body"+response.body());
						setCommodityClassification(response.body());
					}
				});
	}

	/**
	 * Expects an object with msg, code and data. A missing key throws JSONException, which is only
	 * printed. A msg that is not a string, or a code that is not an int, throws
	 * ClassCastException, which is not caught. Codes other than 500 and 0 change nothing.
	 */
	public void setCommodityClassification(String json){
		try {
			JSONObject jsonObject = new JSONObject(json);

			String msg = (String) jsonObject.get("msg");
			int code = (int) jsonObject.get("code");

			switch (code) {
				// Shows msg, opens LoginActivity and finishes the host activity, without touching
				// this dialog's list.
				case 500:
					Toast.makeText(activity,msg,Toast.LENGTH_SHORT).show();
					activity.startActivity(new Intent(activity,LoginActivity.class));
					activity.finish();
					break;

				case 0:
					JSONArray data = jsonObject.getJSONArray("data");
					// optString turns a missing field into an empty string; a second reply would
					// add rows rather than replace them.
					for (int i = 0; i < data.length(); i++) {
						JSONObject jsonObject1 = data.getJSONObject(i);
						String id = jsonObject1.optString("id");
						String orgName = jsonObject1.optString("orgName");
						String orgLevel = jsonObject1.optString("orgLevel");

						MarketBean b = new MarketBean();
						b.setId(id);
						b.setOrgName(orgName);
						b.setOrgLevel(orgLevel);

						commodityClassificationBeans.add(b);
					}
					adapter.notifyDataSetChanged();

					// For example, a data array of 3 entries gives size 3, which hides
					// tv_item_type and shows the list; an empty array does the reverse.
					if(commodityClassificationBeans.size() == 0){
						tv_item_type.setVisibility(View.VISIBLE);
						lv_dialog_zjjx.setVisibility(View.GONE);
					}else{
						tv_item_type.setVisibility(View.GONE);
						lv_dialog_zjjx.setVisibility(View.VISIBLE);
					}
					break;
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void initEvent() {
		adapter = new MarketTypeAdapter(commodityClassificationBeans,
                activity);
		lv_dialog_zjjx.setAdapter(adapter);
		lv_dialog_zjjx.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String id1 = commodityClassificationBeans.get(position).getId();
                String orgName = commodityClassificationBeans.get(position).getOrgName();
                String orgLevel = commodityClassificationBeans.get(position).getOrgLevel();
                regionCategory.regionCategory(id1,orgName,orgLevel);
                dismiss();
            }
        });
	}

	private void initView() {
		lv_dialog_zjjx = (ListView) findViewById(R.id.lv_dialog_zjjx);
		tv_item_type = (TextView) findViewById(R.id.tv_item_type);
	}

	/**
	 * Fades the host activity's window, not this dialog's. True takes its alpha from 1.0 to 0.5
	 * over 400 ms; false takes it back. Below API 11 it returns with no change.
	 */
	public void setWindowAlpa(boolean style) {
		if (Build.VERSION.SDK_INT < 11) {
			return;
		} else {
			final Window window = activity.getWindow();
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
					// Editing lp.alpha has no effect until the params are reapplied, so this runs
					// on every frame.
					window.setAttributes(lp);
				}
			});
			animator.start();
		}
	}
}
