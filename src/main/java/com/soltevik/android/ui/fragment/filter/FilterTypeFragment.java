/*
 * Shows the options of one filter category, read from the fragment arguments as a BodyBean, in a
 * list. For the categories whose display name is "价格" or "尺寸" it also shows min and max edit
 * boxes. Tapping an option reports its value, or an empty value if it was already chosen, to
 * OnParamsChoosedListener. For those two categories the tap also copies the option's "min-max"
 * range into the boxes. Typing updates mMin and mMax, and whenever either box loses focus both are
 * reported through onEditPriceOrSize. initData() depends on the views and adapter created in
 * initView(), and changeAdapter() can later swap in another category.
 */
package com.soltevik.android.ui.fragment.filter;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.soltevik.android.R;
import com.soltevik.android.api.entity.category.FilterParams;
import com.soltevik.android.api.entity.category.ParamsBean;
import com.soltevik.android.api.entity.category.SerializableMap;
import com.soltevik.android.framework.fragment.BaseFragment;
import com.soltevik.android.ui.adapter.FilterTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class FilterTypeFragment extends BaseFragment {

    private static final String TAG = "FilterTypeFragment";
    @BindView(R.id.rv_filter_type)
    RecyclerView mRvFilterList;
    /**
     * Held so that onDestroyView can release the bindings made in initView.
     */
    Unbinder unbinder;
    @BindView(R.id.et_min)
    EditText mEtMin;
    @BindView(R.id.et_max)
    EditText mEtMax;
    @BindView(R.id.ll_edit_layout)
    LinearLayout mEditLayout;
    private FilterTypeAdapter mAdapter;
    private List<ParamsBean> mParams = new ArrayList<>();
    private String mDisplayName;
    private FilterParams.BodyBean mBody;
    public OnParamsChoosedListener listener;
    /**
     * Set to the tapped position, or -1 after a deselect. It changes only when a listener is
     * registered.
     */
    public int mCurrentPosition = -1;
    /**
     * Current bound texts. An empty string means that side of the range is open.
     */
    private String mMin="";
    private String mMax="";

    public static FilterTypeFragment newInstance() {
        FilterTypeFragment fragment = new FilterTypeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_filter_type, null, false);
        unbinder = ButterKnife.bind(this, view);
        // Hidden by default. initData shows it only for the price and size categories.
        mEditLayout.setVisibility(View.GONE);
        mRvFilterList.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new FilterTypeAdapter(R.layout.item_filter_type, mParams);
        mRvFilterList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String value = mParams.get(position).getValue();
                if (listener != null) {
                    if (mParams.get(position).isChoosed()) {
                        mCurrentPosition = -1;
                        listener.onParamsChoosedListener(position, "");
                    } else {
                        mCurrentPosition = position;
                        listener.onParamsChoosedListener(position, value);
                    }
                }
                // The name is read from mBody rather than mDisplayName, so after changeAdapter()
                // this check follows the new body.
                String displayName = mBody.getDisplayName();
                if (displayName.equals("价格") || displayName.equals("尺寸")) {
                    getMinAndMaxValue(value, position);
                }
            }
        });
        // Pressing Done removes focusability, which takes focus from the field and fires its focus
        // listener to report the range. Returning true consumes every editor action.
        mEtMin.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_DONE){
                    mEtMin.setFocusable(false);
                }
                return true;
            }
        });
        // Touching the field makes it focusable again so it can be edited. Returning false leaves
        // the normal touch handling to the EditText.
        mEtMin.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mEtMin.setFocusable(true);
                return false;
            }
        });
        // Each callback copies the current text, so after any edit mMin equals what the box shows,
        // including text set by getMinAndMaxValue.
        mEtMin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                mMin = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mMin = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                mMin = s.toString();
            }
        });
        mEtMin.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On losing focus the text is normalised and both bounds are sent together with
                // the category name, so editing only min still reports the current max.
                if (!hasFocus) {
                    String text = ((TextView) v).getText().toString();
                    setMin(text);
                    String name = mBody.getName();
                    listener.onEditPriceOrSize(name, mMin,mMax,mDisplayName);
                }
            }
        });
        mEtMax.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                mMax = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mMax = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                mMax = s.toString();
            }
        });
        mEtMax.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String text = ((TextView) v).getText().toString();
                    setMax(text);
                    String name = mBody.getName();
                    listener.onEditPriceOrSize(name, mMin,mMax,mDisplayName);
                }
            }
        });
        mEtMax.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mEtMax.setFocusable(true);
                return false;
            }
        });
        mEtMax.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    mEtMax.setFocusable(false);
                }
                return true;
            }
        });

        return view;
    }

    /**
     * TextUtils.isEmpty also accepts null, so a null text is stored as "".
     */
    private void setMax(String text) {
        if (TextUtils.isEmpty(text)) {
            mMax="";
        } else {
            mMax=text;
        }
    }

    private void setMin(String text) {
        if (TextUtils.isEmpty(text)) {
            mMin="";
        } else {
            mMin=text;
        }
    }

    /**
     * The value must have the form "min-max" with text on both sides of the hyphen. "0-500" fills
     * "" and "500", and "1000-0" fills "1000" and "". A max of 2147483647 also becomes "", while a
     * larger number makes Integer.valueOf throw. Setting the text fires the watchers, so mMin and
     * mMax follow. The position argument is not used.
     */
    private void getMinAndMaxValue(String value, int position) {
        String[] split = value.split("-");
        String minValue = split[0];
        String maxValue = split[1];
        if (minValue.equals("0")) {
            minValue = "";
        }
        if (maxValue.equals("0")) {
            maxValue = "";
        }
        if (!TextUtils.isEmpty(maxValue)) {
            if (Integer.valueOf(maxValue) >= Integer.MAX_VALUE) {
                maxValue = "";
            }
        }
        mEtMin.setText(minValue);
        mEtMax.setText(maxValue);
    }

    @Override
    public void initData(Bundle bundle) {
        // For price and size the boxes are prefilled first from the saved value in the params map
        // under the body's name. If none is saved, each chosen option fills them in turn, so the
        // last chosen option wins.
        mBody = (FilterParams.BodyBean) getArguments().getSerializable("bundle_body_bean");
        mDisplayName = mBody.getDisplayName();
        if (mDisplayName.equalsIgnoreCase("价格") || mDisplayName.equalsIgnoreCase("尺寸")) {
            mEditLayout.setVisibility(View.VISIBLE);
            // Only the size category gets new hints; the price category keeps the hints from the
            // layout.
            if (mDisplayName.equals("尺寸")){
                mEtMin.setHint("最小尺寸");
                mEtMax.setHint("最大尺寸");
            }
            SerializableMap map = (SerializableMap) getArguments().getSerializable("bundle_params_map");
            String savePriceValue = (String) map.getParamsMap().get(mBody.getName());
            if (!TextUtils.isEmpty(savePriceValue)) {
                getMinAndMaxValue(savePriceValue,-1);
            } else {
                List<ParamsBean> params = mBody.getParams();
                for (ParamsBean paramsBean : params) {
                    if (paramsBean.isChoosed()) {
                        getMinAndMaxValue(paramsBean.getValue(),-1);
                    }
                }
            }
        }
        // Later taps index into this list, so it must match what the adapter shows.
        mParams = mBody.getParams();
        mAdapter.setNewData(mParams);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in initView so the fragment holds no views after its view is
        // destroyed.
        unbinder.unbind();
    }


    @Override
    protected void onclickEvent(View view) {

    }

    public interface OnParamsChoosedListener {
        void onParamsChoosedListener(int position, String value);

        /**
         * min and max are "" for an open side; displayName is the one stored by initData.
         */
        void onEditPriceOrSize(String name, String min, String max,String displayName);
    }


    public void setOnParamsChoosedListener(OnParamsChoosedListener listener){
        this.listener=listener;
    }

    /**
     * Replaces the category's options. The adapter is refreshed only if initView has already
     * created it. mDisplayName, the edit boxes and their visibility are left as initData set them.
     */
    public void changeAdapter(FilterParams.BodyBean body) {
        this.mBody = body;
        this.mParams = body.getParams();
        if (mAdapter!=null){
            mAdapter.setNewData(mBody.getParams());
        }
    }

}
