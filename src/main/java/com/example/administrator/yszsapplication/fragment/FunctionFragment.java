/*
 * Hosts two child fragments in a ControlScrollViewPager and keeps a two-button radio group in step
 * with the visible page. Two icons open screens: one to add an entry and one to search suppliers.
 * onCreateView inflates the layout, binds the views and reads the saved token and id from shared
 * preferences. Only after that does it build the pages, because both page constructors take those
 * two values. A radio selection moves the pager, and a page change checks the matching button, so
 * either control drives the other. The add icon chooses its target screen from the current page
 * index.
 */
package com.example.administrator.yszsapplication.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.activity.AddIndividualMerchantActivity;
import com.example.administrator.yszsapplication.activity.AddingBusinessActivity;
import com.example.administrator.yszsapplication.activity.SearchSupplierActivity;
import com.example.administrator.yszsapplication.adapter.HomeAdapter;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.example.administrator.yszsapplication.viewutils.ControlScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class FunctionFragment extends Fragment implements View.OnClickListener {

	@BindView(R.id.iv_add_supplier)
	ImageView ivAddSupplier;
	@BindView(R.id.iv_search_supplier)
	ImageView ivSearchSupplier;
	@BindView(R.id.rb_awaiting_trial)
	RadioButton rbAwaitingTrial;
	@BindView(R.id.rb_on_sale)
	RadioButton rbOnSale;
	@BindView(R.id.rg_commodity)
	RadioGroup rgCommodity;

	@BindView(R.id.vp_mian_viewpager)
	ControlScrollViewPager vpMianViewpager;

	/**
	 * Read from shared preferences in onCreateView and passed to both page fragments when they are
	 * constructed.
	 */
	private String token;
	private String id;

	private List<Fragment> mFragmentList;
	private FragmentManager fragmentManager;

	Unbinder unbinder;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_function, container, false);
		unbinder = ButterKnife.bind(this, view);

		// These reads must come before initListenIn, which hands token and id to the page
		// constructors; if they were read later, the pages would receive null.
		token = (String) SharedPreferencesUtils.getParam(getActivity(), "TOKEN", "");
		id = (String) SharedPreferencesUtils.getParam(getActivity(), "id", "");

		initListenIn();
		return view;
	}

	private void initListenIn() {
		mFragmentList = new ArrayList<>();
		// The pages are managed by this fragment's child manager, not by the activity's fragment
		// manager.
		fragmentManager = getChildFragmentManager();
		// List order fixes the page index: index 0, IndividualFragment, goes with
		// rb_awaiting_trial and AddingBusinessActivity, and index 1, PersonalFragment, goes with
		// rb_on_sale and AddIndividualMerchantActivity.
		mFragmentList.add(new IndividualFragment(token, id));
		mFragmentList.add(new PersonalFragment(token, id));

		rgCommodity.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
					//待审核
					case R.id.rb_awaiting_trial:
						vpMianViewpager.setCurrentItem(0);
						break;

					//已上架
					case R.id.rb_on_sale:
						vpMianViewpager.setCurrentItem(1);
						break;
				}
			}
		});

		HomeAdapter adapter = new HomeAdapter(fragmentManager, mFragmentList, 2);
		vpMianViewpager.setAdapter(adapter);

		// Together with the radio listener, this keeps both controls in step: a swipe checks the
		// matching button, whose callback then asks the pager for the page it already shows.
		vpMianViewpager.addOnPageChangeListener(addonpagechangelistener);
		ivAddSupplier.setOnClickListener(this);
		ivSearchSupplier.setOnClickListener(this);
	}

	ViewPager.OnPageChangeListener addonpagechangelistener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {
			// Positions other than 0 and 1 leave the radio group unchanged.
			if (position == 0) {
				rbAwaitingTrial.setChecked(true);
			} else if (position == 1) {
				rbOnSale.setChecked(true);
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}
	};

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Releases the view fields bound in onCreateView; a second call would throw, since the
		// binding clears its target on the first call.
		unbinder.unbind();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()){
			case R.id.iv_add_supplier:
				// With the pager on page 1, for example, a tap opens
				// AddIndividualMerchantActivity; an index outside 0 and 1 opens nothing.
				switch (vpMianViewpager.getCurrentItem()){
					case 0:
						startActivity(new Intent(getActivity(), AddingBusinessActivity.class));
						break;
					case 1:
						startActivity(new Intent(getActivity(), AddIndividualMerchantActivity.class));
						break;
				}
				break;
			case R.id.iv_search_supplier:
				startActivity(new Intent(getActivity(), SearchSupplierActivity.class));
				break;
		}
	}
}
