/*
 * Draws the adapter's item views straight onto its own canvas rather than holding them as
 * children. Each frame it measures, lays out and draws the rows around currentItem, shifted by
 * scrollOffset. Touch changes scrollOffset, and scrollBy turns each whole item height passed into
 * a change of currentItem, so the offset stays within one item. On release, settle animates the
 * offset to the nearest whole item, then commits it through setCurrentItem, which sets the offset
 * back to zero. Item views are cached per index in itemViews and handed back to the adapter for
 * reuse.
 */
package com.soltevik.android.view.wheelview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import com.soltevik.android.view.wheelview.adapter.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel: shows visibleItems rows of the adapter with the current item in the
 * middle between two lines. Dragging scrolls it; on release it settles on the nearest item and
 * tells the scrolling listeners. Non-cyclic wheels stop at the first and last item.
 */
public class WheelView extends View {

	private WheelViewAdapter viewAdapter;
	private boolean cyclic;
	private int visibleItems = 5;
	private int currentItem;
	/** Drag distance in pixels from the current item; positive shows earlier items. */
	private float scrollOffset;
	private float lastY;
	private boolean scrolling;
	private int itemHeight;
	/**
	 * The last view returned for each index, passed back to the adapter as convertView. It is
	 * cleared when the adapter changes.
	 */
	private final SparseArray<View> itemViews = new SparseArray<>();
	private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
	private final Paint linePaint = new Paint();
	/**
	 * The settle animation in flight, or null. Its end callback checks against this field so a
	 * cancelled animation does not commit.
	 */
	private ValueAnimator settleAnimator;

	public WheelView(Context context) {
		super(context);
		linePaint.setColor(Color.LTGRAY);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		linePaint.setColor(Color.LTGRAY);
	}

