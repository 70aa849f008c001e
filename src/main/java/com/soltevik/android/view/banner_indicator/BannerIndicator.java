/*
 * Draws a page indicator for a ViewPager: a row of rounded bars centred on the screen's horizontal
 * midpoint, one bar per page, plus a selected-color bar whose left and right edges follow the
 * pager. onDraw lays out the bars and caches each bar's x range in mLineList. The page callbacks
 * read that cache to stretch the highlight between the last settled bar and its neighbour, and
 * snap it to the current item when the scroll state changes. In auto-scroll mode, page positions
 * are taken modulo mCount and the unselected bars merge into one track. setViewPager must run
 * before scroll-state callbacks or setOnPageChangeListener.
 */
package com.soltevik.android.view.banner_indicator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Scroller;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.soltevik.android.R;

import java.util.ArrayList;
import java.util.List;

public class BannerIndicator extends View implements ViewPager.OnPageChangeListener {

    private static final String TAG = "test_tag_2";
    /**
     * indicator line width
     */
    private float mLineWidth = 30;
    /**
     * indicator line height
     */
    private float mLineHeight = 10;
    /**
     * indicator selected color
     */
    private int mSelectedColor = Color.RED;
    /**
     * indicator unSelected color
     */
    private int mUnselectedColor = Color.GRAY;
    /**
     * indicator line radius
     */
    private float mLineRadius = 5;
    /**
     * is auto scroll?
     */
    private boolean isAutoScroll = false;
    /**
     * Distance between every two indicator line
     */
    private float mDistance = 14;
    /**
     * record the last position
     */
    private int mLastPosition;

    private float mScreenWidth;
    /**
     * Half the width returned by getScreenWidth, so the row is centred on the display rather than
     * on this view's own width.
     */
    private float mCenterX;
    private int mCount;
    private Paint mSelectedPaint, mUnSelectedPaint;
    private RectF mLineRectF;

    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener onPageChangeListener;

