/*
 * Shows a paged list of collected artworks and gates it behind a membership check. `params` is the
 * query map shared by every list request. Setup puts `IsCollect`, `skip` and `row` into it and
 * loads the first page. Pull-to-refresh resets `skip`, load-more advances it by 20 and appends,
 * and a result from the filter screen merges new filter keys into it before reloading. When the
 * stored VIP flag is false, each first-page response opens a popup instead of the list. There the
 * user can redeem an invite code through `postVipCode`, which refreshes the access token on a 401
 * and retries, or move to a purchase popup.
 */
package com.soltevik.android.cangyishu;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.soltevik.android.R;
import com.soltevik.android.application.GoogleManager;
import com.soltevik.android.contant.Constants_http;
import com.soltevik.android.detail.DetailActivity;
import com.soltevik.android.detail.bean.SubBaseStringResponse;
import com.soltevik.android.detail.callback.SubBaseCallbak;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.framework.spfs.SharedPrefHelper;
import com.soltevik.android.home.bean.ArtWorksBean;
import com.soltevik.android.home.bean.ArtWorksResponse;
import com.soltevik.android.home.callback.ArtWorksCallback;
import com.soltevik.android.login.activity.LoginActivity;
import com.soltevik.android.login.bean.RefreshCodeResponse;
import com.soltevik.android.login.callback.AcceesTokenCallbak;
import com.soltevik.android.okhttp.OkHttpUtils;
import com.soltevik.android.pay.PayWayActivity;
import com.soltevik.android.util.LogUtil;
import com.soltevik.android.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class CangListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    public static final String EXTRA_REQUEST_CODE = "canglistactivity_request_code";
    public RecyclerView activity_cang_list_rc;
    public SwipeRefreshLayout activity_cang_list_sfl;
    public ImageView header_iv_back;
    public TextView header_tv_title, header_tv_right;
    public CangListAdapter adapter;
    public LinearLayout activity_cang_list_top;
    /**
     * Items currently shown, in adapter order. The item click handler looks up the artwork id by
     * position here, so it must stay in step with the adapter: a first page replaces it, and more
     * pages append to both it and the adapter.
     */
    public List<ArtWorksBean> body;

    /**
     * Query parameters reused by every list request, so filters, `IsCollect`, `skip` and `row`
     * persist across refreshes and page loads until changed.
     */
    public HashMap<String, Object> params;

    /**
     * `skip` is the offset of the next page, `row` is the page size and `type` comes from the
     * launching intent. The page logic assumes a page size of 20 in several places.
     */
    public int skip = 0, row = 20, type = 0;

    public PopupWindow popupWindow_vip;

    /**
     * Views inside the membership popup. `showPop` assigns them, and `postVipCode`'s callbacks
     * later switch them between the entry, progress and success states.
     */
    ImageView activity_cang_list_pop_iv_close;
    RelativeLayout activity_cang_list_pop_rl;
    EditText activity_cang_list_pop_et_code;
    TextView activity_cang_list_pop_tv_green;
    TextView activity_cang_list_pop_tv_enter;
    TextView activity_cang_list_pop_tv_enter_com;
    RelativeLayout activity_cang_list_pop_rl_progress;
    RelativeLayout activity_cang_list_pop_rl_com;

    /**
     * Every message falls to the default branch and returns, so no message type is acted on.
     */
    public Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                default:
                    return;
            }
        }
    };

    public CangListActivity() {
    }


    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_cang_list);
    }

    @Override
    public void dealLogicBeforeInitView() {
        // Defaults to 0 when the extra is absent. Inside `getAccessToken` a parameter with the
        // same name shadows this field.
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    public void initView() {
        activity_cang_list_top = (LinearLayout) findViewById(R.id.activity_cang_list_top);
        activity_cang_list_rc = (RecyclerView) findViewById(R.id.activity_cang_list_rc);
        activity_cang_list_sfl = (SwipeRefreshLayout) findViewById(R.id.activity_cang_list_sfl);

        header_tv_title = (TextView) findViewById(R.id.header_tv_title);
        header_iv_back = (ImageView) findViewById(R.id.header_iv_back);
        header_tv_right = (TextView) findViewById(R.id.header_tv_right);
        // The right header text acts as the filter button; `onClickEvent` opens the filter screen
        // from it.
        header_tv_right.setText("筛选");
        header_tv_title.setText("藏艺术");
        header_iv_back.setVisibility(View.VISIBLE);
        header_tv_right.setVisibility(View.VISIBLE);
        header_tv_right.setOnClickListener(this);
        header_iv_back.setOnClickListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        activity_cang_list_rc.setLayoutManager(manager);
        activity_cang_list_sfl.setOnRefreshListener(this);

        // Created here so that `dealLogicAfterInitView` and later callbacks can add keys to it.
        params = new HashMap<>();
    }

    @Override
    public void dealLogicAfterInitView() {
        GoogleManager.setScreenName("藏艺术列表页_Android");
        adapter = new CangListAdapter(R.layout.activity_cang_list_item);
        activity_cang_list_rc.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this);
        // `position` indexes `body`, which holds the same items in the same order as the adapter.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(CangListActivity.this, DetailActivity.class);
                intent.putExtra("id", body.get(position).getArtworkId());
                startActivity(intent);
            }
        });
        // First page: offset 0, 20 rows. `IsCollect` stays in the map, so every later request
        // sends it too.
        params.put("IsCollect", "true");
        params.put("skip", skip);
        params.put("row", row);
        getSearchData(params);
    }

    @Override
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.header_iv_back:
                finish();
                break;
            case R.id.header_tv_right:
                Intent intent = new Intent(this, CangFilterActivity.class);
                // The result is handled in `onActivityResult`, which tests only the result code,
                // not the request code 100.
                startActivityForResult(intent, 100);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1001 means filters were applied; any other result leaves `params` and the
        // list unchanged.
        if (resultCode == 1001) {
            // Every value in the returned map is cast to `String` below.
            HashMap<String, Object> params_back = (HashMap<String, Object>) data.getSerializableExtra("params");
            LogUtil.log(params_back.toString());

            Iterator<Map.Entry<String, Object>> iter = params_back.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, Object> entry = iter.next();
                String key = entry.getKey();
                String value = (String) entry.getValue();
                // Each recognised key follows one rule: an empty value removes that filter from
                // `params`, otherwise the trimmed value replaces any earlier one. Keys are matched
                // case-insensitively, and unrecognised keys are ignored.
                if (key.equalsIgnoreCase("keyword")) {
                    if (StringUtil.isNullOrEmpty(value)) {
                        if (params.containsKey("keyword")) {
                            params.remove("keyword");
                        }
                    } else {
                        if (params.containsKey("keyword")) {
                            params.remove("keyword");
                            params.put("keyword", value.trim());
                        } else {
                            params.put("keyword", value.trim());
                        }
                    }
                } else if (key.equalsIgnoreCase("artistname")) {
                    if (StringUtil.isNullOrEmpty(value)) {
                        if (params.containsKey("artistname")) {
                            params.remove("artistname");
                        }
                    } else {
                        if (params.containsKey("artistname")) {
                            params.remove("artistname");
                            params.put("artistname", value.trim());
                        } else {
                            params.put("artistname", value.trim());
                        }
                    }
                } else if (key.equalsIgnoreCase("style")) {
                    if (StringUtil.isNullOrEmpty(value)) {
                        if (params.containsKey("style")) {
                            params.remove("style");
                        }
                    } else {
                        if (params.containsKey("style")) {
                            params.remove("style");
                            params.put("style", value.trim());
                        } else {
                            params.put("style", value.trim());
                        }
                    }
                } else if (key.equalsIgnoreCase("category")) {
                    if (StringUtil.isNullOrEmpty(value)) {
                        if (params.containsKey("category")) {
                            params.remove("category");
                        }
                    } else {
                        if (params.containsKey("category")) {
                            params.remove("category");
                            params.put("category", value.trim());
                        } else {
                            params.put("category", value.trim());
                        }
                    }
                } else if (key.equalsIgnoreCase("minSize-maxSize")) {
                    if (StringUtil.isNullOrEmpty(value)) {
                        if (params.containsKey("minSize")) {
                            params.remove("minSize");
                        }
                        if (params.containsKey("maxSize")) {
                            params.remove("maxSize");
                        }
                    } else {
                        String[] split = value.split("-");
                        if (params.containsKey("minSize")) {
                            params.remove("minSize");
                            params.put("minSize", split[0].trim());
                        } else {
                            params.put("minSize", split[0].trim());
                        }
                        if (params.containsKey("maxSize")) {
                            params.remove("maxSize");
                            params.put("maxSize", split[1].trim());
                        } else {
                            params.put("maxSize", split[1].trim());
                        }
                    }
                } else if (key.equalsIgnoreCase("minPrice-maxPrice")) {
                    if (StringUtil.isNullOrEmpty(value)) {
                        if (params.containsKey("minPrice")) {
                            params.remove("minPrice");
                        }
                        if (params.containsKey("maxPrice")) {
                            params.remove("maxPrice");
                        }
                    } else {
                        String[] split = value.split("-");
                        if (params.containsKey("minPrice")) {
                            params.remove("minPrice");
                            params.put("minPrice", split[0].trim());
                        } else {
                            params.put("minPrice", split[0].trim());
                        }
                        if (params.containsKey("maxPrice")) {
                            params.remove("maxPrice");
                            params.put("maxPrice", split[1].trim());
                        } else {
                            params.put("maxPrice", split[1].trim());
                        }
                    }
                }

            }
            // A changed filter restarts paging at the first page, so the old offset is not applied
            // to the new results.
            skip = 0;
            row = 20;
            params.remove("skip");
            params.put("skip", skip);
            params.remove("row");
            params.put("row", row);

            getSearchData(params);


        }
    }

    /**
     * Loads a first page with `params` and replaces the whole list with it. Both success and
     * failure responses check the stored VIP flag first; when it is false the membership popup is
     * shown and the list is left untouched.
     */
    public void getSearchData(HashMap<String, Object> params) {
        LogUtil.log("-------" + params.toString());
        OkHttpUtils
                .get()
                .url(Constants_http.HTTP_ARTWORKS)
                .addHeader("Authorization", "SoltevikToken " + SharedPrefHelper.getInstance().getAccessToken())
                .params(params)
                .build()
                .execute(new ArtWorksCallback() {
                    @Override
                    public void onResponse(ArtWorksResponse response) {
                        if (response.Succeed) {
                            if (!SharedPrefHelper.getInstance().getIsVip()) {
                                showPop(activity_cang_list_top);
                            } else {
                                // An empty result still replaces the list, which clears the
                                // previous items, and the toast says nothing matched.
                                if (response.getBody().size() == 0) {
                                    showToast("抱歉，没有符合筛选条件的作品");
                                }
                                body = response.getBody();
                                // The adapter gets its own copy of `body`; `getMoreSearchData`
                                // adds each new page to both lists so their positions keep
                                // matching.
                                adapter.setNewData(new ArrayList<>(body));
                                activity_cang_list_sfl.setRefreshing(false);
                                // Load-more is switched off while a page is pending (see
                                // `onLoadMore`), so a fresh first page turns it back on.
                                adapter.getLoadMoreModule().setEnableLoadMore(true);
                            }
                        } else {
                            if (!SharedPrefHelper.getInstance().getIsVip()) {
                                showPop(activity_cang_list_top);
                            } else {
                                showToast(response.Msg);
                            }
                        }
                    }


                    @Override
                    public void onError(Call call, Exception e) {
                        // On a network error the spinner stops and the current list stays as it
                        // was.
                        showToast("未知错误");
                        activity_cang_list_sfl.setRefreshing(false);
                    }
                });
    }

    /**
     * Fetches the page at the current `skip` and appends it to both `body` and the adapter. No VIP
     * check is made here; only `getSearchData` checks it.
     */
    public void getMoreSearchData(HashMap<String, Object> params) {
        OkHttpUtils
                .get()
                .url(Constants_http.HTTP_ARTWORKS)
                .addHeader("Authorization", "SoltevikToken " + SharedPrefHelper.getInstance().getAccessToken())
                .params(params)
                .build()
                .execute(new ArtWorksCallback() {
                    @Override
                    public void onResponse(ArtWorksResponse response) {
                        body.addAll(response.getBody());
                        adapter.addData(response.getBody());
                        activity_cang_list_sfl.setRefreshing(false);
                        // A short page marks the end of the data: 13 items turns load-more off,
                        // while exactly 20 keeps it on and asks for the next page.
                        if (response.getBody().size() < 20) {
                            adapter.getLoadMoreModule().setEnableLoadMore(false);
                        } else {
                            adapter.getLoadMoreModule().setEnableLoadMore(true);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {

                        super.onError(call, e);
                        // Undoes the advance made in `onLoadMore`, so a retry asks for the same
                        // page. For example, a failed request at `skip` 40 sets it back to 20, and
                        // the next load-more asks for 40 again.
                        skip -= 20;
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts from offset 0 with the current filters kept.
        skip = 0;

        row = 20;
        params.remove("skip");
        params.put("skip", skip);
        params.remove("row");
        params.put("row", row);

        getSearchData(params);
    }

    @Override
    public void onLoadMore() {
        // Stops any refresh spinner and disables load-more until this page answers; both callbacks
        // of `getMoreSearchData` turn it back on or leave it off.
        activity_cang_list_sfl.setRefreshing(false);

        adapter.getLoadMoreModule().setEnableLoadMore(false);
        // Offsets advance one page at a time: 0, 20, 40 and so on.
        skip += 20;

        row = 20;
        params.remove("skip");
        params.put("skip", skip);
        params.remove("row");
        params.put("row", row);

        getMoreSearchData(params);
    }

    /**
     * Builds the full-screen membership popup: -1 for width and height is match-parent, and `true`
     * makes it focusable. Its views are kept in fields because `postVipCode`'s callbacks update
     * them after the network call returns.
     */
    public void showPop(final View view_show) {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_cang_list_pop, null, false);
        popupWindow_vip = new PopupWindow(view, -1, -1, true);

        activity_cang_list_pop_rl = (RelativeLayout) view.findViewById(R.id.activity_cang_list_pop_rl);
        activity_cang_list_pop_tv_green = (TextView) view.findViewById(R.id.activity_cang_list_pop_tv_green);
        activity_cang_list_pop_et_code = (EditText) view.findViewById(R.id.activity_cang_list_pop_et_code);
        activity_cang_list_pop_tv_enter = (TextView) view.findViewById(R.id.activity_cang_list_pop_tv_enter);
        activity_cang_list_pop_tv_enter_com = (TextView) view.findViewById(R.id.activity_cang_list_pop_tv_enter_com);
        activity_cang_list_pop_iv_close = (ImageView) view.findViewById(R.id.activity_cang_list_pop_iv_close);
        activity_cang_list_pop_rl_progress = (RelativeLayout) view.findViewById(R.id.activity_cang_list_pop_rl_progress);
        activity_cang_list_pop_rl_com = (RelativeLayout) view.findViewById(R.id.activity_cang_list_pop_rl_com);


        activity_cang_list_pop_tv_green.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves this popup for the purchase popup, anchored to the same view.
                popupWindow_vip.dismiss();
                showHowBuyPop(view_show);
            }
        });

        activity_cang_list_pop_tv_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Redeeming a code needs both a code and an access token. A missing token opens
                // login instead; otherwise a progress view shows until `postVipCode` answers.
                String code = activity_cang_list_pop_et_code.getText().toString().trim();
                if (StringUtil.isNullOrEmpty(code)) {
                    showToast("请填写邀请码");
                } else {
                    if (StringUtil.isNullOrEmpty(SharedPrefHelper.getInstance().getAccessToken())) {
                        Intent intent = new Intent(CangListActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        activity_cang_list_pop_rl_progress.setVisibility(View.VISIBLE);
                        postVipCode(code);
                    }

                }

            }
        });

        activity_cang_list_pop_iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing dismisses the popup and also finishes the activity, so a user who is not
                // a member leaves the screen.
                if (popupWindow_vip != null) {
                    popupWindow_vip.dismiss();
                    finish();
                }
            }
        });

        activity_cang_list_pop_tv_enter_com.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button belongs to the success view shown after a code is redeemed. The VIP
                // flag is now true, so reloading with the current `params` shows the list.
                if (popupWindow_vip != null) {
                    popupWindow_vip.dismiss();
                    getSearchData(params);
                }
            }
        });

        popupWindow_vip.setTouchable(true);
        popupWindow_vip.showAsDropDown(view_show);
    }

    /**
     * Shows the membership benefits with bold parts rendered by `Html.fromHtml`. Its button opens
     * login when there is no access token; otherwise it opens payment for a 588.00 membership and
     * finishes this activity. Closing it also finishes the activity.
     */
    public void showHowBuyPop(View view_show) {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_cang_list_howbuy_pop, null, false);
        PopupWindow popupWindow = new PopupWindow(view, -1, -1, true);

        TextView activity_cang_list_pop_tv_1_r = (TextView) view.findViewById(R.id.activity_cang_list_pop_tv_1_r);
        TextView activity_cang_list_pop_tv_2_r = (TextView) view.findViewById(R.id.activity_cang_list_pop_tv_2_r);
        TextView activity_cang_list_pop_tv_3_r = (TextView) view.findViewById(R.id.activity_cang_list_pop_tv_3_r);
        TextView activity_cang_list_pop_tv_4_r = (TextView) view.findViewById(R.id.activity_cang_list_pop_tv_4_r);
        TextView activity_cang_list_howbuy_pop_tv_enter = (TextView) view.findViewById(R.id.activity_cang_list_howbuy_pop_tv_enter);
        // This local variable shadows the field of the same name, so it refers only to this
        // popup's close icon.
        ImageView activity_cang_list_pop_iv_close = (ImageView) view.findViewById(R.id.activity_cang_list_pop_iv_close);

        activity_cang_list_pop_tv_1_r.setText(Html.fromHtml("获艺网 <b>藏艺术</b> 板块资讯、价格浏览权限"));
        activity_cang_list_pop_tv_2_r.setText(Html.fromHtml("立获 <b>¥588</b> 代金券， 购买艺术品终身98折（特殊作品除外）"));
        activity_cang_list_pop_tv_3_r.setText(Html.fromHtml("加入<b>艺网尊享收藏家群</b>，获得业内最核心的艺术品信息，推荐最具有投资潜力的艺术品；第一时间获悉所购作品的艺术家最新动态、资讯与作品未来的价格趋向"));
        activity_cang_list_pop_tv_4_r.setText(Html.fromHtml("艺网专业的<b>艺术品收藏顾问</b>，将会不定期在群中分享艺术与投资收藏的心得，规避盲目购买艺术品投资风险，提供艺术收藏捷径"));

        activity_cang_list_howbuy_pop_tv_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.isNullOrEmpty(SharedPrefHelper.getInstance().getAccessToken())) {
                    Intent intent = new Intent(CangListActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(CangListActivity.this, PayWayActivity.class);
                    // The price is passed as a `Double` extra together with type "vip".
                    intent.putExtra("price", Double.valueOf(588.00));
                    intent.putExtra("type", "vip");
                    startActivity(intent);
                    finish();
                }

            }
        });

        activity_cang_list_pop_iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        popupWindow.setTouchable(true);
        popupWindow.showAsDropDown(view_show);
    }

    /**
     * Posts the invite code, which is built into the URL. Success swaps the popup to its
     * completion view, hides the close icon so the continue button is the way on, and saves the
     * VIP flag locally. Failure shows the server message and hides the progress view.
     */
    public void postVipCode(final String code) {

        // The token is read when each request is built, so a retry after `getAccessToken` sends
        // the refreshed token.
        OkHttpUtils
                .post()
                .url(Constants_http.postVipCode(code))
                .addHeader("Authorization", "SoltevikToken " + SharedPrefHelper.getInstance().getAccessToken())
                .build()
                .execute(new SubBaseCallbak() {
                    @Override
                    public void onResponse(SubBaseStringResponse response) {
                        super.onResponse(response);
                        if (response.Succeed) {
                            activity_cang_list_pop_rl_progress.setVisibility(View.GONE);
                            activity_cang_list_pop_rl.setVisibility(View.GONE);
                            activity_cang_list_pop_rl_com.setVisibility(View.VISIBLE);
                            activity_cang_list_pop_iv_close.setVisibility(View.GONE);
                            SharedPrefHelper.getInstance().setIsVip(true);
                        } else {
                            showToast(response.Msg);
                            activity_cang_list_pop_rl_progress.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        activity_cang_list_pop_rl_progress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError401(Call call, Exception e) {
                        super.onError401(call, e);
                        // An expired token is refreshed and the same code is retried; type 0
                        // selects that retry in `getAccessToken`.
                        getAccessToken(SharedPrefHelper.getInstance().getRefreshToken(), code, 0);
                    }
                });
    }


    /**
     * 重新获取 accesstoken
     */
    public void getAccessToken(String token, final String code, final int type) {
        // Exchanges the stored refresh token for a new access token and saves it. Only type 0 then
        // re-sends the invite code. A network error or a 401 here sends the user to login, since
        // the refresh token itself could not be used.
        OkHttpUtils
                .get()
                .url(Constants_http.HTTP_ACCESS_TOKEN)
                .addParams("refreshToken", token)
                .build()
                .execute(new AcceesTokenCallbak() {
                    @Override
                    public void onResponse(RefreshCodeResponse response) {
                        super.onResponse(response);
                        LogUtil.log("获取授权token成功");
                        if (response.Succeed) {
                            SharedPrefHelper.getInstance().setAccessToken(response.Body.Token);
                            // Any other type only stores the new token without repeating a
                            // request.
                            if (type == 0) {
                                postVipCode(code);
                            }
                        } else {
                            showToast(response.Msg);
                            LogUtil.log("错误原因" + response.Msg);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        Intent intent = new Intent(CangListActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onError401(Call call, Exception e) {
                        super.onError401(call, e);
                        Intent intent = new Intent(CangListActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                });
    }
}
