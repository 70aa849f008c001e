/*
 * Measures a RecyclerView laid out as a staggered grid so that it can wrap its content. onMeasure
 * builds and measures every adapter item through measureScrapChild, which writes the item's size
 * with margins into the shared measuredDimension array. The item's size along the scroll axis is
 * then added to the span whose total is smallest, as findMinIndex reports. The largest span total,
 * from findMax, becomes the measured length unless the parent spec is EXACTLY.
 */
package com.soltevik.android.artists.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class MyStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

	public MyStaggeredGridLayoutManager(int spanCount, int orientation) {
		super(spanCount, orientation);

	}

	public MyStaggeredGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	/**
	 * Running total for each span along the scroll axis, created anew on every measure pass.
	 */
	private int dimension[];
	// 保存最近测量的子View的宽度和高度（含外边距）
	private int[] measuredDimension = new int[2];

	@Override
	public void onMeasure(RecyclerView.Recycler maybeAdapter,RecyclerView.State state, int widthSpec, int heightSpec) {
		final int widthMode = View.MeasureSpec.getMode(widthSpec);
		final int widthSize = View.MeasureSpec.getSize(widthSpec);
		final int heightMode = View.MeasureSpec.getMode(heightSpec);
		final int heightSize = View.MeasureSpec.getSize(heightSpec);
		int width = 0;
		int height = 0;
		final int count = getItemCount();



		// The array has one entry per span, and each total starts at zero. With 2 spans and item
		// heights 100, 60 and 80, the totals go to [100,0], then [100,60], then [100,140], so the
		// height is 140.
		dimension = new int[getSpanCount()];
		for (int childIndex = 0; childIndex < count; childIndex++) {

			int childWidthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
			int childHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
			if (getOrientation() == VERTICAL) {
				int widthPadding = getPaddingLeft() + getPaddingRight();
				// Gives each item one span's share of the parent, with padding added back because
				// measureScrapChild subtracts it again: width 1000, padding 40 and 3 spans give
				// 960/3+40 = 360, which leaves 320 for the child.
				childWidthSpec = View.MeasureSpec.makeMeasureSpec(Math.max(0, widthSize - widthPadding) / getSpanCount() + widthPadding, widthMode);
			}
			else {
				int heightPadding = getPaddingTop() + getPaddingBottom();
				childHeightSpec = View.MeasureSpec.makeMeasureSpec(Math.max(0, heightSize - heightPadding) / getSpanCount() + heightPadding, heightMode);
			}
			measureScrapChild(maybeAdapter, childIndex, childWidthSpec, childHeightSpec, measuredDimension);
			if (getOrientation() == VERTICAL) {
				int index;
				index = findMinIndex(dimension);
				dimension[index] += measuredDimension[1];
			}
			else {
				int index;
				index = findMinIndex(dimension);
				dimension[index] += measuredDimension[0];
			}
		}



		if (getOrientation() == VERTICAL) {
			height = findMax(dimension);
		}
		else {
			width = findMax(dimension);
		}

		// An EXACTLY spec keeps the parent's size; otherwise the scroll axis takes the largest
		// span total and the cross axis stays 0.
		setMeasuredDimension(//
				(widthMode == View.MeasureSpec.EXACTLY) ? widthSize : width, //
				(heightMode == View.MeasureSpec.EXACTLY) ? heightSize : height//
		);
	}



	/**
	 * Gets the view for a position from the recycler, measures it against its layout params,
	 * stores its width and height with margins, then hands it back to the recycler. A position
	 * past the item count, or a thrown exception, leaves the array as it was.
	 */
	private void measureScrapChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] measuredDimension) {
		if (position < getItemCount()) {
			try {
				View view = recycler.getViewForPosition(position);
				if (view != null) {
					RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
					int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), p.width);
					int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), p.height);
					view.measure(childWidthSpec, childHeightSpec);
					measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
					measuredDimension[1] = view.getMeasuredHeight() + p.topMargin + p.bottomMargin;
					recycler.recycleView(view);
				}
			}
			catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * 找到数组中的最大值
	 */
	private int findMax(int[] array) {
		int max = array[0];
		for (int val : array) {
			if (val > max) {
				max = val;
			}
		}
		return max;
	}

	/**
	 * 找到数组中最小值的索引
	 */
	private int findMinIndex(int[] array){
		// The strict comparison keeps the first minimum, so ties go to the lowest span index.
		int minVal=array[0];
		int index=0;
		for(int i=0;i<array.length;i++){
			if(array[i]<minVal){
				minVal=array[i];
				index=i;
			}
		}
		return index;
	}
}
