/*
 * Shows a vertical list of mixed items loaded through a HomeFindPresenter, with pull-to-refresh
 * and a card that opens the search screen. initView creates the presenter, registers this fragment
 * as its view and requests data with "true" or "false", taken from the old-user flag in
 * SharedPrefHelper. onRefresh repeats that same request. Results come back through onOrdered,
 * which rebuilds the list and stops the spinner, or through onError, which shows a toast and also
 * stops it. initData dereferences the views bound at the end of initView, so it needs that binding
 * first.
 */
package com.soltevik.android.ui.fragment.find;

import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltevik.android.R;
import com.soltevik.android.api.entity.BaseMultipleItem;
import com.soltevik.android.api.entity.HomeFindBean;
import com.soltevik.android.api.presenter.HomeFindPresenter;
import com.soltevik.android.api.view.HomeFindView;
import com.soltevik.android.framework.fragment.BaseFragment;
import com.soltevik.android.framework.spfs.SharedPrefHelper;
import com.soltevik.android.search.SearchActivity;
import com.soltevik.android.ui.adapter.CullingAdapter;
import com.soltevik.android.util.DensityUtil;
import com.soltevik.android.util.DividerLine;
import com.soltevik.android.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class CullingFragment extends BaseFragment implements HomeFindView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Injected by ButterKnife.bind in initView; these stay null until that call has run.
     */
    @BindView(R.id.y_fragment_find_culling_rc)
    RecyclerView y_fragment_find_culling_rc;
    @BindView(R.id.y_fragment_find_culling_cv)
    CardView y_fragment_find_culling_cv;

    @BindView(R.id.y_fragment_find_culling_swf)
    SwipeRefreshLayout y_fragment_find_culling_swf;

    /**
     * Created in initView and reused by onRefresh for every later request.
     */
    public HomeFindPresenter presenter;

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.yw_fragment_find_culling, null);
        // The request starts before ButterKnife.bind runs further down. onOrdered and onError both
        // use the bound views, so their results must not be delivered before that binding
        // completes.
        presenter = new HomeFindPresenter(getActivity());
        presenter.onCreate(this);
        // The old-user flag picks the argument: true sends "true", and false sends "false".
        if (SharedPrefHelper.getInstance().getOldUser()){
            presenter.getData("true");
            LogUtil.log("老用户的接口啊！！！");
        }else{
            presenter.getData("false");
            LogUtil.log("新用户的接口啊！！！");
        }
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The fragment itself is the listener, and the card's id is the only case that
        // onclickEvent handles.
        y_fragment_find_culling_cv.setOnClickListener(this);
        y_fragment_find_culling_swf.setOnRefreshListener(this);
    }

    @Override
    protected void onclickEvent(View v) {
        switch (v.getId()) {
            case R.id.y_fragment_find_culling_cv:
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Left empty because this screen fills its list only from onOrdered.
     */
    @Override
    public void onSuccess(HomeFindBean bean) {
    }

    /**
     * Copies the items into a new ArrayList and wraps it in a fresh CullingAdapter, replacing any
     * earlier adapter, so each refresh shows only the latest result. An empty list yields an empty
     * adapter. The layout manager is also replaced on every call.
     */
    @Override
    public void onOrdered(List<BaseMultipleItem> items) {
        ArrayList<BaseMultipleItem> data = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            data.add(items.get(i));
        }
        CullingAdapter adapter = new CullingAdapter(getActivity(), data);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        y_fragment_find_culling_rc.setLayoutManager(layoutManager);

        y_fragment_find_culling_rc.setAdapter(adapter);
        // The divider gap is 10 dp converted to pixels for the current screen through DensityUtil.
        DividerLine dividerLine = new DividerLine(1);
        dividerLine.setSize(DensityUtil.dip2px(getActivity(), 10.0F));
        dividerLine.setColor(ContextCompat.getColor(getActivity(), R.color.acolor_c9));
        // Added only when no decoration exists yet, so repeated results don't stack dividers and
        // widen the gaps.
        if (y_fragment_find_culling_rc.getItemDecorationCount() == 0) {
            y_fragment_find_culling_rc.addItemDecoration(dividerLine);
        }
        y_fragment_find_culling_swf.setRefreshing(false);
    }

    @Override
    public void onError(String result) {
        showToast("获取数据失败，请检查网络");
        // Ends the spinner on failure too, so the list can be pulled again.
        y_fragment_find_culling_swf.setRefreshing(false);
    }

    /**
     * Re-reads the old-user flag on each pull, so a flag changed since initView takes effect here.
     */
    @Override
    public void onRefresh() {
        if (SharedPrefHelper.getInstance().getOldUser()){
            presenter.getData("true");
        }else{
            presenter.getData("false");
        }
    }
}
