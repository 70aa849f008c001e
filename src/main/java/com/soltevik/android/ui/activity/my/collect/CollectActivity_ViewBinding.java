/*
 * Finds the three header views of CollectActivity by id and stores them in its fields, using the
 * ButterKnife Utils helper. unbind later sets those fields back to null. A lookup of a view that
 * is missing or of the wrong type fails with an error built from the field description string.
 */
package com.soltevik.android.ui.activity.my.collect;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltevik.android.R;
import com.soltevik.android.view.TextViewForPingFang;

public class CollectActivity_ViewBinding implements Unbinder {
    private CollectActivity target;

    public CollectActivity_ViewBinding(CollectActivity target) {
        // The decor view is only a usable root once setContentView has run, so this constructor
        // must be called after the layout is set.
        this(target, target.getWindow().getDecorView());
    }

    public CollectActivity_ViewBinding(CollectActivity target, View source) {
        this.target = target;

        target.header_iv_back = Utils.findRequiredViewAsType(source, R.id.header_iv_back, "field 'header_iv_back'", ImageView.class);
        target.header_tv_title = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'header_tv_title'", TextViewForPingFang.class);
        target.header_iv_right = Utils.findRequiredViewAsType(source, R.id.header_iv_right, "field 'header_iv_right'", ImageView.class);
    }

    @Override
    public void unbind() {
        CollectActivity target = this.target;
        // unbind works once: clearing target below makes a second call throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.header_iv_back = null;
        target.header_tv_title = null;
        target.header_iv_right = null;
    }
}
