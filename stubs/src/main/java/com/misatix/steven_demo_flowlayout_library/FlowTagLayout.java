// Stands in for the flow tag layout library's FlowTagLayout (the app's tree holds only its listener interfaces):
// a flow layout whose children are tags; a tap reports the tag, and, with a select listener set, toggles it
// selected and reports every selected position.
package com.misatix.steven_demo_flowlayout_library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class FlowTagLayout extends FlowLayout {
    private OnTagClickListener onTagClickListener;
    private OnTagSelectListener onTagSelectListener;

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setOnTagSelectListener(OnTagSelectListener listener) {
        onTagSelectListener = listener;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(this::tap);
    }

    private void tap(View tag) {
        if (onTagClickListener != null) {
            onTagClickListener.onItemClick(this, tag, indexOfChild(tag));
        }
        if (onTagSelectListener != null) {
            tag.setSelected(!tag.isSelected());
            List<Integer> selected = new ArrayList<>();
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i).isSelected()) {
                    selected.add(i);
                }
            }
            onTagSelectListener.onItemSelect(this, selected);
        }
    }
}
