// Stands in for the materialrefresh library's MaterialRefreshLayout (the app's tree holds only its listeners):
// pull the scrolling child down at its top to refresh, or up at its bottom to load more (once setLoadMore(true)).
package com.misatix.materialrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class MaterialRefreshLayout extends FrameLayout {
    private final int touchSlop;
    private final float triggerDistance;
    private ProgressBar header;
    private ProgressBar footer;
    private MaterialRefreshListener listener;
    private boolean loadMore;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean dragging;
    private int direction;
    private float downY;
    private float offset;

    public MaterialRefreshLayout(Context context) {
        this(context, null);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 64 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        header = addIndicator(Gravity.TOP);
        footer = addIndicator(Gravity.BOTTOM);
    }

    /**
     * The indicators are plain ProgressBars that are shown or hidden as the content moves, unlike
     * the library's animated wave and circle header.
     */
    private ProgressBar addIndicator(int gravity) {
        ProgressBar bar = new ProgressBar(getContext());
        bar.setVisibility(GONE);
        addView(bar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity | Gravity.CENTER_HORIZONTAL));
        return bar;
    }

    public void setMaterialRefreshListener(MaterialRefreshListener listener) {
        this.listener = listener;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    public void finishRefresh() {
        if (!refreshing) {
            return;
        }
        refreshing = false;
        settle();
        if (listener != null) {
            listener.onfinish();
        }
    }

    public void finishRefreshing() {
        finishRefresh();
    }

    public void finishRefreshLoadMore() {
        if (!loadingMore) {
            return;
        }
        loadingMore = false;
        settle();
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /** 1 for a pull down at the top, -1 for a pull up at the bottom (with load more on), 0 for neither. */
    private int pullDirection(float dy) {
        View content = content();
        if (content == null || !isEnabled() || refreshing || loadingMore) {
            return 0;
        }
        if (dy > touchSlop && !content.canScrollVertically(-1)) {
            return 1;
        }
        if (dy < -touchSlop && loadMore && !content.canScrollVertically(1)) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                direction = pullDirection(ev.getY() - downY);
                dragging = direction != 0;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!dragging) {
                    direction = pullDirection(dy);
                    dragging = direction != 0;
                }
                if (dragging) {
                    drag(dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void drag(float dy) {
        float limit = triggerDistance * 2;
        offset = direction > 0 ? Math.max(0, Math.min(limit, dy / 2)) : Math.max(-limit, Math.min(0, dy / 2));
        content().setTranslationY(offset);
        showIndicators(offset > 0, offset < 0);
    }

    private void release() {
        if (offset >= triggerDistance) {
            refreshing = true;
            content().animate().translationY(triggerDistance);
            if (listener != null) {
                listener.onRefresh(this);
            }
        } else if (offset <= -triggerDistance) {
            loadingMore = true;
            content().animate().translationY(-triggerDistance);
            if (listener != null) {
                listener.onRefreshLoadMore(this);
            }
        } else {
            settle();
        }
    }

    private void settle() {
        offset = 0;
        View content = content();
        if (content != null) {
            content.animate().translationY(0);
        }
        showIndicators(false, false);
    }

    /** The indicators exist once the layout is inflated from XML. */
    private void showIndicators(boolean top, boolean bottom) {
        if (header != null) {
            header.setVisibility(top ? VISIBLE : GONE);
            footer.setVisibility(bottom ? VISIBLE : GONE);
        }
    }
}
