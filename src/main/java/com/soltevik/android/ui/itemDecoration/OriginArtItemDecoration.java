/*
 * Sets only horizontal spacing, working from the adapter view types of an item and its two
 * neighbours. A type-2 item normally gets a small inner gap on its left. It gets a wider outer gap
 * where it borders a type-3 item. The last item in the adapter always gets the outer gap on its
 * right. The decision uses the position-based getItemOffsets, so it reads the adapter rather than
 * the item View.
 */
package com.soltevik.android.ui.itemDecoration;

import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class OriginArtItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * mOutSize is the wide gap used at edges next to type-3 items and after the last item;
     * mInnerSize is the gap between neighbouring type-2 items.
     */
    private int mOutSize;
    private int mInnerSize;

    public static final String TAG = OriginArtItemDecoration.class.getSimpleName();

    public OriginArtItemDecoration(int mOutSize, int mInnerSize) {
        this.mOutSize = mOutSize;
        this.mInnerSize = mInnerSize;

    }

    /**
     * 每个item对应上下左右间隔设置
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, int position, @NonNull RecyclerView parent) {
        super.getItemOffsets(outRect, position, parent);
        int viewType = parent.getAdapter().getItemViewType(position);
        //前一个ViewType
        int beforeViewType = parent.getAdapter().getItemViewType(position - 1);
        //后一个ViewType
        int afterViewType = parent.getAdapter().getItemViewType(position + 1);

        if (viewType == 2) {
            outRect.set(mInnerSize, 0, 0, 0);
        }

        // The checks run in order, and each outRect.set replaces the whole rect, so a later match
        // wins. For example, a type-2 item with type 3 on both sides ends as (0, 0, mOutSize, 0)
        // and loses its left gap.
        if (viewType == 2 && beforeViewType == 3) {
            outRect.set(mOutSize, 0, 0, 0);
        }

        if (viewType == 2 && afterViewType == 3) {
            outRect.set(0, 0, mOutSize, 0);
        }

        //控制最后一个item的右侧空白
        if (position == parent.getAdapter().getItemCount() - 1) {
            // This check ignores view type and runs last, so the final item only ever has a right
            // gap of mOutSize.
            outRect.set(0, 0, mOutSize, 0);
        }
    }
}
