/*
 * Filter screen that edits two maps kept under the same keys: a values map holding what is sent
 * back for each filter, and a display-name map holding the label shown as a removable tag. Both
 * maps arrive as SerializableMap extras and are read in dealLogicBeforeInitView, before initView
 * builds the tags from the label map. The presenter's callbacks fill the category list, the
 * per-category parameter lists and the artist list. Picking a category swaps in either the artist
 * fragment or the parameter fragment, and their callbacks write to both maps, rebuild the tags and
 * notify the list adapter. The confirm button returns both maps through setResult.
 */
package com.soltevik.android.ui.activity.category;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.soltevik.android.R;
import com.soltevik.android.api.entity.category.FilterParams;
import com.soltevik.android.api.entity.category.ParamsBean;
import com.soltevik.android.api.entity.category.SerializableMap;
import com.soltevik.android.api.presenter.FilterPresenter;
import com.soltevik.android.cangyishu.sidebar.User;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.ui.adapter.OriginalFilterAdapter;
import com.soltevik.android.ui.contact.FilterContact;
import com.soltevik.android.ui.fragment.filter.ArtistFragment;
import com.soltevik.android.ui.fragment.filter.FilterTypeFragment;
import com.soltevik.android.util.StringUtil;
import com.soltevik.android.view.TextViewForPingFang;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 筛选
 */

