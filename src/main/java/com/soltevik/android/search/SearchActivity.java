/*
 * Search screen that fills a flow layout with hot-word chips from NewHotwordPresenter and lists
 * search history from NewSearchHistoryService. A chip tap, a history tap or the keyboard's search
 * action becomes a ParamsBean under the "keyword" key, which is passed to ClassActivity before
 * this screen finishes. Every change to stored history (a new search, clearing one row, clearing
 * all) posts CHANGE_HISTORY to SearchHandler, which calls setSearchHistory to reload the list.
 * dealLogicAfterInitView relies on initView having created the adapter and views. It also creates
 * the handler that onDestroy and every history change use.
 */
package com.soltevik.android.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltevik.android.R;
import com.soltevik.android.api.entity.category.ParamsBean;
import com.soltevik.android.api.entity.find.NewHotWordBean;
import com.soltevik.android.api.presenter.find.NewHotwordPresenter;
import com.soltevik.android.api.view.find.NewHotWordView;
import com.soltevik.android.application.SoftApplication;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.framework.db.SearchHistory;
import com.soltevik.android.framework.db.search.NewSearchHistory;
import com.soltevik.android.framework.db.search.NewSearchHistoryService;
import com.soltevik.android.search.adapter.SearchHistoryAdapter;
import com.soltevik.android.track.TrackerProxy;
import com.soltevik.android.ui.activity.ClassActivity;
import com.soltevik.android.util.DateUtil;
import com.soltevik.android.util.DensityUtil;
import com.soltevik.android.util.LogUtil;
import com.soltevik.android.util.StringUtil;
import com.soltevik.android.view.BaseEditText;
import com.soltevik.android.view.XCFlowLayout;

