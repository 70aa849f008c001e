/*
 * A search bar in which tapping the search icon slides it from its laid-out position to 12 dp. At
 * the same time it swaps the filter text and horizontal tag list for an input field and a cancel
 * button. Cancelling runs the reverse slide and restores the views. startSearch records mStartX
 * and mEndX, and cancelSearch animates back between them, so the slide can only be undone
 * correctly after a start. A submitted keyword and any tapped tag are handed to the registered
 * AiSearchListener.
 */
package com.soltevik.android.view.search;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.soltevik.android.R;
import com.soltevik.android.util.DensityUtil;
import com.soltevik.android.util.KeyBoardUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AiSearchLayout extends RelativeLayout implements View.OnClickListener, TextView.OnEditorActionListener {

    private static final String TAG = "AiSearchLayout";
    private static final int ANIMATION_DEFAULT_TIME = 400;
    /**
     * Set by startSearch from the view's left edge and used as the end point of the cancel slide.
     * Before any start it and mEndX are both 0.
     */
    private int mStartX;
    private int mEndX;
    private ImageView iv_search;
    private RecyclerView list_tag;
    private TextView tv_filter;
    private TextView tv_cancel;
    private EditText et_search;
    private TagsAdapter mTagsAdapter;
    private AiSearchListener mSearchKeyBoardListener;
    private List<String> mTagsList = new ArrayList<>();

    public AiSearchLayout(Context context) {
        super(context);
        initView(context);
    }

    public AiSearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AiSearchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor calls this method. Inflating with attachToRoot true makes the child views
     * part of this layout, which the findViewById calls below rely on. The tv_filter listener set
     * here has no branch in onClick, and setTextOnClickListener replaces it.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.ai_search_layout, this, true);

        list_tag = (RecyclerView) findViewById(R.id.list_tag);
        et_search = (EditText) findViewById(R.id.et_search);
        iv_search = (ImageView) findViewById(R.id.iv_search);
        tv_filter = (TextView) findViewById(R.id.tv_filter);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);

        iv_search.setOnClickListener(this);
        tv_filter.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        et_search.setOnEditorActionListener(this);

        mTagsAdapter = new TagsAdapter(R.layout.item_original_art_tag);
        list_tag.setAdapter(mTagsAdapter);
        list_tag.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        mTagsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mSearchKeyBoardListener != null) {
                    // The tapped tag's text goes to deleteTag. Nothing here removes it from
                    // mTagsList, so the list keeps showing it until setTagsData is called again.
                    mSearchKeyBoardListener.deleteTag((String) adapter.getData().get(position));
                }
            }
        });
    }

    /**
     * Only the map's values become tags and the keys are ignored. The order follows the map's
     * iteration order, and duplicate values appear twice. The same list instance is cleared,
     * refilled and passed to the adapter.
     */
    public void setTagsData(Map<String, String> translateValue) {
        mTagsList.clear();
        for (String value : translateValue.values()) {
            mTagsList.add(value);
        }
        mTagsAdapter.setNewData(mTagsList);
    }

    /**
     * When called from onClick the view is iv_search, so its current left becomes the start X. The
     * 12 dp target is converted to pixels. The method always returns true.
     */
    public boolean startSearch(View view) {
        mStartX = view.getLeft();
        mEndX = DensityUtil.dip2px(getContext(), 12);
        ValueAnimator searchAnimator = getValueAnimator(mStartX, mEndX);
        searchAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Swaps the visible controls as the slide begins and starts the fade-in alongside
                // it, with the same 400 ms duration.
                tv_filter.setVisibility(INVISIBLE);
                list_tag.setVisibility(INVISIBLE);
                et_search.setVisibility(VISIBLE);
                tv_cancel.setVisibility(VISIBLE);
                alphaAnimation(0, 1);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Disabling the icon stops further taps from restarting the slide until cancel
                // re-enables it. The field is then made focusable, focused and given the soft
                // keyboard.
                iv_search.setEnabled(false);
                et_search.setFocusable(true);//设置输入框可聚集
                et_search.setFocusableInTouchMode(true);//设置触摸聚焦
                et_search.requestFocus();//请求焦点
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        searchAnimator.start();
        return true;
    }

    public boolean cancelSearch(View view) {

        // Runs the slide in reverse from mEndX back to mStartX. The method always returns false.
        ValueAnimator cancelAnimator = getValueAnimator(mEndX, mStartX);
        cancelAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                alphaAnimation(1, 0);
                // The cast needs this layout's context to be an Activity.
                KeyBoardUtils.closeKeyBoard((Activity) getContext());
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The original views return only once the slide has finished, and re-enabling the
                // icon allows the next start.
                tv_filter.setVisibility(VISIBLE);
                et_search.setVisibility(INVISIBLE);
                tv_cancel.setVisibility(INVISIBLE);
                list_tag.setVisibility(VISIBLE);
                iv_search.setEnabled(true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        cancelAnimator.start();
        return false;
    }

    /**
     * Each frame moves iv_search by setting its X. The int positions passed by callers widen to
     * float.
     */
    private ValueAnimator getValueAnimator(float startPos, float endPos) {
        ValueAnimator xAnimator = ValueAnimator.ofFloat(startPos, endPos);//x轴位移
        xAnimator.setDuration(ANIMATION_DEFAULT_TIME);
        xAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float currentX = (float) animation.getAnimatedValue();
                iv_search.setX(currentX);
                iv_search.requestLayout();
            }
        });
        return xAnimator;
    }

    /**
     * The animation starts immediately. Each value scales the input field vertically, not its
     * alpha, while the same value sets the cancel button's alpha. From 0 to 1, the field grows
     * from flat as the button fades in.
     */
    private ValueAnimator alphaAnimation(float starPos, float endPos) {
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(starPos, endPos);
        alphaAnimator.setDuration(ANIMATION_DEFAULT_TIME);
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float nowAlpha = (Float) animation.getAnimatedValue();
                et_search.setScaleY(nowAlpha);
                tv_cancel.setAlpha(nowAlpha);
            }
        });
        alphaAnimator.start();
        return alphaAnimator;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                cancelSearch(v);
                break;
            case R.id.iv_search:
                startSearch(v);
                break;
        }
    }

    public void setTextOnClickListener(OnClickListener listener) {
        tv_filter.setOnClickListener(listener);
    }

    /**
     * Never intercepts, so touches always reach the child views.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Surrounding spaces are removed, so "  cat " is submitted as "cat" and a blank entry
        // counts as empty.
        String keyword = et_search.getText().toString().trim();
        // Only the search action with a non-empty keyword closes the search and notifies the
        // listener. For any other action, or an empty keyword, the keyboard is still closed and
        // the field cleared. Returning false leaves the event to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(keyword)) {
            cancelSearch(iv_search);

            if (mSearchKeyBoardListener != null) {
                mSearchKeyBoardListener.onSearchListener(keyword);
            }
            // Shows the tag list at once, without waiting for the cancel animation's end, which
            // also sets it visible.
            list_tag.setVisibility(VISIBLE);
        }
        //关闭键盘
        KeyBoardUtils.closeKeyBoard((Activity) getContext());
        et_search.setText("");
        return false;
    }

    public void setSearchKeyBoardListener(AiSearchListener listener) {
        this.mSearchKeyBoardListener = listener;
    }


    public interface AiSearchListener {
        void onSearchListener(String keyword);

        void deleteTag(String tagName);
    }
}
