/*
 * Lets the user report the item whose int id arrives in the launch extras. initView lists five
 * fixed report reasons through ReportAdapter, onCheckBoxClick keeps the currently ticked reasons
 * in itemchoosed, and the commit button posts them with poseExpose. Only a response with Succeed
 * set shows the success toast and closes the screen; in every other case the user stays on the
 * form.
 */
package com.soltevik.android.detail.Comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.soltevik.android.R;
import com.soltevik.android.contant.Constants_http;
import com.soltevik.android.detail.bean.SubBaseStringResponse;
import com.soltevik.android.detail.callback.SubBaseCallbak;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ReportActivity extends BaseActivity implements ReportAdapter.IOnCheckBoxClickListener {

    /**
     * Reason texts in display order. The adapter's row index is used directly as an index into
     * this list, so onCheckBoxClick depends on both using the same order.
     */
    public List<String> datas;
    /**
     * Reason strings that are ticked right now, in the order they were ticked. It is created in
     * dealLogicBeforeInitView so that taps always have a list to add to.
     */
    public List<String> itemchoosed;
    public int id;
    public ListView activity_report_listview;
    public TextView header_tv_title;
    public TextView activity_report_tv_commit;
    public ImageView header_iv_back;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_report);

    }

    @Override
    public void dealLogicBeforeInitView() {
        itemchoosed = new ArrayList<>();
        // Reads the reported item's id from the launch extras; Constants_http.postExpose later
        // turns it into the post URL.
        id = getIntent().getExtras().getInt("id");
    }

    @Override
    public void initView() {
        activity_report_listview = (ListView) findViewById(R.id.activity_report_listview);
        header_tv_title = (TextView) findViewById(R.id.header_tv_title);
        activity_report_tv_commit = (TextView) findViewById(R.id.activity_report_tv_commit);
        header_iv_back = (ImageView) findViewById(R.id.header_iv_back);
        header_tv_title.setText("举报");

        header_iv_back.setOnClickListener(this);
        header_iv_back.setVisibility(View.VISIBLE);
        activity_report_tv_commit.setOnClickListener(this);

        datas = new ArrayList<>();
        datas.add("内容包含虚假信息");
        datas.add("内容包含广告");
        datas.add("内容包含敏感信息");
        datas.add("内容包含人身攻击");
        datas.add("其他");
        ReportAdapter reportAdapter = new ReportAdapter(datas, this);
        activity_report_listview.setAdapter(reportAdapter);
        reportAdapter.setOnCheckBoxClick(this);
    }

    @Override
    public void dealLogicAfterInitView() {

    }

    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.header_iv_back:
                finish();
                break;
            case R.id.activity_report_tv_commit:
                // Submitting with nothing ticked only shows a hint toast and sends no request.
                if (itemchoosed != null && itemchoosed.size() > 0) {
                    // The ticked reasons are sent as an Object array of their strings; for
                    // example, two ticked boxes give a two-element array.
                    poseExpose(id, itemchoosed.toArray());
                } else {
                    showToast("请选择要举报的内容");
                }
                break;
        }
    }

    @Override
    public void onCheckBoxClick(int index, boolean isChecked) {
        if (isChecked) {

            // Stores the visible reason text rather than the index, so the posted values are those
            // texts.
            itemchoosed.add(datas.get(index));

        } else {
            if (itemchoosed.contains(datas.get(index))) {
                itemchoosed.remove(datas.get(index));
            }
        }
    }

    /**
     * Posts the reasons as JSON under the key "qwertyuiop" to the URL built from id and acts only
     * on success. Both error callbacks simply pass on to SubBaseCallbak.
     */
    public void poseExpose(int id, Object value) {

        OkHttpUtils.PostJson().url(Constants_http.postExpose(id)).addParams("qwertyuiop", value).build().execute(new SubBaseCallbak() {
            @Override
            public void onResponse(SubBaseStringResponse response) {
                super.onResponse(response);
                if (response.Succeed) {
                    ReportActivity.this.showToast("举报成功，我们会尽快审核");
                    ReportActivity.this.finish();
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
            }

            @Override
            public void onError401(Call call, Exception e) {
                super.onError401(call, e);
            }
        });
    }

}
