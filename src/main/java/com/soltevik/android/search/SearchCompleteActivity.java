/*
 * Shows search results for one keyword in two tabs, artworks then artists, each backed by a
 * fragment that is created with the keyword. The keyword comes from the launching intent and must
 * be read before the views and fragments are built. The header switches between a title view and
 * an edit box under isSearchState. Each confirmed new keyword is written to the search history
 * database and passed to whichever of the three keyword listeners have been registered through
 * their setters.
 */
package com.soltevik.android.search;

import android.content.Context;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.soltevik.android.R;
import com.soltevik.android.application.GoogleManager;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.framework.db.SearchHistory;
import com.soltevik.android.search.fragment.SearchArtworkFragment;
import com.soltevik.android.search.fragment.SearchCompleteFragment;
import com.soltevik.android.util.DateUtil;
import com.soltevik.android.util.StringUtil;
import com.soltevik.android.view.TextViewForPingFang;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class SearchCompleteActivity extends BaseActivity {

	/**
	 * Tab titles in page order. Their count sets the pager's page count and each one is handed to
	 * its fragment, so they must line up with the fragments list by index.
	 */
	public static String[] TITLES = { "艺术品", "艺术家" };
	
	/**
	 * @Fields activity_search_complete_page_indicator : ViewPager下的TabLayout
	 */
	public TabLayout activity_search_complete_page_indicator;
	public ViewPager activity_search_complete_view_pager;
	/**
	 * @Fields fragments : (ViewPager翻页表)
	 */
	private List<Fragment> fragments;
	
	/**
	 * @Fields adapter : ViewPager的适配器
	 */
	private MyPagerAdapter adapter;
	/**
	 * @Fields searchCompleteFragment2 : 搜索结果页-艺术家fragment
	 */
	private SearchCompleteFragment searchCompleteFragment2;
	/**
	 * @Fields isSearchState : (用这个标志来标识搜索框是否可点击)
	 */
	public boolean isSearchState = false;
	/**
	 *@Fields search_header_tv_title : 搜索框-标题
	 */
	public TextViewForPingFang search_header_tv_title;
	/**
	 * @Fields search_header_iv_back : 搜索框-返回键
	 */
	public  ImageView search_header_iv_back;
	/**
	 * @Fields search_header_iv_right : 搜索框-右边放大镜-取消
	 */
	public  ImageView search_header_iv_right;
	/**
	 * @Fields search_header_et_title : 可编辑搜索框
	 */
	private EditText search_header_et_title;
	/**
	 * @Fields keyword : 搜索关键字
	 */
	private String keyword;
	/**
	 * @Fields searchArtworkFragment : 搜索结果-艺术品fragment
	 */
	private SearchArtworkFragment searchArtworkFragment;
	
	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_search_complete);
	}

	@Override
	public void dealLogicBeforeInitView() {
		// The launching intent must carry extras with a keyword string. The title and both result
		// fragments start from it.
		Bundle bundle = getIntent().getExtras();
		keyword = bundle.getString("keyword");
		
	}

	@Override
	public void initView() {
		//为了搜索框
		search_header_iv_back =(ImageView) findViewById(R.id.search_header_iv_back);
		search_header_iv_right =(ImageView) findViewById(R.id.search_header_iv_right);
		search_header_tv_title=(TextViewForPingFang) findViewById(R.id.search_header_tv_title);
		search_header_et_title =(EditText) findViewById(R.id.search_header_et_title);
		
		activity_search_complete_page_indicator = (TabLayout) findViewById(R.id.activity_search_complete_page_indicator);
		activity_search_complete_view_pager = (ViewPager) findViewById(R.id.activity_search_complete_view_pager);
		
		//标题赋值
		search_header_tv_title.setText(keyword);
		search_header_iv_back.setVisibility(View.VISIBLE);
		search_header_iv_right.setVisibility(View.VISIBLE);
		search_header_iv_back.setOnClickListener(this);
		search_header_iv_right.setOnClickListener(this);
		search_header_tv_title.setOnClickListener(this);
	}

	@Override
	public void dealLogicAfterInitView() {
		// Reports this screen's name through GoogleManager.
		GoogleManager.setScreenName("搜索结果页_Android");
		fragments = new ArrayList<Fragment>();
		
		// The list order, artwork fragment first and artist fragment second, must match TITLES,
		// because the adapter looks both up by the same position.
		searchCompleteFragment2 = new SearchCompleteFragment("yishujia",keyword);
		searchArtworkFragment = new SearchArtworkFragment("yishupin",keyword);
		fragments.add(searchArtworkFragment);
		fragments.add(searchCompleteFragment2);
		adapter = new MyPagerAdapter(getSupportFragmentManager());
		activity_search_complete_view_pager.setAdapter(adapter);
		// A limit of 4 is more than the two pages, so both fragments stay alive while the user
		// switches tabs.
		activity_search_complete_view_pager.setOffscreenPageLimit(4);
		activity_search_complete_view_pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(activity_search_complete_page_indicator));
		// Builds the tabs from the adapter's page titles, so the tab labels come from TITLES.
		activity_search_complete_page_indicator.setupWithViewPager(activity_search_complete_view_pager);
		
		
	}

	@Override
	public void onClickEvent(View v) {
		String searchStr;
		switch (v.getId()) {
		case R.id.search_header_iv_back:
			this.finish();
			break;
		// Tapping the title enters edit mode: the title is hidden, and the edit box is shown and
		// focused. The right icon becomes the search icon, and isSearchState is set so the next
		// right-icon tap submits.
		case R.id.search_header_tv_title:
			//step-1 改成可输入状态的editttextview
			search_header_tv_title.setVisibility(View.GONE);
			search_header_et_title.setVisibility(View.VISIBLE);
			search_header_iv_right.setBackgroundResource(R.drawable.soltevik_buyart_search);
			isSearchState=true;
			search_header_et_title.setFocusable(true);
			search_header_et_title.setFocusable(true);
			search_header_et_title.setFocusableInTouchMode(true);
			search_header_et_title.requestFocus();
			openKeyBoard();
			break;
		// The right icon has two roles, picked by isSearchState: in edit mode it submits the
		// trimmed text, and otherwise it enters edit mode just as a title tap does.
		case R.id.search_header_iv_right:
			//搜索框点击事件----搜索
			if (isSearchState) {
				//点击后根据等editText关键字搜索/
				searchStr = search_header_et_title.getText().toString().trim();
				// Text that StringUtil.isNotNull rejects keeps the header in edit mode and only
				// shows a toast.
				if (StringUtil.isNotNull(searchStr)) {
					search_header_tv_title.setText(searchStr);
					search_header_tv_title.setVisibility(View.VISIBLE);
					search_header_et_title.setVisibility(View.GONE);
					search_header_iv_right.setBackgroundResource(R.drawable.soltevik_home_search_cancel);
					isSearchState=false;
					search_header_et_title.setFocusable(false);
					search_header_et_title.setFocusableInTouchMode(false);
					// openKeyBoard toggles the keyboard, so the call that showed it on entering
					// edit mode closes it here.
					openKeyBoard();
					//===============为了编辑框的有空
					search_header_et_title.setText("");
					//===============搜索历史记录--添加到数据库==============
					long createdDate = System.currentTimeMillis();
					String searchDate= DateUtil.getStringDateFromMilliseconds(createdDate);
					SearchHistory searchHistory = new SearchHistory(searchDate,searchStr);
					try {
						softApplication.getDBHelper().getSearchDao().create(searchHistory);
					} catch (SQLException e) {
						e.printStackTrace();
					}
					// Each listener is optional and is called only when set. All set listeners get
					// the same keyword.
					if (listener_all != null) {
						listener_all.onChangeAll(searchStr);
					}
					if (listener_artist!=null) {
						listener_artist.onChangeArtist(searchStr);
					}
					if (listener_artwork!=null) {
						listener_artwork.onChangeArtWork(searchStr);
					}
				}else
					showToast("搜索条件不能为空");
			}else {
				//改成可输入状态并弹出键盘
				search_header_tv_title.setVisibility(View.GONE);
				search_header_et_title.setVisibility(View.VISIBLE);
				search_header_iv_right.setBackgroundResource(R.drawable.soltevik_buyart_search);
				isSearchState=true;
				search_header_et_title.setFocusable(true);
				search_header_et_title.setFocusableInTouchMode(true);
				search_header_et_title.requestFocus();
				openKeyBoard();
			}
			
			break;
			
		default:
			break;
		}
	}

	/**
	 * @Description:为了打开软键盘
	 */
	public void openKeyBoard(){
		 // toggleSoftInput shows the keyboard when it is hidden and hides it when it is shown, so
		 // the result depends on the keyboard's current state.
		 InputMethodManager imm = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);  
		 imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}
	/**
	 * Hands out the prebuilt fragments by position, while the page count comes from TITLES.
	 */
	public class MyPagerAdapter extends FragmentPagerAdapter {

		public MyPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return TITLES[position];
		}

		@Override
		public int getCount() {
			return TITLES.length;
		}

		@Override
		public Fragment getItem(int position) {
			//为了显示TAB或者没有TAB
			Bundle bundle = new Bundle();
			String title;
			title = TITLES[position];
			bundle.putString("title", title);
			fragments.get(position).setArguments(bundle);
			return fragments.get(position);
		}
	}
	
	//search 的keyword 改变的接口
	public onDateChangeListenerForArtis listener_artist;

	/**
	 * Receives the newly submitted keyword string.
	 */
	public interface onDateChangeListenerForArtis {
		public void onChangeArtist(String city_code);
	}

	/**
	 * Holds a single listener; a later call replaces the earlier one.
	 */
	public void setonDateChangeListener_forArtist(onDateChangeListenerForArtis listener) {
		this.listener_artist = listener;
	}
	//接口2
	public onDateChangeListenerForAll listener_all;

	public interface onDateChangeListenerForAll {
		public void onChangeAll(String city_code);
	}

	/**
	 * Only one all-results listener is kept; setting it again replaces it.
	 */
	public void setonDateChangeListener_forAll(onDateChangeListenerForAll listener) {
		this.listener_all = listener;
	}
	//接口3
	public onDateChangeListenerForArtWork listener_artwork;

	public interface onDateChangeListenerForArtWork {
		public void onChangeArtWork(String city_code);
	}

	/**
	 * Only one artwork listener is kept; setting it again replaces it.
	 */
	public void setonDateChangeListener_forArtwork(onDateChangeListenerForArtWork listener) {
		this.listener_artwork = listener;
	}
	
}