	public void setViewAdapter(WheelViewAdapter viewAdapter) {
		this.viewAdapter = viewAdapter;
		itemViews.clear();
		// Applies the kept index to the new item count, clamping or wrapping it, and sets the
		// offset to zero.
		setCurrentItem(currentItem);
		requestLayout();
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
		invalidate();
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		requestLayout();
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * Out-of-range indexes wrap on a cyclic wheel and are clamped otherwise.
	 */
	public void setCurrentItem(int index) {
		int count = itemsCount();
		if (count == 0) {
			currentItem = 0;
		} else if (cyclic) {
			// The double modulo keeps negative indexes in range: -1 with 12 items gives ((-1 % 12)
			// + 12) % 12 = 11.
			currentItem = ((index % count) + count) % count;
		} else {
			currentItem = Math.max(0, Math.min(index, count - 1));
		}
		scrollOffset = 0;
		invalidate();
	}

	private int itemsCount() {
		return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
	}

	private View itemView(int index) {
		View view = viewAdapter.getItem(index, itemViews.get(index), null);
		itemViews.put(index, view);
		return view;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// Every row is at least 40dp tall, or taller if the first item view needs more. All rows
		// share this height.
		itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
		if (itemsCount() > 0) {
			View first = itemView(0);
			first.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			itemHeight = Math.max(itemHeight, first.getMeasuredHeight());
		}
		// The default height shows visibleItems rows, for example 5 rows of 40dp.
		setMeasuredDimension(width, resolveSize(itemHeight * visibleItems, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int count = itemsCount();
		if (count == 0 || itemHeight == 0) return;
		// The top of the middle row. Row i is drawn i row heights from here, plus the drag offset.
		float centerTop = (getHeight() - itemHeight) / 2f;
		// Covers half the visible rows plus one on each side, plus the whole rows the offset
		// spans, so rows sliding in at the edges are drawn too. For example, 5 visible rows with
		// no offset gives reach 3, which is rows -3..3.
		int reach = visibleItems / 2 + 1 + (int) Math.abs(scrollOffset / itemHeight);
		for (int i = -reach; i <= reach; i++) {
			int index = currentItem + i;
			if (cyclic) {
				index = ((index % count) + count) % count;
			} else if (index < 0 || index >= count) {
				continue;
			}
			View view = itemView(index);
			// The view is drawn straight onto this canvas instead of being laid out by a parent,
			// so it is measured and laid out to exactly one row here.
			view.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
			view.layout(0, 0, getWidth(), itemHeight);
			canvas.save();
			canvas.translate(0, centerTop + i * itemHeight + scrollOffset);
			view.draw(canvas);
			canvas.restore();
		}
		// The two lines mark the top and bottom of the middle row. They are drawn after the items
		// so they lie on top.
		canvas.drawLine(0, centerTop, getWidth(), centerTop, linePaint);
		canvas.drawLine(0, centerTop + itemHeight, getWidth(), centerTop + itemHeight, linePaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || itemsCount() == 0) return false;
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// A touch during settling stops it. The field is cleared before cancel so the end
				// callback sees a stale animation and does not commit, leaving the offset where it
				// stopped.
				ValueAnimator running = settleAnimator;
				settleAnimator = null;
				if (running != null) running.cancel();
				lastY = event.getY();
				getParent().requestDisallowInterceptTouchEvent(true);
				break;
			case MotionEvent.ACTION_MOVE:
				if (!scrolling) {
					// Listeners hear of the start on the first move of a gesture, not on touch
					// down.
					scrolling = true;
					for (OnWheelScrollListener listener : scrollingListeners) listener.onScrollingStarted(this);
				}
				// Only the distance since the previous event is added, because lastY is updated
				// after each move.
				scrollBy(event.getY() - lastY);
				lastY = event.getY();
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				settle();
				break;
		}
		return true;
	}

	/**
	 * Moves by dy pixels; whole items passed become the new current item.
	 */
	private void scrollBy(float dy) {
		scrollOffset += dy;
		// Whole items passed, truncated toward zero. With itemHeight 100 and offset 250 this is 2,
		// so currentItem drops by 2 and the offset becomes 50.
		int passed = (int) (scrollOffset / itemHeight);
		if (passed != 0) {
			int count = itemsCount();
			int target = currentItem - passed;
			// A wheel that does not cycle stops at the ends. Moved is the distance actually taken,
			// so any overshoot stays in the offset and is limited just below.
			if (!cyclic) target = Math.max(0, Math.min(target, count - 1));
			int moved = currentItem - target;
			currentItem = cyclic ? ((target % count) + count) % count : target;
			scrollOffset -= moved * itemHeight;
		}
		if (!cyclic) {
			// No dragging past the first or last item by more than half an item
			if (currentItem == 0) scrollOffset = Math.min(scrollOffset, itemHeight / 2f);
			if (currentItem == itemsCount() - 1) scrollOffset = Math.max(scrollOffset, -itemHeight / 2f);
		}
		invalidate();
	}

	/**
	 * Animates to the nearest item, makes it current and tells the listeners.
	 */
	private void settle() {
		// The nearest whole item. An offset of 60 with a row height of 100 rounds to 1, so the
		// wheel animates to +100 and the previous item becomes current.
		int shift = Math.round(scrollOffset / itemHeight);
		// On a wheel that does not cycle, a shift past either end is dropped and the wheel
		// animates back to the current item.
		if (!cyclic && (currentItem - shift < 0 || currentItem - shift >= itemsCount())) shift = 0;
		final int finalShift = shift;
		ValueAnimator animator = ValueAnimator.ofFloat(scrollOffset, shift * itemHeight);
		settleAnimator = animator;
		animator.setDuration(150);
		animator.addUpdateListener(animation -> {
			scrollOffset = (float) animation.getAnimatedValue();
			invalidate();
		});
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				if (animation != settleAnimator) return;
				settleAnimator = null;
				// Commits the shift. setCurrentItem sets scrollOffset back to 0, so the last frame
				// matches the animated end position.
				setCurrentItem(currentItem - finalShift);
				// A touch without movement still settles but sends no finished callback, since
				// scrolling was never set.
				if (scrolling) {
					scrolling = false;
					for (OnWheelScrollListener listener : scrollingListeners) listener.onScrollingFinished(WheelView.this);
				}
			}
		});
		animator.start();
	}
}
