/*
 * Hosts the home screen's top tabs, one per main-menu entry held by the application. initView
 * reads that list and has initFragments sort it and fill TITLES and the fragment list in the same
 * order. It then binds a MyPagerAdapter and a TabPageIndicator to the pager. The adapter serves
 * titles and prebuilt fragments from those two parallel collections, so initFragments must run
 * before the adapter is attached. The header buttons open the QR scanner, open search, or return
 * to the first tab.
 */
package com.soltevik.android.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.viewpagerindicator.TabPageIndicator;
import com.soltevik.android.R;
import com.soltevik.android.application.SoftApplication;
import com.soltevik.android.framework.fragment.BaseFragment;
import com.soltevik.android.ui.fragment.find.WebFragment;
import com.soltevik.android.homepage.SelectionsFragment;
import com.soltevik.android.login.bean.MainMenuBean;
import com.soltevik.android.search.SearchActivity;
import com.soltevik.android.view.MyViewPager;
import com.soltevik.android.zxing.CaptureActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ShouYeFragment extends BaseFragment {
	/**
	 * 面板标题
	 */
	public String[] TITLES;
	/**
	 * 存储面板数量的集合
	 */
	private List<Fragment> fragments;
	/**
	 * 面板标签条
	 */
	private TabPageIndicator mPageIndicator;
	/**
	 * 包含面板内容的viewpager
	 */
	private MyViewPager pager;
	/**
	 * 自定义的适配器
	 */
	private MyPagerAdapter adapter;
	/**
	 * header 的扫描按钮，图片按钮
	 */
	private ImageView header_iv_back;
	/**
	 * header搜索按钮
	 */
	private ImageView header_iv_right;
	/**
	 * header标题
	 */
	private ImageView header_iv_title;

	/**
	 * 拿到导航的数据动态加载面板
	 * 
	 * @param mainMenuList
	 */
	public void initFragments(List<MainMenuBean> mainMenuList) {
		// mainMenuList must be non-null and every entry needs a non-null URL, since size() and
		// contains() are called on them without checks.
		fragments = new ArrayList<>();
		// TITLES and fragments are filled in the same order, so index i in each refers to the same
		// menu entry.
		TITLES = new String[mainMenuList.size()];
		// Sorts ascending by getSort, in place, so the caller's list is reordered too. For
		// example, sort values 3, 1, 2 become 1, 2, 3, and entries with equal values keep their
		// order because Collections.sort is stable.
		Collections.sort(mainMenuList, new Comparator<MainMenuBean>() {
			@Override
			public int compare(MainMenuBean lhs, MainMenuBean rhs) {
				return lhs.getSort() > rhs.getSort() ? 1
						: (lhs.getSort() < rhs.getSort() ? -1 : 0);
			}
		});
		for (int i = 0; i < mainMenuList.size(); i++) {
			TITLES[i] = mainMenuList.get(i).getName();
			// Any link containing "http" (so "https" too) becomes a WebFragment for that
			// link. All other entries become a SelectionsFragment.
			if (mainMenuList.get(i).getUrl().contains("http")) {
				WebFragment artistsFragment = new WebFragment(
						mainMenuList.get(i).getUrl());
				fragments.add(artistsFragment);
			} else {
				// Gets no URL; its only per-tab input is the title bundle that getItem attaches.
				SelectionsFragment selectionsFragment = new SelectionsFragment();
				fragments.add(selectionsFragment);
			}

		}
	}

	@Override
	public View initView(LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.fragment_shouye, null);
		// Read before the adapter is built, because getCount and getPageTitle use the TITLES array
		// that initFragments fills from this list.
		List<MainMenuBean> mainMenuList = SoftApplication.softApplication
				.getMainMenuList();
		// 初始化fragment面板
		initFragments(mainMenuList);

		mPageIndicator = (TabPageIndicator) view
				.findViewById(R.id.page_indicator);

		// 包含多个界面的ViewPager
		pager = (MyViewPager) view.findViewById(R.id.view_pager);

		header_iv_back = (ImageView) view
				.findViewById(R.id.header_iv_back);
		header_iv_right = (ImageView) view
				.findViewById(R.id.header_iv_right);
		header_iv_title = (ImageView) view
				.findViewById(R.id.header_iv_title);
		header_iv_back.setVisibility(View.VISIBLE);
		header_iv_right.setVisibility(View.VISIBLE);
		header_iv_back.setBackgroundResource(R.drawable.soltevik_home_scan_qr);
		header_iv_right.setBackgroundResource(R.drawable.soltevik_buyart_search);
		header_iv_title.setBackgroundResource(R.drawable.soltevik_home_title);
		// The fragment itself is the click listener for all three header views, and onclickEvent
		// has a case for each of their ids.
		header_iv_back.setOnClickListener(this);
		header_iv_right.setOnClickListener(this);
		header_iv_title.setOnClickListener(this);


		// 设置适配器
		adapter = new MyPagerAdapter(getChildFragmentManager());
		pager.setAdapter(adapter);
		// Keeps up to 10 tabs on each side of the current one alive, so with 11 tabs or fewer no
		// tab is ever torn down.
		pager.setOffscreenPageLimit(10);

		pager.setPagingEnabled(false);
		// 绑定ViewPager
		mPageIndicator.setViewPager(pager);
		// 设置viewpage切换监听
		mPageIndicator
				.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
					@Override
					public void onPageSelected(int arg0) {
					}

					@Override
					public void onPageScrolled(int arg0, float arg1, int arg2) {
					}

					@Override
					public void onPageScrollStateChanged(int arg0) {
					}
				});
		return view;
	}

	@Override
	public void initData(Bundle savedInstanceState) {

	}

	@Override
	protected void onclickEvent(View v) {
		switch (v.getId()) {
		case R.id.header_iv_back:

			Intent captureIntent = new Intent(getActivity(),
					CaptureActivity.class);
			startActivity(captureIntent);
			break;

		case R.id.header_iv_right:
			Intent intent = new Intent(getActivity(), SearchActivity.class);
			startActivity(intent);
			break;
		case R.id.header_iv_title:
			// Jumps back to the first tab, which holds the entry with the lowest sort value.
			pager.setCurrentItem(0);
			break;
		default:
			break;

		}
	}

	// viewpager 的适配器
	public class MyPagerAdapter extends FragmentPagerAdapter {
		public MyPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// Titles are the sorted menu names, matching the fragments list by index.
			return TITLES[position];
		}

		@Override
		public int getCount() {
			// Equals the menu size; for example, 4 menu entries give 4 tabs.
			return TITLES.length;
		}

		@Override
		public Fragment getItem(int position) {
			// FragmentPagerAdapter calls getItem only when no fragment for this position is in the
			// child manager yet, so the arguments are set before the prebuilt instance is added.
			Bundle bundle = new Bundle();
			String title = TITLES[position];
			bundle.putString("title", title);
			fragments.get(position).setArguments(bundle);
			return fragments.get(position);
		}
	}

}
