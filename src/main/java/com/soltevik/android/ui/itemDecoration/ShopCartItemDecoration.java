/*
 * Lays out spacing for a two-column grid of type-2 content items; other view types return early
 * with whatever the superclass set. The outer edge of each column gets 15dp and the side toward
 * the other column gets 7.5dp. The top gap is 20dp just after a type-3 item and 30dp elsewhere.
 * The last two items get a 20dp bottom gap. All values are converted from dp to pixels through
 * DensityUtil with the parent's context.
 */
package com.soltevik.android.ui.itemDecoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltevik.android.util.DensityUtil;

public class ShopCartItemDecoration extends RecyclerView.ItemDecoration {

  @Override
  public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
    // Calling super here lets RecyclerView's default forward to the position-based overload below,
    // which is where the spacing is decided.
    super.getItemOffsets(outRect, view, parent, state);


  }

  @Override
  public void getItemOffsets(@NonNull Rect outRect, int position, @NonNull RecyclerView parent) {
    super.getItemOffsets(outRect, position, parent);
    Context context = parent.getContext();

    //ViewType为2的情况为内容部分
    if (parent.getAdapter().getItemViewType(position) != 2) {
      return;
    }

    //计算左右两侧间隔
    if (parent.getAdapter().getItemCount() % 2 == 0) {
      //item数量为偶数的情况
      if (position % 2 == 0) {
        //position代表位置索引，索引为偶数，表示位于两列中的第一列
        outRect.left = DensityUtil.dip2px(context, 15f);
        outRect.right = DensityUtil.dip2px(context, 7.5f);
      } else {
        outRect.left = DensityUtil.dip2px(context, 7.5f);
        outRect.right = DensityUtil.dip2px(context, 15f);
      }
    } else {
      //item数量为奇数的情况
      if (position % 2 == 0) {
        //position为偶数，则为右侧，靠右侧的应该要向右侧留出更多的空间
        outRect.left = DensityUtil.dip2px(context, 7.5f);
        outRect.right = DensityUtil.dip2px(context, 15f);
      } else {
        outRect.left = DensityUtil.dip2px(context, 15f);
        outRect.right = DensityUtil.dip2px(context, 7.5f);
      }
    }

    //计算上下间隔

    //1、位于第一行
    //2、位于第二行的情况下要考虑第一行是否为ViewType==3
    int beforeViewType = parent.getAdapter().getItemViewType(position - 1);
    int beforeBeforeViewType = parent.getAdapter().getItemViewType(position - 2);

    // Looking back two positions covers both cells of the first row after a type-3 item. With type
    // 3 at position 0, position 1 matches through beforeViewType and position 2 through
    // beforeBeforeViewType, so both get 20dp.
    if (beforeViewType == 3 || beforeBeforeViewType == 3) {
      outRect.top = DensityUtil.dip2px(context, 20f);
    } else {
      outRect.top = DensityUtil.dip2px(context, 30f);
    }

    //底部，倒数两个item底部留出20dp
    if (position == parent.getAdapter().getItemCount() - 1 || position == parent.getAdapter().getItemCount() - 2) {
      outRect.bottom = DensityUtil.dip2px(context, 20f);
    }

  }
}
