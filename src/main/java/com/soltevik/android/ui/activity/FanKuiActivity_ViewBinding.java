/*
 * Looks up the five feedback-screen views by id and stores them in FanKuiActivity's fields. unbind
 * clears those fields again, and the binding keeps a reference to the activity until it does.
 */
package com.soltevik.android.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltevik.android.R;

public class FanKuiActivity_ViewBinding implements Unbinder {
    private FanKuiActivity target;

    /**
     * Searches from the window's decor view, so the activity's content must already be set when
     * this runs; otherwise the required lookups throw.
     */
    public FanKuiActivity_ViewBinding(FanKuiActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is absent or the view is of another type, and the quoted text
     * names the field in that error.
     */
    public FanKuiActivity_ViewBinding(FanKuiActivity target, View source) {
        this.target = target;

        target.header_iv_back = Utils.findRequiredViewAsType(source, R.id.header_iv_back, "field 'header_iv_back'", ImageView.class);
        target.header_tv_title = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'header_tv_title'", TextView.class);
        target.y_find_fankui_et = Utils.findRequiredViewAsType(source, R.id.y_find_fankui_et, "field 'y_find_fankui_et'", EditText.class);
        target.y_find_fankui_et_contact = Utils.findRequiredViewAsType(source, R.id.y_find_fankui_et_contact, "field 'y_find_fankui_et_contact'", EditText.class);
        target.y_find_fankui_tv = Utils.findRequiredViewAsType(source, R.id.y_find_fankui_tv, "field 'y_find_fankui_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        FanKuiActivity target = this.target;
        // A second unbind throws instead of silently nulling an already released target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.header_iv_back = null;
        target.header_tv_title = null;
        target.y_find_fankui_et = null;
        target.y_find_fankui_et_contact = null;
        target.y_find_fankui_tv = null;
    }
}
