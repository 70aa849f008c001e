/*
 * Shows a grid of art categories loaded by a presenter and turns taps, typed keywords, filter
 * results and tag removals into searches shown by a GouYiShuFragment placed in
 * frame_category_content. Two maps carry state between these paths: mParamsMap holds request
 * parameters and mTagsMap maps each visible tag label to its request value, while mTagsList is
 * what the horizontal tag bar shows. Every search path puts a fresh GouYiShuFragment in place,
 * calls startFromCategory and then searchByKeyword, and hides the category grid. Tapping the
 * search icon slides it and reveals the keyword field, and cancelSearch reverses this using the
 * positions recorded on the way out.
 */
package com.soltevik.android.ui.fragment.category;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.soltevik.android.R;
import com.soltevik.android.framework.fragment.BaseFragment;
import com.soltevik.android.home.bean.ArtWorksBean;
import com.soltevik.android.home.fragment.GouYiShuFragment;
import com.soltevik.android.ui.itemDecoration.OriginArtItemDecoration;
import com.soltevik.android.ui.activity.OriginalFilterActivity;
import com.soltevik.android.ui.adapter.MyTagAdapter;
import com.soltevik.android.ui.adapter.OriginalArtAdapter;
import com.soltevik.android.ui.contact.OriginalArtContact;
import com.soltevik.android.ui.model.OriginalArt;
import com.soltevik.android.api.entity.category.SerializableMap;
import com.soltevik.android.ui.presenter.OriginalArtPresenter;
import com.soltevik.android.util.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OriginalArtFragment extends BaseFragment implements OriginalArtContact.View {

    public static final String TAG = OriginalArtFragment.class.getSimpleName();
    /**
     * Number of columns in the category grid.
     */
    private static final int DEFAULT_SPAN_COUNT = 4;
    /**
     * Duration in milliseconds of both the icon slide and the edit field scale and fade.
     */
    private static final int ANIMATION_DEFAULT_TIME = 600;
    @BindView(R.id.btn_look)
    Button mBtnLook;
    Unbinder unbinder;
    @BindView(R.id.rv_original_list)
    RecyclerView mRvCategoryList;
    private List<OriginalArt> mCategoryList;
    private OriginalArtAdapter mAdapter;
    private OriginalArtPresenter mPresenter;
    @BindView(R.id.tv_filter)
    TextView mTvFilter;
    @BindView(R.id.tv_search_cancel)
    TextView mCancelView;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    /**
     * Icon x positions recorded by startSearchAnimation; cancelSearch animates back from mEndX to
     * mStartX, so both stay 0 until the search has been opened once.
     */
    private int mStartX;
    private int mEndX;
    @BindView(R.id.et_search)
    EditText mEtSearchView;

    /**
     * True while the search field is expanded: startSearchAnimation returns true, cancelSearch
     * returns false, and each caller stores that result here.
     */
    private boolean mIsStartAnima;
    @BindView(R.id.rv_original_art_tag)
    RecyclerView mTagsLayout;
    /**
     * Labels shown in the tag bar; this same list instance is given to mTagAdapter and changed in
     * place before each setNewData.
     */
    private List<String> mTagsList;
    private MyTagAdapter mTagAdapter;
    /**
     * The search fragment currently hosted; a new instance replaces it on every search, and
     * lookAround and setupSearchResultData use whichever one is current.
     */
    private GouYiShuFragment mGouYiShuFragment;
    @BindView(R.id.rl_category_content)
    RelativeLayout mCategoryContent;
    /**
     * Request code for the filter activity; onActivityResult handles only results with this code
     * and result code 1.
     */
    public static final int REQUEST_CODE = 0;
    /**
     * Request parameter name mapped to the display names that belong to it, supplied by the
     * presenter through setParamsName and read when a grid item is tapped.
     */
    private HashMap<String,List<String>> mBodyMap;

    /**
     * Tag label to request value, used to find which parameters a removed tag added and sent to
     * the filter activity.
     */
    private Map<String, String> mTagsMap = new HashMap<>();
    /**
     * Parameters sent with every search except a grid tap, which sends only its own single
     * parameter.
     */
    private Map<String, Object> mParamsMap = new HashMap<>();

    public static OriginalArtFragment newInstance() {
        OriginalArtFragment fragment = new OriginalArtFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater) {

        // Inflated without a parent, so the returned view is not attached here.
        View view = inflater.inflate(R.layout.fragment_original_art, null);
        unbinder = ButterKnife.bind(this, view);
        mTagsList = new ArrayList<>();
        mTagAdapter = new MyTagAdapter(R.layout.item_original_art_tag, mTagsList);
        mTagsLayout.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        mTagsLayout.setAdapter(mTagAdapter);
        // Tapping a tag's child view removes that tag and runs the search again without its
        // parameters.
        mTagAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String tag = mTagsList.get(position);
                // remove returns the request value recorded for the label, or null if none was
                // recorded.
                String tagValue = mTagsMap.remove(tag);
                mTagsList.remove(position);
                mTagAdapter.setNewData(mTagsList);
                // Drops every parameter whose value equals the removed tag or its request value.
                // The iterator's remove is used because removing from the map directly during the
                // loop would throw ConcurrentModificationException.
                Set<String> set = mParamsMap.keySet();
                Iterator<String> iterator = set.iterator();
                while (iterator.hasNext()) {
                    String next = iterator.next();
                    // For the "shape" parameter the label has one extra trailing character, so the
                    // comparison drops the last character; for example a label "abc" matches the
                    // value "ab".
                    String match = tag;
                    if (next.equals("shape")){
                        match = tag.substring(0, tag.length() - 1);
                    }
                    Object param = mParamsMap.get(next);
                    // A parameter is removed if its value equals the adjusted label or the tag's
                    // request value; a keyword tag has no entry in mTagsMap, so it is matched by
                    // its label against the "keyword" value.
                    if (match.equals(param) || (tagValue != null && tagValue.equals(param))) {
                        iterator.remove();
                    }
                }
                // Price and size tags stand for a min/max pair rather than one value, so the whole
                // pair is dropped when the label holds the currency sign or "cm".
                if (tag.contains("￥")){
                    mParamsMap.remove("minPrice");
                    mParamsMap.remove("maxPrice");
                }

                if (tag.contains("cm")){
                    mParamsMap.remove("minSize");
                    mParamsMap.remove("maxSize");
                }

                // The search runs again with the reduced parameters.
                startGouYiShu();
                mTagAdapter.setNewData(mTagsList);
            }
        });

        /** 监听回车键按下时间*/
        mEtSearchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                String keyword = mEtSearchView.getText().toString().trim();
                // Only the keyboard's search action triggers a search; other editor actions fall
                // through and return false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    /**显示购艺术fragment*/
                    mGouYiShuFragment = new GouYiShuFragment();
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame_category_content, mGouYiShuFragment).commit();
                    mGouYiShuFragment.startFromCategory();
                    // A keyword that is blank after trimming leaves parameters and tags untouched,
                    // so the search runs with the existing parameters only.
                    if (!TextUtils.isEmpty(keyword)){
                        mParamsMap.put("keyword", keyword);
                    }
                    mGouYiShuFragment.searchByKeyword((HashMap<String, Object>) mParamsMap);
                    mCategoryContent.setVisibility(View.GONE);

                    if (!TextUtils.isEmpty(keyword)) {
                        mTagsList.add(keyword);
                    }
                    mTagAdapter.setNewData(mTagsList);
                    // Collapses the search field after submitting; cancelSearch always yields
                    // false.
                    mIsStartAnima = cancelSearch();
                    mTagsLayout.setVisibility(View.VISIBLE);
                }
                // Returning false leaves the editor action unconsumed.
                return false;
            }
        });
        mCategoryList = new ArrayList<>();
        // The presenter must exist before initData calls loadData.
        setPresenter(new OriginalArtPresenter(this, getActivity()));
        initRecyclerView();

        return view;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the filter activity (REQUEST_CODE) that finished with result code 1
        // and carry an Intent are applied; anything else leaves the current parameters and tags
        // unchanged.
        if (data != null && resultCode == 1 && requestCode == REQUEST_CODE){
            Bundle extras = data.getExtras();
            SerializableMap paramsMap = (SerializableMap) extras.getSerializable("extra_filter_params");
            // The returned maps replace the fragment's maps outright, so earlier grid, keyword and
            // tag selections give way to the filter result.
            mParamsMap = paramsMap.getParamsMap();
            SerializableMap tagsMap = (SerializableMap) extras.getSerializable("extra_tags_params");
            mTagsMap = tagsMap.getValueDisAndBodyDisMap();
            Set<String> keySet = mParamsMap.keySet();
            Iterator<String> iterator = keySet.iterator();
            String minPrice = null;
            String maxPrice = null;
            String priceKey = null;
            String minSize = null;
            String maxSize = null;
            String sizeKey = null;

            // The first pass drops empty values through the iterator and records the combined
            // range entries; range keys are rewritten only after the loop, because changing the
            // map while iterating would throw ConcurrentModificationException.
            while (iterator.hasNext()){
                 String next = iterator.next();
                 // Every value is expected to be a String; a value of any other type would fail
                 // this cast.
                 String v = (String) mParamsMap.get(next);
                 if (TextUtils.isEmpty(v)){
                     iterator.remove();
                 }else if (next.equals("minSize-maxSize") || next.equals("minPrice-maxPrice")){
                     String value = (String) mParamsMap.get(next);
                     if (next.equals("minSize-maxSize")){
                         sizeKey = next;
                         boolean contains = value.contains("-");
                         if (contains){
                             // The limit -1 keeps trailing empty parts, so "10-50" gives "10" and
                             // "50" while "10-" gives "10" and "".
                             String[] split = value.split("-", -1);
                             minSize = split[0];
                             maxSize = split[1];
                         }
                     }
                     if (next.equals("minPrice-maxPrice")){
                         priceKey = next;
                         boolean contains = value.contains("-");
                         if (contains){
                             String[] split = value.split("-", -1);
                             minPrice = split[0];
                             maxPrice = split[1];
                         }
                     }
                 }
            }
            // A combined range is split into separate min and max parameters only when both ends
            // are non-empty; for "10-" the combined "minSize-maxSize" entry stays as it is.
            if (!TextUtils.isEmpty(sizeKey)){
                if (sizeKey.equals("minSize-maxSize")){
                    if (!TextUtils.isEmpty(minSize)){
                        if (!TextUtils.isEmpty(maxSize)){
                            mParamsMap.remove(sizeKey);
                            mParamsMap.put("minSize", minSize);
                            mParamsMap.put("maxSize", maxSize);
                        }
                    }
                }
            }
            if (!TextUtils.isEmpty(priceKey)){
                if (priceKey.equals("minPrice-maxPrice")){
                    if (!TextUtils.isEmpty(minPrice)){
                        if (!TextUtils.isEmpty(maxPrice)){
                            mParamsMap.remove(priceKey);
                            mParamsMap.put("minPrice", minPrice);
                            mParamsMap.put("maxPrice", maxPrice);
                        }
                    }
                }
            }
            // The tag bar is rebuilt from the filter's labels, in the map's iteration order.
            mTagsList.clear();
            for (String s : mTagsMap.keySet()) {
                mTagsList.add(s);
            }
            startGouYiShu();
            mTagAdapter.setNewData(mTagsList);
        }
    }

    /**
     * Each call replaces the content of frame_category_content with a new GouYiShuFragment using
     * mParamsMap and hides the category grid.
     */
    private void startGouYiShu() {
        /**显示购艺术fragment*/
        mGouYiShuFragment = new GouYiShuFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame_category_content, mGouYiShuFragment).commit();
        mGouYiShuFragment.startFromCategory();
        // The cast requires mParamsMap to be a HashMap, including the map taken from a filter
        // result.
        mGouYiShuFragment.searchByKeyword((HashMap<String, Object>) mParamsMap);
        mCategoryContent.setVisibility(View.GONE);
    }

    private void initRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), DEFAULT_SPAN_COUNT);
        mAdapter = new OriginalArtAdapter(R.layout.item_view_category, R.layout.item_view_category_header, mCategoryList);
        mRvCategoryList.setLayoutManager(layoutManager);
        // A 20dp spacing converted to pixels for the screen density is passed as both values of
        // the decoration.
        mRvCategoryList.addItemDecoration(new OriginArtItemDecoration(DensityUtil.dip2px(getContext(),20), DensityUtil.dip2px(getContext(),20)));
        mRvCategoryList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items without a ParamsBean, such as headers, have a null t and are ignored.
                OriginalArt.BodyBean.ParamsBean paramsBean = (OriginalArt.BodyBean.ParamsBean) mCategoryList.get(position).t;
                if (paramsBean == null) {
                    return;
                }
                mTagsList.add(paramsBean.getDisplayName());
                String value = paramsBean.getValue();
                String paramsName = null;
                // Scans every entry of mBodyMap for the tapped display name; if several lists
                // contain it, the last one iterated wins, and if none does, paramsName stays null.
                Set<Map.Entry<String, List<String>>> entrys = mBodyMap.entrySet();
                for (Map.Entry<String, List<String>> entry : entrys) {
                    List<String> listTags = entry.getValue();
                    if (listTags.contains(paramsBean.getDisplayName())){
                        paramsName = entry.getKey();
                    }
                }
                /**  添加列表标签 */
                mTagsMap.put(paramsBean.getDisplayName(),value);
                /** 构建请求参数*/
                if (position < 5){
                    // The parameter name depends on the item's position, in bands of five: 0–4
                    // category, 5–9 style, 10–14 theme, 15 and above keyword; for example position
                    // 7 stores the value under "style".
                    mParamsMap.put("category", value);
                }else if (position < 10){
                    mParamsMap.put("style", value);
                }else if (position < 15){
                    mParamsMap.put("theme", value);
                }else{
                    mParamsMap.put("keyword",value);
                }

                // Collapses the search field first if it is open.
                if (mIsStartAnima){
                    mIsStartAnima = cancelSearch();
                }
                // This search sends only the tapped parameter under the name found in mBodyMap,
                // not the accumulated mParamsMap.
                HashMap<String, Object> params = new HashMap<>();
                params.put(paramsName, value);

                /**显示购艺术fragment*/
                mGouYiShuFragment = new GouYiShuFragment();
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame_category_content, mGouYiShuFragment).commit();
                mGouYiShuFragment.startFromCategory();
                mGouYiShuFragment.searchByKeyword(params);
                mCategoryContent.setVisibility(View.GONE);
                //刷新标签列表
                mTagAdapter.setNewData(mTagsList);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadData();
    }

    @Override
    protected void onclickEvent(View view) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; unbinder is set in initView, so this depends on initView
        // having run.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_filter, R.id.iv_search, R.id.btn_look, R.id.tv_search_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search_cancel:
                // Collapsing the search field brings the tag bar back.
                mIsStartAnima = cancelSearch();
                mTagsLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_search:
                /** 先将标签布局隐藏*/
                mTagsLayout.setVisibility(View.GONE);
                mIsStartAnima = startSearchAnimation(mIvSearch);
                break;
            case R.id.tv_filter:
                startFilter();
                break;
            case R.id.btn_look:
                lookAround();
                break;
        }
    }

    @Override
    public void setPresenter(OriginalArtContact.Presenter presenter) {
        mPresenter = (OriginalArtPresenter) presenter;
    }

    @Override
    public void lookAround() {
        // Starts a search with the current parameters, then asks the new fragment to refresh.
        startGouYiShu();
        mGouYiShuFragment.onRefresh();
    }

    @Override
    public boolean startSearchAnimation(View view) {
        // The icon slides from its current left edge to 27dp in pixels; both ends are kept for
        // cancelSearch.
        mStartX = view.getLeft();
        mEndX = DensityUtil.dip2px(getActivity(), 27);
        ValueAnimator animator = getValueAnimator(mStartX, mEndX);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mTvFilter.setVisibility(View.INVISIBLE);
                mEtSearchView.setVisibility(View.VISIBLE);
                mCancelView.setVisibility(View.VISIBLE);
                /** 开始编辑框渐变动画*/
                alphaAnimation(0, 1);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Disables the icon while the field is open so another tap cannot restart the
                // slide; cancelSearch enables it again.
                mIvSearch.setEnabled(false);
                mEtSearchView.setFocusable(true);
                mEtSearchView.setFocusableInTouchMode(true);
                mEtSearchView.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Shows the keyboard once the field has focus.
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
        // The return value marks the search field as open.
        return true;
    }

    @NonNull
    private ValueAnimator getValueAnimator(float startX, float endX) {
        ValueAnimator animator = new ValueAnimator();
        animator = ValueAnimator.ofFloat(startX, endX);
        animator.setDuration(ANIMATION_DEFAULT_TIME);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame moves the icon horizontally to the animated x and requests a new
                // layout.
                float value = (float) animation.getAnimatedValue();
                mIvSearch.setX(value);
                mIvSearch.requestLayout();
            }
        });
        return animator;
    }

    @Override
    public boolean cancelSearch() {
        // Runs the slide in reverse, from the 27dp end back to the recorded start.
        ValueAnimator valueAnimator = getValueAnimator(mEndX,mStartX);
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                /** 隐藏编辑框*/
                alphaAnimation(1,0);
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getActivity().getWindow().peekDecorView().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The views are hidden only at the end so that the fade-out stays visible.
                mTvFilter.setVisibility(View.VISIBLE);
                mEtSearchView.setVisibility(View.INVISIBLE);
                mCancelView.setVisibility(View.INVISIBLE);
                mIvSearch.setEnabled(true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.start();
        // Always false, so callers clear mIsStartAnima.
        return false;
    }

    @Override
    public void setupData(List<OriginalArt> data) {
        // The field now points to the presenter's list, which grid taps index by position.
        mCategoryList = data;
        mAdapter.addData(data);
    }

    @Override
    public void loadData() {
        // The presenter returns its results through setupData and setParamsName.
        mPresenter.start();
    }

    @Override
    public void startFilter() {
        Intent intent = new Intent(getActivity(), OriginalFilterActivity.class);
        Bundle bundle = new Bundle();
        SerializableMap tagMap = new SerializableMap();
        // The current tag labels and values go to the filter activity; its result comes back in
        // onActivityResult under REQUEST_CODE.
        tagMap.setValueDisAndBodyDisMap(mTagsMap);
        bundle.putSerializable("extra_from_tags", tagMap);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void setupSearchResultData(List<ArtWorksBean> searchData) {
        // Requires that a search path has already created mGouYiShuFragment.
        mGouYiShuFragment.refreshSearchData(searchData);
    }

    @Override
    public void setParamsName(HashMap<String, List<String>> map) {
        mBodyMap = map;
    }

    private ValueAnimator alphaAnimation(float start,float end) {
        ValueAnimator editAnimator = new ValueAnimator();
        editAnimator = ValueAnimator.ofFloat(start, end);
        editAnimator.setDuration(ANIMATION_DEFAULT_TIME);
        editAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // One animated value drives both the field's vertical scale and the cancel text's
                // alpha, from 0 to 1 when opening and 1 to 0 when closing.
                Float animatedFraction = (Float) animation.getAnimatedValue();
                mEtSearchView.setScaleY(animatedFraction);
                mCancelView.setAlpha(animatedFraction);
            }
        });
        // Started at once; callers ignore the returned animator.
        editAnimator.start();
        return editAnimator;
    }
}