public class FilterActivity extends BaseActivity implements FilterContact.View, ArtistFragment
        .OnArtistsChoosedListener
{
    /**
     * Bundle keys for the values map and the label map; the same keys are used for the incoming
     * extras and for the returned result.
     */
    public static final String EXTRA_FILTER_PARAMS = "extra_filter_params";
    public static final String EXTRA_TAGS_PARAMS = "extra_tags_params";
    public static final String TAG = FilterActivity.class.getSimpleName();
    public static final String BUNDLE_BODY_BEAN = "bundle_body_bean";
    public static final String BUNDLE_PARAMS_MAP = "bundle_params_map";
    public static final String BUNDLE_ARTISTS_BEAN = "bundle_artists_bean";
    public static final String EXTRA_FROM_TAGS = "extra_from_tags";
    /**
     * Only the confirm button calls setResult with this code; back finishes without setting a
     * result.
     */
    public static final int RESULT_CODE = 1;
    private OriginalFilterAdapter mAdapter;
    private FilterPresenter mPresenter;
    /**
     * Category header rows; onSelectCategory and the reset button index it by adapter position.
     */
    private List<FilterParams.BodyBean> mFilterParams;
    /**
     * Parameter lists per category, read by the same position as the header rows; it stays empty
     * until setupBodyData runs.
     */
    private List<FilterParams.BodyBean> mBodyBeanList;
    private TagAdapter<String> mTagAdapter;
    private FilterTypeFragment mFragment;
    private ArtistFragment mArtistFragment;
    /**
     * Backing list of mTagAdapter, rebuilt from mDisplayNameMap's values by setNewTags.
     */
    private List<String> mTagsList = new ArrayList<>();
    private String mType;
    @BindView(R.id.tfl_filter)
    TagFlowLayout mTagLayout;
    @BindView(R.id.rv_filter_params)
    RecyclerView mRvFilterParams;
    @BindView(R.id.r_iv_back)
    ImageView mIvBack;
    @BindView(R.id.btn_filter_reset)
    Button mTvReset;
    @BindView(R.id.r_tv_title)
    TextViewForPingFang mTvTitle;
    public String mChooseName = "";
    private ArrayList<User> mUsers = new ArrayList<>();
    /**
     * Position of the category whose fragment is shown; -1 until the first fragment opens.
     */
    public int mCurrentPosition = -1;
    /**
     * Filter key to request value; a price or size range also stores an empty placeholder under
     * "minPrice-maxPrice" or "minSize-maxSize", next to the separate min and max keys.
     */
    private Map<String, Object> mValuesMap = new HashMap<>();
    /**
     * Same keys mapped to tag labels; the LinkedHashMap keeps the tags in the order the filters
     * were added.
     */
    private Map<String, String> mDisplayNameMap = new LinkedHashMap<>();

    /**
     * The screen's type is taken from valuesMap's "type" entry inside initIntent; both maps must
     * be non-null, since toString is called on valuesMap here.
     */
    public static void startActivity(FragmentActivity activity, String type, int requestCode,
                                     Map<String, Object> map,Map<String, String> tagsMap) {
        Log.d(TAG, "startFilterActivity: "+map.toString());
        activity.startActivityForResult(initIntent(activity, map, tagsMap) ,requestCode);
    }

    public static void startActivity(Fragment fragment,String type,
                                     int requestCode, Map<String, Object> valuesMap,Map<String,
            String> tagsMap) {
        Log.d(TAG, "startFilterActivity: "+valuesMap.toString());
        fragment.startActivityForResult(initIntent(fragment.getActivity(), valuesMap, tagsMap) ,
                requestCode);
    }

    /**
     * The "type" entry is cast to String, so the map must hold a String or null there; both maps
     * are wrapped in SerializableMap to travel in the Bundle.
     */
    private static Intent initIntent(FragmentActivity context,Map<String, Object> valuesMap,Map<String, String> tagsMap){
        Intent intent =new Intent(context,FilterActivity.class);
        intent.putExtra("type",(String)valuesMap.get("type"));
        Bundle bundle = new Bundle();
        SerializableMap serializableMapStringObject = new SerializableMap();
        serializableMapStringObject.setParamsMap(valuesMap);
        bundle.putSerializable(EXTRA_FILTER_PARAMS,serializableMapStringObject);
        SerializableMap serializableMapStringString = new SerializableMap();
        serializableMapStringString.setValueDisAndBodyDisMap(tagsMap);
        bundle.putSerializable(EXTRA_TAGS_PARAMS,serializableMapStringString);
        intent.putExtras(bundle);

        return intent;
    }

    @Override
    public void onClickEvent(View view) {

    }

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_original_filter);
        ButterKnife.bind(this);
    }

    @Override
    public void dealLogicBeforeInitView() {
        // This must run before initView, because initTagLayout builds the initial tags from
        // mDisplayNameMap; a missing extra leaves the field's empty map in place.
        mType = getIntent().getStringExtra("type");
        SerializableMap serializableMapStringObject =  (SerializableMap)getIntent()
                .getExtras().getSerializable(EXTRA_FILTER_PARAMS);
        SerializableMap serializableMapStringString =  (SerializableMap)getIntent()
                .getExtras().getSerializable(EXTRA_TAGS_PARAMS);
        if (serializableMapStringObject != null) {
            mValuesMap = serializableMapStringObject.getParamsMap();
        }
        Log.d(TAG, "dealLogicBeforeInitView: "+mType);

        if (serializableMapStringString!= null) {
            mDisplayNameMap = serializableMapStringString.getValueDisAndBodyDisMap();
            Log.d(TAG, "dealLogicBeforeInitView: "+serializableMapStringString.getValueDisAndBodyDisMap().toString());
        }
    }

    @Override
    public void initView() {
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitle.setText("筛选");

        initTagLayout();
        initRecyclerView();
    }

    @Override
    public void replaceContent() {

    }

    @Override
    public void dealLogicAfterInitView() {
        // An empty list makes initFilterTypeFragment's bounds check return early until
        // setupBodyData supplies real data.
        mBodyBeanList = new ArrayList<>();
        setPresenter(new FilterPresenter(this,this));
        mPresenter.loadData(mType);
        // Passes the incoming values to the category adapter straight away, before any presenter
        // callback arrives.
        mAdapter.notiParamsChange(mValuesMap);
    }

    @Override
    public void setPresenter(FilterContact.Presenter presenter) {
        mPresenter = (FilterPresenter) presenter;
    }

    @Override
    public void setupFilterData(List<FilterParams.BodyBean> headerBean) {
        // The header list is added to the adapter, and row 0 is selected to match the fragment
        // that setupArtistsData opens at position 0.
        mFilterParams = headerBean;
        mAdapter.addData(headerBean);
        mAdapter.setSelectionPosition(0);
    }

    @Override
    public void setupBodyData(List<FilterParams.BodyBean> body) {
        mBodyBeanList = body;

    }

    @Override
    public void setupArtistsData(List<User> user) {
        // The cast requires the presenter to deliver an ArrayList.
        mUsers = (ArrayList<User>) user;
        // The first fragment depends on the screen type: "Collection" opens the artist picker at
        // position 0, and any other type opens the parameter list of category 0.
        if (mType.equals("Collection")) {
            initArtistFragment(0);
        }else {
            initFilterTypeFragment(0);
        }
    }

    @Override
    public void loadArtistsData() {
        mPresenter.loadArtistsData(mType);
    }

    @Override
    public void initTagLayout() {
        final LayoutInflater mInflater = LayoutInflater.from(this);
        // The adapter wraps mTagsList itself, so setNewTags only needs to refill that list and
        // call notifyDataChanged.
        mTagAdapter = new TagAdapter<String>(mTagsList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View rootView = mInflater.inflate(R.layout.item_filter_tag, mTagLayout, false);
                TextView tv = (TextView) rootView.findViewById(R.id.tv_original_tag);
                tv.setText(s);
                return rootView;
            }
        };
        mTagLayout.setAdapter(mTagAdapter);
        mTagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tapping a tag removes that filter from both maps; the tag area is hidden once no
                // tags remain.
                String item = mTagsList.get(position);
                deleteTag(item);
                if (mTagsList.isEmpty() || mTagsList.size() <= 0) {
                    mTagLayout.setVisibility(View.GONE);
                }
                return false;
            }
        });
        // Restores tags for filters already chosen by the caller.
        if (!mDisplayNameMap.isEmpty()) {
            setNewTags();
        }
    }

    private void deleteTag(String item) {
        //  获取key
        String deleteKey = "";
        // Reverse lookup from label to key. If several keys share the same label, the last one in
        // map order wins.
        for (Map.Entry<String, String> entry : mDisplayNameMap.entrySet()) {
            if (entry.getValue().equals(item)) {
                deleteKey = entry.getKey();
            }
        }
        Log.d(TAG, "deleteTag: "+deleteKey);

        // 去key数据
        switch (deleteKey) {
            // A range tag also removes the separate min and max keys that onEditPriceOrSize
            // stored, not only the placeholder key.
            case "minPrice-maxPrice": {
                if (mValuesMap.containsKey("maxPrice")) {
                    mValuesMap.remove("maxPrice");
                }
                if (mValuesMap.containsKey("minPrice")) {
                    mValuesMap.remove("minPrice");
                }
                mValuesMap.remove("minPrice-maxPrice");
                break;
            }
            case "minSize-maxSize": {
                if (mValuesMap.containsKey("minSize")) {
                    mValuesMap.remove("minSize");
                }
                if (mValuesMap.containsKey("maxSize")) {
                    mValuesMap.remove("maxSize");
                }
                mValuesMap.remove("minSize-maxSize");
                break;
            }
            default: {
                mValuesMap.remove(deleteKey);
            }
        }

        mDisplayNameMap.remove(deleteKey);
        mTagsList.remove(item);
        mTagAdapter.notifyDataChanged();
        // The maps change first, then the tag list and the adapter are told, so both redraw from
        // the updated state.
        mAdapter.notiParamsChange(mValuesMap);

        // An artist filter is cleared through the artist fragment. Any other key clears every
        // choosed flag of the category whose name equals the key, and redraws the parameter
        // fragment if one exists.
        if (deleteKey.equals("artistname")) {
            if (mArtistFragment != null) {
                mArtistFragment.resetSelectedArtist();
            }
        }else {
            for (FilterParams.BodyBean bean : mBodyBeanList) {
                if (bean.getName()
                        .equals(deleteKey))
                {
                    for (ParamsBean paramsBean : bean.getParams()) {
                        paramsBean.setChoosed(false);
                    }
                    if (mFragment != null) {
                        mFragment.changeAdapter(bean);
                    }
                }
            }
        }
    }

    @Override
    public void initRecyclerView() {
        mFilterParams = new ArrayList<>();
        // The cast holds because the list was created as an ArrayList on the line before.
        mAdapter = new OriginalFilterAdapter(R.layout.item_filter_params,
                (ArrayList<FilterParams
                .BodyBean>) mFilterParams);
        mRvFilterParams.setLayoutManager(new LinearLayoutManager(this));
        mRvFilterParams.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onSelectCategory(adapter, position);
            }
        });
    }

    /**
     * 选择类目
     * @param adapter
     * @param position
     */
    private void onSelectCategory(BaseQuickAdapter adapter, int position) {
        // The highlight moves before the empty check, so a tap still selects the row when no
        // header data has loaded.
        mAdapter.setSelectionPosition(position);
        if (mFilterParams == null || mFilterParams.size() <= 0) {
            return;
        }

        // A header whose index is 30 opens the artist picker; every other header opens the
        // parameter list for that position.
        if (mFilterParams.get(position).getIndex()== 30) {
            initArtistFragment(position);
        }else {
            initFilterTypeFragment(position);
        }
    }

    /**
     * 加载筛选类型页面
     * @param position
     */
    private void initFilterTypeFragment(final int position) {
        // A new fragment is assigned before the bounds check, so mFragment refers to it even when
        // no body data exists at this position and nothing is shown.
        mFragment = new FilterTypeFragment();

        if (position >= mBodyBeanList.size()) {
            return;
        }
        final FilterParams.BodyBean mBodyBean = mBodyBeanList.get(position);
        Bundle args = new Bundle();
        SerializableMap serializableMap = new SerializableMap();
        // The fragment receives the current values map together with the category's parameter
        // bean.
        serializableMap.setParamsMap(mValuesMap);
        args.putSerializable(BUNDLE_BODY_BEAN,mBodyBean);
        args.putSerializable(BUNDLE_PARAMS_MAP,serializableMap);
        mFragment.setArguments(args);
        // commitAllowingStateLoss lets the replace go through even after the activity's state has
        // been saved, instead of throwing.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_filter_content, mFragment)
                .commitAllowingStateLoss();
        // 保存当前位置
        mCurrentPosition = position;
        // Marks the parameter whose label matches the stored tag for this category, so an earlier
        // choice shows as selected.
        paramsIsChoosed(mBodyBean, mBodyBean.getName());
        mFragment.setOnParamsChoosedListener(new FilterTypeFragment.OnParamsChoosedListener() {
            @Override
            public void onParamsChoosedListener(int paramsChoosedPosition, String choosedParams) {
                Log.d(TAG, "onParamsChoosedListener: " +choosedParams);
                String index = "";
                String deleteString = null;
                List<ParamsBean> params = mBodyBean.getParams();
                int size = params.size();
                for (int i = 0; i < size; i++) {
                        if (i == paramsChoosedPosition && !choosedParams.isEmpty()) {
                            params.get(i).setChoosed(true);
                        }else if (i == paramsChoosedPosition && choosedParams.isEmpty()) {
                            params.get(i).setChoosed(false);
                            deleteString = params.get(i).getDisplayName();
                        }else {
                            params.get(i).setChoosed(false);
                        }
                    }
                index = mBodyBean.getName();

                ParamsBean paramsBean = params.get(paramsChoosedPosition);
                String value = paramsBean.getValue();
                String displayName = paramsBean.getDisplayName();
                mValuesMap.put(index,value);
                mDisplayNameMap.put(index, displayName);
                if (mFragment != null) {
                    mFragment.changeAdapter(mBodyBean);
                }
                mAdapter.notiParamsChange(mValuesMap);
                setNewTags();
                if (choosedParams.isEmpty()) {
                    deleteTag(deleteString);
                }
            }

            @Override
            public void onEditPriceOrSize(String paramsType, String minValue, String maxValue,
                                          String pos)
            {
                // Builds the price tag label. Both bounds give "￥min - ￥max", only max gives
                // "￥max以下", and only min gives "￥min以上", each amount formatted by
                // StringUtil.addComma. When both are empty, nothing is written and earlier values
                // stay.
                if (paramsType.equals("minPrice-maxPrice")) {
                    StringBuffer contentBuffer = new StringBuffer();
                    if (!minValue.isEmpty() && !maxValue.isEmpty()) {
                        contentBuffer.append("￥");
                        contentBuffer.append(StringUtil.addComma(minValue));
                        contentBuffer.append(" - ");
                        contentBuffer.append("￥");
                        contentBuffer.append(StringUtil.addComma(maxValue));
                    }else if (minValue.isEmpty() && !maxValue.isEmpty()) {
                        contentBuffer.append("￥");
                        contentBuffer.append(StringUtil.addComma(maxValue));
                        contentBuffer.append("以下");
                    }else if (!minValue.isEmpty() && maxValue.isEmpty()) {
                        contentBuffer.append("￥");
                        contentBuffer.append(StringUtil.addComma(minValue));
                        contentBuffer.append("以上");
                    }
                    if (!minValue.isEmpty() || !maxValue.isEmpty()) {
                        mDisplayNameMap.put(paramsType,contentBuffer.toString());
                        // The placeholder key lets deleteTag find the range through the label map.
                        // It is stored as an empty value, so handlerPriceAndSize leaves it alone
                        // and the separate min and max keys carry the numbers.
                        mValuesMap.put("minPrice-maxPrice","");
                    }
                    if (!minValue.isEmpty()) {
                        mValuesMap.put("minPrice",minValue);
                    }
                    if (!maxValue.isEmpty()) {
                        mValuesMap.put("maxPrice",maxValue);
                    }
                }else if (paramsType.equals("minSize-maxSize")) {
                    // The same scheme for size: "mincm-maxcm", "maxcm以下" or "mincm以上", with the
                    // placeholder "minSize-maxSize" and the separate minSize and maxSize keys.
                    StringBuffer contentBuffer = new StringBuffer();
                    if (!minValue.isEmpty() && !maxValue.isEmpty()) {
                        contentBuffer.append(minValue);
                        contentBuffer.append("cm");
                        contentBuffer.append("-");
                        contentBuffer.append(maxValue);
                        contentBuffer.append("cm");
                    }else if (minValue.isEmpty() && !maxValue.isEmpty()) {
                        contentBuffer.append(maxValue);
                        contentBuffer.append("cm以下");
                    }else if (!minValue.isEmpty() && maxValue.isEmpty()) {
                        contentBuffer.append(minValue);
                        contentBuffer.append("cm以上");
                    }
                    if (!minValue.isEmpty() || !maxValue.isEmpty()) {
                        mDisplayNameMap.put(paramsType,contentBuffer.toString());
                        mValuesMap.put("minSize-maxSize","");
                    }
                    if (!minValue.isEmpty()) {
                        mValuesMap.put("minSize",minValue);
                    }
                    if (!maxValue.isEmpty()) {
                        mValuesMap.put("maxSize",maxValue);
                    }
                }
                setNewTags();

                mAdapter.notiParamsChange(mValuesMap);
            }
        });
    }


    /**
     * 获取已经选中的分类
     * @param mBodyBean
     * @param bodyDisName
     */
    private void paramsIsChoosed(FilterParams.BodyBean mBodyBean, String bodyDisName) {
        if (mDisplayNameMap.containsKey(bodyDisName)) {
            List<ParamsBean> params = mBodyBean.getParams();
            for (ParamsBean paramsBean : params) {
                if (paramsBean.getDisplayName().equals(mDisplayNameMap.get(bodyDisName))) {
                    paramsBean.setChoosed(true);
                    if (mFragment != null) {
                        mFragment.changeAdapter(mBodyBean);
                    }
                }
            }
        }
    }

    /**
     * 加载藝術家和然選擇
     * @param position
     */
    private void initArtistFragment(int position) {
        mArtistFragment = ArtistFragment.newInstance();
        Bundle args = new Bundle();
        // Artists are matched to the stored artist tag by trimmed name, and the selection flags
        // are set on the shared mUsers objects before they are put in the arguments.
        if (mDisplayNameMap.containsKey("artistname")) {
            for (User user : mUsers) {
                if (user.getName().trim().equals(mDisplayNameMap.get("artistname").trim())){
                    user.setSelect(true);
                }
            }
        }
        args.putSerializable(BUNDLE_ARTISTS_BEAN,mUsers);
        mArtistFragment.setArguments(args);
        mArtistFragment.setOnArtistsChoosedListener(this);
        // 保存当前位置
        mCurrentPosition = position;
        // Unlike the parameter fragment, this uses commit(), which throws if the activity's state
        // has already been saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_filter_content, mArtistFragment)
                .commit();
    }

    /**
     * 艺术家名字被选中回调
     * @param choosedPosition
     * @param artistName
     */
    @Override
    public void onArtistChoosedListener(int choosedPosition, String artistName) {
        // A negative position means the artist was deselected, so the name and both "artistname"
        // entries are cleared.
        if (choosedPosition >= 0) {
            mChooseName = artistName;
            mDisplayNameMap.put("artistname",mChooseName);
            mValuesMap.put("artistname",artistName);
        }else {
            mChooseName = "";
            if (mDisplayNameMap.containsKey("artistname")) {
                mDisplayNameMap.remove("artistname");
            }
            if (mValuesMap.containsKey("artistname")) {
                mValuesMap.remove("artistname");
            }
        }
        mAdapter.notiParamsChange(mValuesMap);
        setNewTags();
    }

    /**
     * 设置新标签
     */
    private void setNewTags() {
        // The tags are rebuilt in the label map's order; this method only shows the tag area and
        // never hides it.
        mTagsList.clear();
        mTagsList.addAll(mDisplayNameMap.values());
        if (!mTagsList.isEmpty() && mTagsList.size() > 0) {
            mTagLayout.setVisibility(View.VISIBLE);
        }
        mTagAdapter.notifyDataChanged();
    }

    @Override
    @OnClick({R.id.r_iv_back, R.id.btn_filter_down, R.id.btn_filter_reset})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_filter_down: {

                // The type is put back into the values map because the reset button clears it,
                // then any non-empty range placeholders are split into min and max before both
                // maps are returned.
                mValuesMap.put("type",mType);
                mValuesMap = handlerPriceAndSize(mValuesMap);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                SerializableMap serializableMapObject = new SerializableMap();
                serializableMapObject.setParamsMap(mValuesMap);
                bundle.putSerializable(EXTRA_FILTER_PARAMS,serializableMapObject);
                SerializableMap serializableMapString = new SerializableMap();
                serializableMapString.setValueDisAndBodyDisMap(mDisplayNameMap);
                bundle.putSerializable(EXTRA_TAGS_PARAMS,serializableMapString);
                intent.putExtras(bundle);
                setResult(RESULT_CODE,intent);
                getTypeString();
                finish();
                break;
            }
            // Finishes without setResult, so the caller gets the default result and its own maps
            // stay unchanged.
            case R.id.r_iv_back: {
                getTypeString();
                finish();
                break;
            }
            // Clears both maps, every choosed flag and the artist selection, then reopens category
            // 0 through onSelectCategory so the fragment redraws with nothing selected.
            case R.id.btn_filter_reset: {
                getTypeString();
                mDisplayNameMap.clear();
                setNewTags();
                mValuesMap.clear();

                mAdapter.notiParamsChange(mValuesMap);
                mCurrentPosition = 0;
                // Categories with a null parameter list are skipped.
                int size = mBodyBeanList.size();
                for (int i = 0; i < size; i++) {
                    if (mBodyBeanList.get(i).getParams() != null) {
                        int paramsSize = mBodyBeanList.get(i).getParams().size();
                        for (int j = 0; j < paramsSize; j++) {

                                mBodyBeanList.get(i).getParams().get(j).setChoosed(false);
                        }

                    }

                }

                mAdapter.setNewData(mFilterParams);
                mAdapter.setSelectionPosition(0);
                if (mArtistFragment != null) {
                    mArtistFragment.resetSelectedArtist();
                }
                onSelectCategory(mAdapter, mCurrentPosition);
                break;
            }
        }
    }

    /**
     * Maps the three known types to their titles and returns null for any other type.
     */
    private String getTypeString() {
        if (mType.equals("Original")) {
            return "原创艺术";
        }else if (mType.equals("Collection")) {
            return "名作收藏";
        }else if (mType.equals("Print")) {
            return "造艺";
        }
        return null;
    }

    /**
     * 把价格和尺寸区间拆分为最小值和最大值
     * @param map
     * @return
     */
    private Map<String, Object> handlerPriceAndSize(Map<String, Object> map) {
        if (map.containsKey("minPrice-maxPrice")) {
            String value = (String) map.get("minPrice-maxPrice");
            if (!TextUtils.isEmpty(value)) {
                String[] split = value.split("-");
                map.put("minPrice",split[0]);
                map.put("maxPrice",split[1]);
            }

        }

        if (map.containsKey("minSize-maxSize")) {
            String value = (String) map.get("minSize-maxSize");
            // Returning here skips only the size split, since the price split has already been
            // done.
            if (TextUtils.isEmpty(value)) {
                return map;
            }
            String[] split = value.split("-");
            map.put("minSize",split[0]);
            map.put("maxSize",split[1]);
        }
        return map;
    }
}
