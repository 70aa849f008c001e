/*
 * Shows a two-column grid of works recommended for a single artwork. The screen reads the artwork
 * id from its intent, asks DetailPresenter for that artwork's full detail, and keeps only the
 * recommends list, which goes into RecommendListAdapter. Tapping a grid item opens DetailActivity
 * for that item's artwork id. Views and the back click are wired through ButterKnife annotations,
 * and every other DetailView callback does nothing here.
 */
package com.soltevik.android.ui.activity.recommend;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.soltevik.android.R;
import com.soltevik.android.api.entity.find.ArtWorksBean;
import com.soltevik.android.api.presenter.detail.comment.DetailPresenter;
import com.soltevik.android.api.view.detail.comment.DetailView;
import com.soltevik.android.detail.DetailActivity;
import com.soltevik.android.detail.bean.DetailBodyResponse;
import com.soltevik.android.detail.bean.HuaKuangResponse;
import com.soltevik.android.detail.bean.LifeSceneResponse;
import com.soltevik.android.detail.bean.SubBaseStringResponse;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.ui.adapter.recommend.RecommendListAdapter;
import com.soltevik.android.view.TextViewForPingFang;

public class RecommendListActivity extends BaseActivity implements DetailView, OnItemClickListener {

    /**
     * Intent extra key for the artwork whose recommendations are listed. startRecommendActivity
     * sets it.
     */
    public static final String EXTRA_ART_WORK_ID = "art_work_id";
    @BindView(R.id.header_iv_back)
    ImageView header_iv_back;
    @BindView(R.id.header_tv_title)
    TextViewForPingFang header_tv_title;
    @BindView(R.id.recommend_list)
    RecyclerView recommend_list;
    private RecommendListAdapter mRecommendListAdapter;
    /**
     * Defaults to -1 when the extra is missing, and that value is then requested as the string
     * "-1".
     */
    private long mArtworkId;
    private String mAgent;
    /**
     * Never assigned in this class, so it stays false when passed to getDetailInfo.
     */
    private boolean mFromRecommend;
    private DetailPresenter mDetailPresenter;

    /**
     * Preferred way to open this screen, because it puts the id under the key that
     * dealLogicBeforeInitView reads.
     */
    public static void startRecommendActivity(Activity activity, long artworkId) {
        Intent intent = new Intent(activity, RecommendListActivity.class);
        intent.putExtra(EXTRA_ART_WORK_ID, artworkId);
        activity.startActivity(intent);
    }

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_recommend_list);
    }

    @Override
    public void dealLogicBeforeInitView() {
        mArtworkId = getIntent().getLongExtra(EXTRA_ART_WORK_ID, -1);
        mAgent = "";
    }

    @Override
    public void initView() {
        header_tv_title.setText("推荐作品");
        header_iv_back.setVisibility(View.VISIBLE);
        mRecommendListAdapter = new RecommendListAdapter();
        // Two columns per row. The adapter's click listener is attached after setAdapter and is
        // used by onItemClick.
        recommend_list.setLayoutManager(new GridLayoutManager(this, 2));
        recommend_list.setAdapter(mRecommendListAdapter);

        mRecommendListAdapter.setOnItemClickListener(this);
    }

    @Override
    public void dealLogicAfterInitView() {
        // Creates the presenter only once, then binds it to this view before requesting the
        // detail. The result arrives in onDetailInfo.
        if (mDetailPresenter == null) {
            mDetailPresenter = new DetailPresenter(this);
        }
        mDetailPresenter.onCreate(this);
        mDetailPresenter.getDetailInfo(String.valueOf(mArtworkId), mFromRecommend, mAgent);
    }

    @OnClick(R.id.header_iv_back)
    public void back() {
        finish();
    }

    @Override
    public void onClickEvent(View v) {

    }

    @Override
    public void onDetailInfo(DetailBodyResponse detailBodyResponse) {
        // Replaces the whole adapter list with the response's recommends. The rest of the detail
        // body is ignored.
        mRecommendListAdapter.setNewData(detailBodyResponse.getBody().getRecommends());
    }

    /**
     * This screen only uses onDetailInfo. This and the callbacks that follow are empty, so errors
     * and other results have no visible effect.
     */
    @Override
    public void want(boolean isWant) {

    }

    @Override
    public void unWant(boolean isUnWant) {

    }

    @Override
    public void cartCount(int cartCount) {

    }

    @Override
    public void onAddToShopcart(SubBaseStringResponse body) {

    }

    @Override
    public void onDetailError(String msg) {

    }

    @Override
    public void onFrameInfo(HuaKuangResponse body) {

    }

    @Override
    public void onDetailScen(LifeSceneResponse body) {

    }

    @Override
    public void onShareURL(String body) {

    }

    @Override
    public void onViPop(boolean discount) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Casts the clicked row to ArtWorksBean, so the adapter's data must hold that type.
        ArtWorksBean artWorksBean = (ArtWorksBean)adapter.getData().get(position);
        DetailActivity.startActivity(this,artWorksBean.getArtworkId());
    }
}
