/*
 * Connects RecommendListActivity's annotated fields and its back() click handler to views in its
 * layout, and disconnects them again. The one-argument constructor uses the activity window's
 * decor view as the search root. Each view is looked up by id and cast to the field's type before
 * being assigned to the activity. unbind clears those fields and the click listener.
 */
package com.soltevik.android.ui.activity.recommend;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltevik.android.R;
import com.soltevik.android.view.TextViewForPingFang;

public class RecommendListActivity_ViewBinding implements Unbinder {
    private RecommendListActivity target;

    private View headerIvBackView;

    public RecommendListActivity_ViewBinding(RecommendListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RecommendListActivity_ViewBinding(final RecommendListActivity target, View source) {
        this.target = target;

        View view;
        // A missing id fails here, and the description string names the field and method that
        // needed it.
        view = Utils.findRequiredView(source, R.id.header_iv_back, "field 'header_iv_back' and method 'back'");
        target.header_iv_back = Utils.castView(view, R.id.header_iv_back, "field 'header_iv_back'", ImageView.class);
        headerIvBackView = view;
        // The debouncing listener ignores rapid repeat taps, so back() is not called twice from
        // one quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        target.header_tv_title = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'header_tv_title'", TextViewForPingFang.class);
        target.recommend_list = Utils.findRequiredViewAsType(source, R.id.recommend_list, "field 'recommend_list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RecommendListActivity target = this.target;
        // Bindings can be cleared only once, and a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.header_iv_back = null;
        target.header_tv_title = null;
        target.recommend_list = null;

        // Removing the listener drops the anonymous class's reference to the activity held by the
        // back view.
        headerIvBackView.setOnClickListener(null);
        headerIvBackView = null;
    }
}
