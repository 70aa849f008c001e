// Stands in for hongyangAndroid's flowlayout library (com.zhy.view.flowlayout.TagFlowLayout): a flow layout
// filled from a TagAdapter, reporting taps on its tags.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TagFlowLayout extends FlowLayout {
    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.setOnDataChanged(this::fill);
        fill();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    private void fill() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(viewAt(adapter, i));
        }
    }

    private <T> View viewAt(TagAdapter<T> adapter, final int position) {
        View tag = adapter.getView(this, position, adapter.getItem(position));
        // A tap only calls the listener here, while the library also toggles the tag's selected
        // state; this stub keeps no selection.
        tag.setOnClickListener(v -> {
            if (onTagClickListener != null) {
                onTagClickListener.onTagClick(v, position, TagFlowLayout.this);
            }
        });
        return tag;
    }
}