    public BannerIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }

    public BannerIndicator(Context context) {
        this(context, null);
    }

    public BannerIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Holds each bar's start and end x. onDraw fills it while it holds fewer than mCount entries,
     * and setters that move bars clear it so the next draw rebuilds it.
     */
    private List<Line> mLineList;
    /**
     * Current left and right edges of the highlight, in pixels. Both being zero means no edge has
     * been chosen yet.
     */
    private float startX;
    private float stopX;

    private Scroller scroller;

    @SuppressLint("CustomViewStyleable")
    private void initAttrs(@Nullable AttributeSet attrs) {

        /* 通过自定义属性来设置各个参数，省略了不必要的参数设置 */
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BannerIndicator);
        // getDimension returns pixels, so attribute values arrive already scaled, while the field
        // defaults are raw pixel values.
        mSelectedColor = typedArray.getColor(R.styleable.BannerIndicator_selectedColor, mSelectedColor);
        mUnselectedColor = typedArray.getColor(R.styleable.BannerIndicator_unSelectedColor, mUnselectedColor);
        mLineWidth = typedArray.getDimension(R.styleable.BannerIndicator_lineWidth, mLineWidth);
        mLineHeight = typedArray.getDimension(R.styleable.BannerIndicator_lineHeight, mLineHeight);
        mDistance = typedArray.getDimension(R.styleable.BannerIndicator_lineDistance, mDistance);
        mLineRadius = typedArray.getDimension(R.styleable.BannerIndicator_lineRadius, mLineRadius);
        typedArray.recycle();

        mScreenWidth = getScreenWidth();
        mCenterX = mScreenWidth / 2;
        /* 使用起始以及停止的值保存，初始化RectF的参数 */
        mLineRectF = new RectF(startX, 0, stopX, mLineHeight);
        mLineList = new ArrayList<>();

        mSelectedPaint = new Paint();
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(mSelectedColor);

        scroller = new Scroller(getContext());

        mUnSelectedPaint = new Paint();
        mUnSelectedPaint.setAntiAlias(true);
        mUnSelectedPaint.setStyle(Paint.Style.FILL);
        mUnSelectedPaint.setColor(mUnselectedColor);
    }

    /**
     * Only the height changes, so the cached x ranges stay valid and mLineList is not cleared.
     */
    public void setLineHeight(float lineHeight) {
        mLineHeight = dip2px(getContext(), lineHeight);
        postInvalidate();
    }

    public void setLineRadius(float lineRadius) {
        mLineRadius = dip2px(getContext(), lineRadius);
        postInvalidate();
    }

    public void setDistance(float distance) {
        // Spacing moves every bar, so the cache is cleared and rebuilt on the next draw.
        mDistance = dip2px(getContext(), distance);
        mLineList.clear();
        postInvalidate();
    }

    public void setSelectedColor(int selectedColor) {
        // Updates the paint directly; mSelectedColor keeps the value read in initAttrs.
        mSelectedPaint.setColor(selectedColor);
        postInvalidate();
    }

    public void setUnSelectedColor(int unSelectedColor) {
        mUnSelectedPaint.setColor(unSelectedColor);
        postInvalidate();
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = dip2px(getContext(), lineWidth);
        mLineList.clear();
        postInvalidate();
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public int getScreenWidth() {
        WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = manager.getDefaultDisplay();
        Point screenSize = new Point();
        defaultDisplay.getSize(screenSize);
        return screenSize.x;
    }

    /**
     * Keeps the parent's width spec but replaces the height size with mLineHeight, keeping the
     * parent's mode, so the view is exactly one bar tall.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        /* 绘制View的高度，让画布为绘制的进度条的高宽一致*/
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) mLineHeight, MeasureSpec.getMode(heightMeasureSpec)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With 3 bars of 30 px and 14 px gaps, the row is 30*3 + 14*2 = 118 px. On a 1080 px
        // screen the centre is 540, so the bars span 481-511, 525-555 and 569-599.
        float width = mLineWidth * mCount + mDistance * (mCount - 1);
        float offset = mCenterX - width / 2;
        // Auto-scroll draws one unselected track under the whole row instead of separate bars.
        if (isAutoScroll) {
            RectF mUnLineRectF = new RectF(offset, 0, mCenterX + width / 2, mLineHeight);
            canvas.drawRoundRect(mUnLineRectF, mLineRadius, mLineRadius, mUnSelectedPaint);
        }
        for (int i = 0; i < mCount; i++) {
            /* 绘制圆角Rect */
            mLineRectF.set(offset, 0, offset + mLineWidth, mLineHeight);
            /* 记录每一个进度的X轴起始坐标 */
            if (mLineList.size() < mCount) {
                Line line = new Line(offset, offset + mLineWidth, i);
                mLineList.add(line);
                // While the cache is being rebuilt, the highlight snaps to the bar of the last
                // settled page.
                if (i == mLastPosition) {
                    startX = mLineRectF.left;
                    stopX = mLineRectF.right;
                }
            }
            // offset advances before drawing, but mLineRectF already holds this bar's bounds.
            offset += mDistance + mLineWidth;
            if (!isAutoScroll) {
                canvas.drawRoundRect(mLineRectF, mLineRadius, mLineRadius, mUnSelectedPaint);
            }
            // Before any page is settled both edges are zero, so the first bar is highlighted.
            if (i == 0 && (startX == 0 && stopX == 0)) {
                startX = mLineRectF.left;
                stopX = mLineRectF.right;
            }
        }
        mLineRectF.set(startX, 0, stopX, mLineHeight);
        canvas.drawRoundRect(mLineRectF, mLineRadius, mLineRadius, mSelectedPaint);
    }

    public void updateView(float startX, float stopX) {
        this.startX = startX;
        this.stopX = stopX;
        // Uses invalidate rather than postInvalidate, so this must be called on the UI thread.
        invalidate();
    }

    private boolean defaultScrooll;
    private int location1;
    private int location2;
    private int location3;
    int sportL = 0;

    @Override
    public void computeScroll() {
        // While the scroller is still running, either moves the left edge to its current x when
        // defaultScrooll is set, or sets the right edge to location3 minus the distance travelled
        // past location2.
        if (scroller.computeScrollOffset()) {
            if (defaultScrooll) {
                startX = scroller.getCurrX();
            } else {
                sportL = scroller.getCurrX() - location2;
                stopX = location3 - sportL;
            }
            postInvalidate();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // offset is the gap between the right edges of the scrolled bar and the next one; the
        // moving edge travels positionOffset times this gap.
        float offset = 0;
        if (isAutoScroll) {
            if (mLineList != null && mLineList.size() > 0) {
                // When position % mCount is the last bar there is no next bar, so offset stays 0
                // and the highlight does not stretch.
                if (mLineList.size() > position % mCount + 1) {
                    if ((position % mCount + 1 < mLineList.size())) {
                        offset = mLineList.get(position % mCount + 1).getStopX() - mLineList.get(position % mCount).getStopX();
                    }
                }
                // If the last settled page lies after position, the pager is moving back: the left
                // edge slides while the right edge stays on the last page's bar. Otherwise the
                // left edge stays and the right edge grows.
                if (mLastPosition > position % mCount) {
                    float startX = mLineList.get(position % mCount).getStartX() + positionOffset * offset;
                    updateView(startX, mLineList.get(mLastPosition).getStopX());
                } else {
                    float stopX = mLineList.get(position % mCount).getStopX() + positionOffset * offset;
                    updateView(mLineList.get(mLastPosition).getStartX(), stopX);
                }
            }
        } else {
            // Updates only when position + 1 is a valid index.
            if (mLineList != null && mLineList.size() > 1 && (mLineList.size() - 1 > position)) {
                offset = mLineList.get(position + 1).getStopX() - mLineList.get(position).getStopX();
                // Example with the bars above, last page 0, position 0 and positionOffset 0.5:
                // offset = 555 - 511 = 44, so the right edge is 511 + 22 = 533 and the highlight
                // spans 481-533.
                if (mLastPosition > position) {
                    float startX = mLineList.get(position).getStartX() + positionOffset * offset;
                    updateView(startX, mLineList.get(mLastPosition).getStopX());
                } else {
                    float stopX = mLineList.get(position).getStopX() + positionOffset * offset;
                    updateView(mLineList.get(mLastPosition).getStartX(), stopX);
                }
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        {
            // The cache stays empty until the first draw, so nothing can snap before then.
            if (mLineList.size() <= 0) {
                return;
            }
            // Any state change snaps the highlight to the current item's bar and makes that bar
            // the new anchor for onPageScrolled. Auto-scroll maps the item modulo mCount.
            if (isAutoScroll) {
                int currentItem = mViewPager.getCurrentItem();
                if (mLineList != null && mLineList.size() > 0 && mLineList.size() > currentItem % mCount) {
                    updateView(mLineList.get(currentItem % mCount).getStartX(), mLineList.get(currentItem % mCount).getStopX());
                    mLastPosition = mViewPager.getCurrentItem() % mCount;
                }

            } else {
                int currentItem2 = mViewPager.getCurrentItem();
                updateView(mLineList.get(currentItem2).getStartX(), mLineList.get(currentItem2).getStopX());
                mLastPosition = mViewPager.getCurrentItem();
            }
        }

    }

    public void setViewPager(ViewPager mViewPager) {
        this.mViewPager = mViewPager;
    }

    public void setCount(int count) {
        this.mCount = count;
        // Clears the cache for rebuild and resets the anchor when it falls outside the new count.
        mLineList.clear();
        if (mLastPosition >= count) {
            mLastPosition = 0;
        }
        postInvalidate();
    }

    public boolean isAutoScroll() {
        return isAutoScroll;
    }

    public void setAutoScroll(boolean autoScroll) {
        isAutoScroll = autoScroll;
    }

    public void setScreenWidth(float mScreenWidth) {
        this.mScreenWidth = dip2px(getContext(), mScreenWidth);
        /* 根据总长度 和当前的Count 得出每个Indicator的宽度 */
        float lineWidth = mScreenWidth / mCount;
        setLineWidth(lineWidth);
        invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
        // Adds the listener to mViewPager directly, so setViewPager must be called first.
        mViewPager.addOnPageChangeListener(onPageChangeListener);
    }

    public ViewPager.OnPageChangeListener getOnPageChangeListener() {
        return this.onPageChangeListener;
    }

}
