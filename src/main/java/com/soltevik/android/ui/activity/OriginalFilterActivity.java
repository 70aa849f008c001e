/*
 * Runs a filter screen with three parts: a RecyclerView of filter categories, a content frame, and
 * a flow layout of tags for the current choices. The content frame shows the artist picker for row
 * 0, or a FilterTypeFragment for body bean (row − 1). Fragment callbacks and tag taps all edit
 * four shared structures together: params (request values by body name), displayNameMap (row to
 * tag text), mValueDisAndBodyDisMap (tag text to category display name) and position_list (rows
 * holding a choice). After each change, setNewTags rebuilds the visible tags from displayNameMap.
 * The done button hands params and the tag map back to the caller and finishes.
 */
package com.soltevik.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.soltevik.android.R;
import com.soltevik.android.api.RetrofitHelper;
import com.soltevik.android.api.presenter.FilterPresenter;
import com.soltevik.android.api.service.AppConfigService;
import com.soltevik.android.cangyishu.sidebar.User;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.ui.adapter.OriginalFilterAdapter;
import com.soltevik.android.ui.contact.FilterContact;
import com.soltevik.android.ui.fragment.filter.ArtistFragment;
import com.soltevik.android.ui.fragment.filter.FilterTypeFragment;
import com.soltevik.android.ui.model.OriginFilterParams;
import com.soltevik.android.api.entity.category.SerializableMap;
import com.soltevik.android.util.DensityUtil;
import com.soltevik.android.view.TextViewForPingFang;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Acts as the presenter's view, receiving category names, body beans and artists, and as the
 * artist fragment's listener.
 */