import java.lang.ref.WeakReference;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("FieldCanBeLocal")
public class SearchActivity extends BaseActivity implements AdapterView.OnItemClickListener, TextView.OnEditorActionListener, NewHotWordView, SearchHistoryAdapter.OnItemClearListener {
    public RelativeLayout header_rl_back;
    public TextView activity_search_top_tv_cancel;
    public RelativeLayout activity_search_top_rl_search;
    public BaseEditText activity_search_top_et;
    public ListView activity_search_listview;
    public TextView activity_search_top_tv_clear;
    public boolean isChange = false;
    private SearchHandler mHandler;
    public static final String TAG = SearchActivity.class.getSimpleName();
    private List<SearchHistory> searchHistory;
    NewHotwordPresenter presenter;
    private List<NewSearchHistory> mSearchHistories;
    private SearchHistoryAdapter adapter;
    /**
     * The Message.what value SearchHandler reacts to; any other value is ignored.
     */
    private final static int CHANGE_HISTORY = 1;
    private RelativeLayout activity_search_rl_clear;
    private RelativeLayout activity_search_contain_rl;
    private XCFlowLayout activity_search_flowlayout;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_search);
    }

    @Override
    public void initView() {
        header_rl_back = (RelativeLayout) findViewById(R.id.header_rl_back);
        activity_search_top_rl_search = (RelativeLayout) findViewById(R.id.activity_search_top_rl_search);
        activity_search_top_et = (BaseEditText) findViewById(R.id.activity_search_top_et);
        activity_search_listview = (ListView) findViewById(R.id.activity_search_listview);
        activity_search_top_tv_clear = (TextView) findViewById(R.id.activity_search_top_tv_clear);

        activity_search_rl_clear = (RelativeLayout) findViewById(R.id.activity_search_rl_clear);

        activity_search_contain_rl = (RelativeLayout) findViewById(R.id.activity_search_contain_rl);
        activity_search_flowlayout = (XCFlowLayout) findViewById(R.id.activity_search_flowlayout);
        adapter = new SearchHistoryAdapter(this);
        activity_search_listview.setAdapter(adapter);
        activity_search_listview.setOnItemClickListener(this);

        header_rl_back.setOnClickListener(this);
        activity_search_top_rl_search.setOnClickListener(this);
        activity_search_top_et.setOnEditorActionListener(this);
        activity_search_top_tv_clear.setOnClickListener(this);
        adapter.setOnItemClearListener(this);


    }

    @Override
    public void dealLogicBeforeInitView() {

    }

    @Override
    public void dealLogicAfterInitView() {
        // The handler must exist before any click or editor action posts CHANGE_HISTORY, and
        // onDestroy dereferences it.
        mHandler = new SearchHandler(this);
        presenter = new NewHotwordPresenter();
        presenter.onCreate(this);
        presenter.getData();
        // setSearchHistory reads the store directly, so the history list is filled here whether or
        // not hot words have arrived yet.
        setSearchHistory();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so each visible period of this page is reported as one
        // start and one end.
        TrackerProxy.getInstance().onPageStart(this, getString(R.string.page_search));//埋点
    }

    @Override
    protected void onPause() {
        super.onPause();
        TrackerProxy.getInstance().onPageEnd(this, getString(R.string.page_search));//埋点
    }

    @Override
    protected void onDestroy() {
        // Detaching the editor listener and dropping queued messages leaves no callback to run
        // against this activity after it is destroyed.
        activity_search_top_et.setOnEditorActionListener(null);
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();

    }

    /**
     * Reloads history into the adapter and switches the clear row and container background: empty
     * history hides the clear row on white, otherwise the row shows on white_two.
     */
    public void setSearchHistory() {
        mSearchHistories = getSearchHistory();
        LogUtil.log("-=-=-=-=-=-=-=" + mSearchHistories.toString());
        adapter.setData(mSearchHistories);
        adapter.notifyDataSetChanged();
        if (mSearchHistories.size() <= 0) {
            activity_search_rl_clear.setVisibility(View.GONE);
            activity_search_contain_rl.setBackgroundResource(R.color.white);
        } else {
            activity_search_rl_clear.setVisibility(View.VISIBLE);
            activity_search_contain_rl.setBackgroundResource(R.color.white_two);
        }
    }


    /**
     * 处理消息的静态内部类
     */
    private static class SearchHandler extends Handler {
        /**
         * 持有对{@link SearchActivity}的弱引用
         */
        private WeakReference<SearchActivity> mSearchActivity;

        public SearchHandler(SearchActivity activity) {
            mSearchActivity = new WeakReference<>(activity);
        }

        /**
         * Only CHANGE_HISTORY triggers work; it reloads the history list on the looper of the
         * thread that created this handler.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == CHANGE_HISTORY) {
                mSearchActivity.get().setSearchHistory();
            }
        }
    }


    /**
     * Returns at most five entries, in reverse of the order queryAll gives. With seven rows
     * (indices 0 to 6), the loop copies 6, 5, 4, 3, 2 into a new list. With three rows, the
     * queried list itself is reversed in place and returned. A null query result is returned
     * unchanged.
     */
    public List<NewSearchHistory> getSearchHistory() {
       List<NewSearchHistory> searchHistories = new ArrayList<>();
       List<NewSearchHistory> history = NewSearchHistoryService.getInstance().queryAll();
       if(history!=null){
           if(history.size()>=5){
               for(int i = history.size()-1;i>=(history.size() -5);i--){
                   searchHistories.add(history.get(i));
               }
               return searchHistories;
           }
           Collections.reverse(history);//反转
       }
       return history;
    }

    /**
     * Switches on the clicked view's id. Back and the top search row both finish the screen, and
     * the search row hides the keyboard first. Clear deletes all history in the new store and
     * posts a reload.
     */
    public void onClickEvent(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.header_rl_back:
                finish();
                break;
            case R.id.activity_search_top_rl_search:
                InputMethodManager imm3 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // getCurrentFocus can be null when no view holds focus, and its window token is
                // needed to hide the keyboard.
                if (getCurrentFocus() != null) {
                    imm3.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                finish();
                break;
            case R.id.activity_search_top_tv_clear:
                NewSearchHistoryService.getInstance().deleteAll();
                // Posting the message, rather than calling setSearchHistory here, rebuilds the
                // list from the store on a later pass of the message queue.
                mHandler.sendEmptyMessage(CHANGE_HISTORY);
                break;
        }
    }

    /**
     * Builds one hot-word chip for gName and appends it to the flow layout; margins of 5dp
     * sideways and 6dp above and below, plus 22dp by 8dp padding, space the chips. Tapping it
     * saves gName as history, posts a reload, opens ClassActivity with gName as both ParamsBean
     * arguments and closes this screen.
     */
    public void setViewBasicForPic(final String gName, final String rec) {
        final HashMap rabId = new HashMap();
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = DensityUtil.dip2px(this, 5);
        layoutParams.rightMargin = DensityUtil.dip2px(this, 5);
        layoutParams.topMargin = DensityUtil.dip2px(this, 6);
        layoutParams.bottomMargin = DensityUtil.dip2px(this, 6);
        TextView mRelativeLayout = new TextView(SearchActivity.this);
        mRelativeLayout.setPadding(DensityUtil.dip2px(this, 22), DensityUtil.dip2px(this, 8), DensityUtil.dip2px(this, 22),
                DensityUtil.dip2px(this, 8));
        mRelativeLayout.setBackgroundResource(R.drawable.textview_circle_bg_search);

        mRelativeLayout.setTextColor(Color.BLACK);
        mRelativeLayout.setText(gName);
        rabId.put(rec, mRelativeLayout.getText().toString());

        mRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The timestamp is taken at tap time, not when the chip was built.
                final String date = DateUtil.getStringDateFromMilliseconds(System.currentTimeMillis());
                insertOrUpdateDb(date, gName);
                mHandler.sendEmptyMessage(CHANGE_HISTORY);
                String keyword = gName;
                ParamsBean paramsBean = new ParamsBean(keyword, keyword);
                paramsBean.setChoosed(true);
                Map<String, ParamsBean> map = new HashMap<>();
                map.put("keyword", paramsBean);
                ClassActivity.startClassActivity(SearchActivity.this, map, null);
                finish();
            }
        });
        activity_search_flowlayout.addView(mRelativeLayout, layoutParams);

    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // position indexes the adapter's current data, which setSearchHistory keeps equal to
        // mSearchHistories.
        String keyword = adapter.getData().get(position).getSearchContent();
        // Both ParamsBean arguments are the keyword, and setChoosed(true) is applied before the
        // bean goes to ClassActivity under the "keyword" key.
        ParamsBean paramsBean = new ParamsBean(keyword, keyword);
        paramsBean.setChoosed(true);
        Map<String, ParamsBean> map = new HashMap<>();
        map.put("keyword", paramsBean);
        ClassActivity.startClassActivity(SearchActivity.this, map, null);
        finish();
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the keyboard's search action is handled; any other action falls through to return
        // false.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity_search_top_et.getWindowToken(), 0);
            String key = activity_search_top_et.getText().toString();
            // Nothing is stored or opened unless StringUtil.isNotNull accepts the text.
            if (StringUtil.isNotNull(key)) {
                String date = DateUtil.getStringDateFromMilliseconds(System.currentTimeMillis());
                SearchHistory searchHistory = new SearchHistory(date, key);
                // The key is written to the SearchHistory table through the DAO and then to the
                // NewSearchHistory store. If create throws, insertOrUpdateDb is skipped, but the
                // reload and navigation below still run.
                try {
                    softApplication.getDBHelper().getSearchDao()
                            .create(searchHistory);
                    insertOrUpdateDb(date,key);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                mHandler.sendEmptyMessage(CHANGE_HISTORY);
                ParamsBean paramsBean = new ParamsBean(key, key);
                paramsBean.setChoosed(true);
                Map<String, ParamsBean> map = new HashMap<>();
                map.put("keyword", paramsBean);
                ClassActivity.startClassActivity(SearchActivity.this, map, null);
                activity_search_top_et.setText("");
                // finish only schedules closing, so the tracking event below still runs.
                finish();

                Map<String,String> map1 = new HashMap<>();
                map1.put("点击量","1");
                map1.put("触发用户数", SoftApplication.getIMEIForPhone());
                map1.put("关键词",key);
                TrackerProxy.getInstance().onEvent(this,"16","搜索",1,map1);

            }

        }

        // Returning false even after a search reports the action as not consumed.
        return false;
    }

    /**
     * toggleSoftInput shows the keyboard when hidden and hides it when shown, so a second call
     * undoes the first.
     */
    public void openKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }


    @Override
    public void onSuccess(NewHotWordBean obj) {
        LogUtil.log("数据===" + obj.toString());
        List<String> body = obj.getBody();
        // Each hot word becomes one chip, added in the order the response lists them.
        for (int i = 0; i < body.size(); i++) {
            setViewBasicForPic(body.get(i), "reci");
        }

    }

    @Override
    public void onError(String msg) {
        LogUtil.log("bug====" + msg);
    }

    @Override
    public void onItemClear(int position) {
        // position indexes mSearchHistories, which setSearchHistory also hands to the adapter, so
        // it matches the row whose clear control was tapped.
        NewSearchHistory history = mSearchHistories.get(position);
        NewSearchHistoryService.getInstance().delete(history);
        mHandler.sendEmptyMessage(CHANGE_HISTORY);
    }

    /**
     * Keeps a single stored entry per keyword: every existing entry whose content equals key is
     * deleted before the new one is saved. For example, history [a, b, a] with key a leaves b plus
     * a fresh a carrying the new date.
     */
    private void insertOrUpdateDb(String date,String key){
        NewSearchHistory history1 = new NewSearchHistory(null,date, key);
        NewSearchHistoryService instance2 = NewSearchHistoryService.getInstance();
        List<NewSearchHistory> list = instance2.queryAll();
        for (NewSearchHistory item :
                list
                ) {
            if(item.getSearchContent().equals(key)){
                instance2.delete(item);
            }
        }
        instance2.saveOrUpdate(history1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 1001 from an activity started from this screen closes this screen as
        // well.
        if(resultCode==1001){
            finish();
        }
    }
}