public class OriginalFilterActivity extends BaseActivity implements FilterContact.View,
            ArtistFragment.OnArtistsChoosedListener {
    @BindView(R.id.rv_filter_params)
    RecyclerView mRvFilterParams;
    @BindView(R.id.btn_filter_down)
    Button mBtnFilterDown;
    @BindView(R.id.header_iv_back)
    ImageView mIvBack;
    @BindView(R.id.header_tv_right)
    TextViewForPingFang mTvReset;
    @BindView(R.id.header_tv_title)
    TextViewForPingFang mTvTitle;
    @BindView(R.id.frame_filter_content)
    FrameLayout mFrameContent;
    @BindView(R.id.tfl_filter)
    TagFlowLayout mTagLayout;

    public static final int RESULT_CODE = 1;
    public static final String TAG = OriginalFilterActivity.class.getSimpleName();
    private FilterPresenter mPresenter;
    /**
     * Category names shown as rows; row 0 is the artist row, and the other rows line up with
     * mBodyBeanList shifted by one.
     */
    private List<String> mFilterParams;
    /**
     * Category beans whose ParamsBean choosed flags are flipped in place, so a fragment refreshed
     * with the same bean sees the current marks.
     */
    private List<OriginFilterParams.BodyBean> mBodyBeanList;
    private OriginalFilterAdapter mAdapter;
    /**
     * Backing list of mTagAdapter; any change here needs notifyDataChanged before the flow layout
     * redraws.
     */
    private List<String> mTagsList;
    /**
     * Latest category fragment; tag clicks and choice callbacks refresh it through changeAdapter.
     */
    private FilterTypeFragment mFragment;
    private TagAdapter<String> mTagAdapter;
    public static final String EXTRA_FILTER_PARAMS = "extra_filter_params", EXTRA_TAGS_PARAMS = "extra_tags_params";
    public static final String EXTRA_FROM_TAGS = "extra_from_tags", BUNDLE_PARAMS_MAP = "bundle_params_map",
            BUNDLE_BODY_BEAN = "bundle_body_bean", BUNDLE_ARTISTS_BEAN = "bundle_artists_bean";
    /**
     * Row indices held as strings, such as "0" or "3", passed to the adapter to mark rows that
     * have a choice.
     */
    public ArrayList<String> position_list;
    /**
     * Request values keyed by body name plus "artistname"; most updates only replace keys that are
     * already present, so the presenter must seed them first.
     */
    public HashMap<String, Object> params;
    private ArtistFragment mArtistFragment;
    public String mChooseName;
    private ArrayList<User> mUsers;
    /**
     * Row whose fragment is showing. It stays -1 until a row is tapped or reset runs.
     */
    public int mCurrentPosition;
    /**
     * Maps a row index to the text of its tag; price or size rows store formatted text such as
     * "￥200 - ￥800".
     */
    private HashMap<Integer, String> displayNameMap;
    /**
     * Maps tag text back to its category display name; removeAlreadyExists uses it to keep at most
     * one value tag per category.
     */
    private HashMap<String, String> mValueDisAndBodyDisMap;

    /**
     * Collections are created here so they exist before any lifecycle callback or fragment
     * listener touches them.
     */
    public OriginalFilterActivity() {
        mTagsList = new ArrayList<>();
        position_list = new ArrayList<>();
        params = new HashMap<>();
        mChooseName = "";
        mUsers = new ArrayList<>();
        mCurrentPosition = -1;
        displayNameMap = new HashMap<>();
        mValueDisAndBodyDisMap = new HashMap<>();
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

    }

    @Override
    public void initView() {
        mIvBack.setVisibility(View.VISIBLE);
        mTvReset.setVisibility(View.VISIBLE);
        mTvReset.setText("重置");
        mTvTitle.setText("筛选");
        initTagLayout();
        initRecyclerView();
    }

    /**
     * Requests categories and artists from the presenter, then seeds the tag list from the
     * caller's previous tag map. Only the keys are used as tag text.
     */
    @Override
    public void dealLogicAfterInitView() {
        mBodyBeanList = new ArrayList<>();
        AppConfigService server = RetrofitHelper.getInstance(this).getServer();
        setPresenter(new FilterPresenter(this, server));
        mPresenter.loadData();
        mPresenter.loadArtistsData();
        // Reads the map the caller passes under EXTRA_FROM_TAGS; the done button returns the same
        // shape under EXTRA_TAGS_PARAMS.
        SerializableMap fromTagsMap = (SerializableMap) getIntent().getSerializableExtra(EXTRA_FROM_TAGS);
        Map<String, String> tagsMap = fromTagsMap.getValueDisAndBodyDisMap();
        if( tagsMap != null) {
            for (Map.Entry<String, String> entry : tagsMap.entrySet()) {
                mTagsList.add(entry.getKey());
            }
        }
    }

    @Override
    public void setPresenter(FilterContact.Presenter presenter) {
        mPresenter = (FilterPresenter) presenter;
    }

    /**
     * Appends the category rows, highlights row 0, and builds params from the names and whatever
     * body beans are held at this moment.
     */
    @Override
    public void setupData(List<String> data) {
        mFilterParams = data;
        mAdapter.addData(data);
        mAdapter.setSelectionPosition(0);
        params = mPresenter.initParamsMap(data, mBodyBeanList);
    }

    @Override
    public void replaceContent() {

    }

    /**
     * Shows the artist picker as the first content. It leaves mCurrentPosition at −1, unlike
     * initArtistFragment.
     */
    @Override
    public void initFragment() {
        mArtistFragment = ArtistFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_ARTISTS_BEAN, mUsers);
        mArtistFragment.setArguments(bundle);
        mArtistFragment.setOnArtistsChoosedListener(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_filter_content, mArtistFragment).commit();
    }

    @Override
    public void setupBodyData(List<OriginFilterParams.BodyBean> data) {
        mBodyBeanList = data;
    }

    /**
     * The cast expects the presenter to deliver an ArrayList, because the list is put into the
     * bundle as Serializable.
     */
    @Override
    public void setupArtistsData(List<User> data) {
        mUsers = (ArrayList<User>) data;
        initFragment();
    }

    /**
     * Formats range tags for display, and lets a tapped tag undo its choice in every shared
     * structure.
     */
    @Override
    public void initTagLayout() {
        final LayoutInflater inflater = LayoutInflater.from(this);
        mTagAdapter = new TagAdapter<String>(mTagsList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                int paddingTop = DensityUtil.dip2px(parent.getContext(), 6f);
                int paddingBottom = DensityUtil.dip2px(parent.getContext(), 12f);
                // The padding is set on the whole flow layout, not on the tag view, and each
                // getView call sets it again.
                parent.setPadding(0, paddingTop, 0, paddingBottom);

                // Turns an open-ended range into words: "0-500" shows as "500以下" and "300-0" shows
                // as "300以上". A closed range such as "200-800" is left as it is.
                if( s.contains("-")) {
                    String[] split = s.split("-");
                    String min = split[0];
                    String max = split[1];
                    if( min.equals("0")) {
                        s = max + "以下";
                    }
                    if( max.equals("0")) {
                        s = min + "以上";
                    }
                }

                View view = inflater.inflate(R.layout.item_filter_tag, mTagLayout, false);
                TextView mTagView = (TextView) view.findViewById(R.id.tv_original_tag);
                mTagView.setText(s);
                return view;
            }
        };
        mTagLayout.setAdapter(mTagAdapter);
        // Finds the row that owns the tapped tag, clears that row's choice, then drops the tag and
        // re-marks the rows.
        mTagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String name = mTagsList.get(position);
                // −2 means no row matched. A −1 key can appear when onEditPriceOrSize does not
                // find its display name among the rows.
                int index = -2;
                // If several rows share the same tag text, the last one met in HashMap order wins.
                for( Map.Entry<Integer, String> entries : displayNameMap.entrySet()) {
                    if( name.equals(entries.getValue())) {
                        index = entries.getKey();
                    }
                }
                // Removing a key that is not present leaves the maps unchanged.
                displayNameMap.remove(index);
                mValueDisAndBodyDisMap.remove(name);
                // Index 0 and -1 are both treated as artist choices.
                if( index == 0 || index == -1) {
                    // position_list holds Strings, so this is remove(Object) and drops the first
                    // "0" entry, not the element at index 0.
                    position_list.remove("0");
                    params.remove("artistname");
                    params.put("artistname", "");
                    mArtistFragment.resetSelectedArtist();
                } else {
                    // Rows from 1 upward map to mBodyBeanList[index − 1]; for example, tag row 3
                    // clears the third body bean's flags.
                    OriginFilterParams.BodyBean bodyBean = mBodyBeanList.get(index - 1);
                    String body_name = bodyBean.getName();
                    List<OriginFilterParams.BodyBean.ParamsBean> ParamsBeanList = bodyBean.getParams();
                    for( OriginFilterParams.BodyBean.ParamsBean b : ParamsBeanList) {
                        b.setChoosed(false);
                    }
                    // 然后使params 对应的参数值为空
                    params.remove(body_name);
                    params.put(body_name, "");
                    // Only the category currently on screen needs its fragment redrawn to clear
                    // its marks.
                    if( mCurrentPosition == index) {
                        mFragment.changeAdapter(bodyBean);
                    }

                    position_list.remove(index + "");
                    position_list.remove(String.valueOf(index));
                }
                // position is an int here, so this removes by index and matches the tag the flow
                // layout reported.
                mTagsList.remove(position);
                mTagAdapter.notifyDataChanged();
                mAdapter.setChoosedItem(position_list);
                // Returning false lets the flow layout go on with its own handling of the tap.
                return false;
            }
        });
    }

    /**
     * Each row tap swaps the content frame. Row 0 opens the artist picker, and other rows open a
     * FilterTypeFragment for body bean (row − 1).
     */
    @Override
    public void initRecyclerView() {
        mFilterParams = new ArrayList<>();
        mAdapter = new OriginalFilterAdapter(R.layout.item_filter_params, mFilterParams);
        mRvFilterParams.setLayoutManager(new LinearLayoutManager(this));
        mRvFilterParams.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mAdapter.setSelectionPosition(position);
                // The artist row builds a fresh ArtistFragment each time, so mArtistFragment
                // always refers to the latest one.
                if( position == 0) {
                    initArtistFragment(position);
                } else {
                    mFragment = new FilterTypeFragment();
                    // Guards the (position − 1) lookup: with 4 body beans, rows 1 to 4 open a
                    // fragment and row 5 does nothing.
                    if (position <= mBodyBeanList.size()) {
                        final OriginFilterParams.BodyBean mBodyBean = mBodyBeanList.get(position - 1);
                        Bundle bundle = new Bundle();
                        SerializableMap serializableMap = new SerializableMap();
                        // The fragment receives the current params through a SerializableMap, so
                        // it can show which values are already set.
                        serializableMap.setParamsMap(params);
                        bundle.putSerializable(BUNDLE_BODY_BEAN, mBodyBean);
                        bundle.putSerializable(BUNDLE_PARAMS_MAP, serializableMap);
                        mFragment.setArguments(bundle);
                        getSupportFragmentManager().beginTransaction().replace(R.id.frame_filter_content, mFragment).commit();
                        // chooseListener uses this as the row of mBodyBean, so it must be set
                        // before the user can pick a value.
                        mCurrentPosition = position;

                        mFragment.setOnParamsChoosedListener(new FilterTypeFragment.OnParamsChoosedListener() {
                            @Override
                            public void onParamsChoosedListener(int position, String name) {
                                chooseListener(position, name, mBodyBean);
                            }

                            // Stores a typed min/max range under the body name and builds its tag
                            // text. It acts only if name is already a key in params.
                            @Override
                            public void onEditPriceOrSize(String name, String min, String max, String displayName) {
                                Set<String> keySet = params.keySet();
                                Iterator<String> iterator = keySet.iterator();
                                // Loops over the keys to find the one equal to name; no new key is
                                // ever added here.
                                while(iterator.hasNext()) {
                                    String key = iterator.next();
                                    if( key.equals(name)) {
                                        StringBuffer sb = new StringBuffer();
                                        // An empty bound becomes "0", which later formatting reads
                                        // as open-ended. Min "" and max "500" give "0-500".
                                        if(TextUtils.isEmpty(min)) {
                                            min = "0";
                                        }
                                        if( TextUtils.isEmpty(max)) {
                                            max = "0";
                                        }
                                        // Reversed bounds are swapped, so min "800" and max "200"
                                        // become "200-800". Non-numeric text makes Long.parseLong
                                        // throw NumberFormatException.
                                        if(Long.parseLong(min) > Long.parseLong(max)) {
                                            String temp = min;
                                            min = max;
                                            max = temp;
                                        }
                                        sb.append(min);
                                        sb.append("-");
                                        sb.append(max);

                                        //key 代表的是body 的名字，对应的value就是bean类里面的value
                                        String value = sb.toString();
                                        // 当min和max都是0的时候，要删除这个value值
                                        if(value.equals("0-0")) {
                                            value = "";
                                        }

                                        if( sb.toString().equals("-")) {
                                            value = "";
                                        }
                                        // The key already exists, so put only replaces the value
                                        // and does not change the map's structure; the key
                                        // iteration can go on without a
                                        // ConcurrentModificationException.
                                        params.put(key, value);

                                        // Row of this category, found by its display name; it is
                                        // −1 if no row has that name.
                                        Integer index = mFilterParams.indexOf(displayName);
                                        if( !TextUtils.isEmpty(value)) {
                                            // 删除掉displayNameMap中既存的的价格
                                            // 再放一个新的价格
                                            String[] split = value.split("-");
                                            String mmin = split[0];
                                            String mmax = split[1];
                                            // "价格" ranges get a currency sign and "尺寸" ranges get
                                            // "cm". Other categories keep the raw "min-max" text.
                                            if( displayName.equals("价格")) {
                                                if( mmin.equals("0")) {
                                                    value = "￥" + mmax + "以下";
                                                } else if (mmax.equals("0")) {
                                                    value = "￥" + mmin + "以上";
                                                } else {
                                                    value = "￥" + mmin + " - ￥" + mmax;
                                                }
                                            } else if( displayName.equals("尺寸")) {
                                                if( mmin.equals("0")) {
                                                    value = mmax + "cm以下";
                                                } else if( mmax.equals("0")) {
                                                    value = mmin + "cm以上";
                                                } else {
                                                    value = mmin + "-" + mmax + "cm";
                                                }
                                            }
                                            // The new text is stored before removeAlreadyExists,
                                            // which clears the category's old tag mapping so that
                                            // only the new value is re-added.
                                            displayNameMap.put(index, value);
                                            removeAlreadyExists(displayName);
                                            mValueDisAndBodyDisMap.put(value, displayName);
                                            // 既然选好了就放进标签列表中去
                                            if( !position_list.contains(index + "")) {
                                                position_list.add(index + "");
                                            }
                                        } else {
                                            // A cleared range ("0-0" turned into "") removes the
                                            // row mark; the String argument makes this
                                            // remove(Object).
                                            position_list.remove(index + "");
                                        }
                                    }
                                }
                                // Rebuilds the tags after any change; a name absent from params
                                // still triggers a redraw.
                                setNewTags();
                                mAdapter.setChoosedItem(position_list);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Each call makes a fresh fragment and marks this row as the one showing; artist choices are
     * stored under row 0.
     */
    private void initArtistFragment(int position) {
        ArtistFragment fragment = ArtistFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_ARTISTS_BEAN, mUsers);
        fragment.setArguments(bundle);
        fragment.setOnArtistsChoosedListener(this);
        mArtistFragment = fragment;
        mCurrentPosition = position;
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_filter_content, fragment).commit();
    }

    /**
     * Handles a tap on value position of bodyBean, for the row held in mCurrentPosition. Tapping
     * the chosen value deselects it, and tapping another value replaces it.
     */
    private void chooseListener(int position, String name, OriginFilterParams.BodyBean bodyBean) {
        String displayName = bodyBean.getDisplayName();
        String valueDisplayName = bodyBean.getParams().get(position).getDisplayName();
        String bodyName = bodyBean.getName();
        OriginFilterParams.BodyBean.ParamsBean paramsBean = bodyBean.getParams().get(position);
        // This guard runs after the get(position) calls above, so those lookups already need a
        // valid position.
        if (position >= 0) {
            // 先解决选中时的问题
            if ( paramsBean.isChoosed()) {
                // 首先删除对应的代表key值，代表该项已经被选中
                // 同时改变标签中的内容，删除或者加上
                displayNameMap.remove(mCurrentPosition);
                // Tapping the chosen value again deselects it: its row tag and tag mapping are
                // dropped.
                mValueDisAndBodyDisMap.remove(valueDisplayName);
                if( position_list.contains(mCurrentPosition + "")) {
                    position_list.remove(mCurrentPosition + "");
                    mAdapter.setChoosedItem(position_list);
                    // 然后使params 对应的参数值为空
                    if( params.containsKey(bodyName)) {
                        params.remove(bodyName);
                        params.put(bodyBean.getName(), "");
                    }
                } else {
                    // If the row was not marked, the row is marked and the value written, even
                    // though every flag is cleared just below.
                    position_list.add(mCurrentPosition + "");
                    mAdapter.setChoosedItem(position_list);
                    if( params.containsKey(bodyName)) {
                        params.remove(bodyName);
                        params.put(bodyName, paramsBean.getValue());
                    }
                }
                // Deselection leaves no value in this category flagged as chosen.
                for( int i = 0; i < bodyBean.getParams().size(); i++) {
                    bodyBean.getParams().get(i).setChoosed(false);
                }
                mFragment.changeAdapter(bodyBean);
            } else {
                // New choice: the row's tag text becomes this value's display name, and the
                // category's earlier mapping is replaced.
                displayNameMap.put(mCurrentPosition, paramsBean.getDisplayName());
                // 当发现有相同的Displayname，不能直接put,一定要把前一个去除掉才能Put
                removeAlreadyExists(displayName);
                mValueDisAndBodyDisMap.put(valueDisplayName, displayName);
                // 既有就删除如果有则删除既有的Valuename
                if( position_list.contains(mCurrentPosition + "")) {
                    displayNameMap.remove(mCurrentPosition);
                    displayNameMap.put(mCurrentPosition, paramsBean.getDisplayName());

                    // Removes every mapping whose text matches any value of this category;
                    // iterator.remove avoids a ConcurrentModificationException. This also removes
                    // the entry just added.
                    Set<String> set = mValueDisAndBodyDisMap.keySet();
                    Iterator<String> it = set.iterator();
                    while( it.hasNext()) {
                        String key = it.next();
                        List<OriginFilterParams.BodyBean.ParamsBean> mmmparams = bodyBean.getParams();
                        for( OriginFilterParams.BodyBean.ParamsBean p : mmmparams) {
                            if( key.equals(p.getDisplayName() )) {
                                it.remove();
                            }
                        }
                     }
                    // Adds back the mapping for the new value after the purge above.
                    mValueDisAndBodyDisMap.put(valueDisplayName, displayName);

                    mAdapter.setChoosedItem(position_list);
                    if( params.containsKey(bodyName)) {
                        params.remove(bodyName);
                        params.put(bodyName, paramsBean.getValue());
                    }
                } else {
                    position_list.add(mCurrentPosition + "");
                    mAdapter.setChoosedItem(position_list);
                    if( params.containsKey(bodyName)) {
                        params.remove(bodyName);
                        params.put(bodyName, paramsBean.getValue());
                    }
                }
                // Flags exactly one value, the tapped one, so the fragment shows a single choice.
                for(int i = 0; i < bodyBean.getParams().size(); i++) {
                    if( i == position) {
                        bodyBean.getParams().get(i).setChoosed(true);
                    } else {
                    bodyBean.getParams().get(i).setChoosed(false);
                    }
                }
                mFragment.changeAdapter(bodyBean);
            }
            // Runs for both outcomes so that the tags follow displayNameMap.
            setNewTags();
        }
    }

    /**
     * Drops every entry whose category equals displayName; the containsValue check skips the scan
     * when nothing matches.
     */
    private void removeAlreadyExists(String displayName) {
        if( mValueDisAndBodyDisMap.containsValue(displayName)) {
            Set<String> set = mValueDisAndBodyDisMap.keySet();
            Iterator<String> it = set.iterator();
            // Uses iterator.remove because removing from the key set during a for-each loop would
            // throw ConcurrentModificationException.
            while(it.hasNext()) {
               String s = it.next();
                String v = mValueDisAndBodyDisMap.get(s);
                if( v.equals(displayName)) {
                    it.remove();
                }
            }
        }
    }

    /**
     * A negative position means the artist was deselected. The choice is keyed by
     * row 0.
     */
    @Override
    public void onArtistChoosedListener(int position, String name) {
        // 如果同样的没有选中过，添加一个新的tag, 和删除之前的
        if(position >= 0) {
            // The artist choice is stored under row 0 in both displayNameMap and position_list.
            mChooseName = name;
            displayNameMap.put(0, name);
            // The presenter returns the map that replaces this field, so its returned instance
            // must be kept.
            mValueDisAndBodyDisMap = mPresenter.removeValueDisAndBodyDisMap(name, mValueDisAndBodyDisMap);
            if(!position_list.contains("0")) {
                position_list.add("0");
                mAdapter.setChoosedItem(position_list);
            } else {
                mAdapter.setChoosedItem(position_list);
            }
            // artistname changes only if params already holds that key, as seeded by the
            // presenter.
            if( params.containsKey("artistname")) {
                params.remove("artistname");
                params.put("artistname", name);
            }
        } else {
            // Clears the artist choice; params is reset only if row 0 was marked.
            mChooseName = "";
            displayNameMap.remove(0);
            mValueDisAndBodyDisMap.remove(name);
            if( position_list.contains("0")) {
                position_list.remove("0");
                mAdapter.setChoosedItem(position_list);
                if( params.containsKey("artistname")) {
                    params.remove("artistname");
                    params.put("artistname", "");
                }
            }
        }
        setNewTags();
    }

    /**
     * Order follows displayNameMap's iteration order; duplicate or empty texts are skipped, so two
     * rows with the same text show one tag.
     */
    private void setNewTags() {
        mTagsList.clear();
        for( String s : displayNameMap.values()) {
            if(!mTagsList.contains(s) && !TextUtils.isEmpty(s)) {
                mTagsList.add(s);
            }
        }
        mTagAdapter.notifyDataChanged();
    }

    @Override
    @OnClick({R.id.header_iv_back, R.id.header_tv_right, R.id.btn_filter_down})
    public void onClick(View view) {
        // Back closes without a result. Reset clears every choice. Done returns the choices to the
        // caller.
        switch (view.getId()) {
            case R.id.header_iv_back:
             finish();
                break;
            case R.id.header_tv_right:
                // 重置， 就是params里面的key对应的value值全部删除，并且头部那一条tag全部删除掉
                displayNameMap.clear();
                // Reset empties both tag maps, rebuilds params from the presenter, and clears
                // every row mark.
                mValueDisAndBodyDisMap.clear();
                params = mPresenter.resetParamsMap(mFilterParams, mBodyBeanList);
                // Uses 0 rather than -1, matching the artist row shown below.
                mCurrentPosition = 0;
                position_list.clear();
                mAdapter.setChoosedItem(position_list);

                // Clears the choosed flags inside the shared beans, so a category fragment opened
                // later shows no marks.
                for( int i = 0; i < mBodyBeanList.size(); i++) {
                    for( int j = 0; j < mBodyBeanList.get(i).getParams().size(); j++) {
                        mBodyBeanList.get(i).getParams().get(j).setChoosed(false);
                    }
                }

                // Reloads the rows, highlights row 0, and empties the tags to match the cleared
                // state.
                mAdapter.setNewData(mFilterParams);

                mAdapter.setSelectionPosition(0);

                mTagsList.clear();
                mTagAdapter.notifyDataChanged();

                // Also sets mCurrentPosition to 0 and shows a fresh artist picker.
                initArtistFragment(0);
                break;
            case R.id.btn_filter_down:
                // params goes back under EXTRA_FILTER_PARAMS, and the tag map under
                // EXTRA_TAGS_PARAMS.
                Intent intent = new Intent();
                Bundle b = new Bundle();
                SerializableMap paramsMap = new SerializableMap();
                paramsMap.setParamsMap(params);
                b.putSerializable(EXTRA_FILTER_PARAMS, paramsMap);

                SerializableMap tagsMap = new SerializableMap();
                // The caller can pass this map back as EXTRA_FROM_TAGS, and its keys seed the tags
                // again.
                tagsMap.setValueDisAndBodyDisMap(mValueDisAndBodyDisMap);

                b.putSerializable(EXTRA_TAGS_PARAMS, tagsMap);

                intent.putExtras(b);
                // RESULT_CODE is 1, which equals Activity.RESULT_FIRST_USER, not RESULT_OK.
                setResult(RESULT_CODE, intent);
                finish();
                break;
        }
    }
}
