// Stands in for the Meiqia customer chat SDK's com.meiqia.meiqiasdk.util.MQIntentBuilder. There is no chat
// screen in this build; MQConfig.init never succeeds, so the app never starts this intent.
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.content.Intent;

public class MQIntentBuilder {
    private final Context context;

    public MQIntentBuilder(Context context) {
        this.context = context;
    }

    public Intent build() {
        return new Intent("com.meiqia.meiqiasdk.CHAT").setPackage(context.getPackageName());
    }
}
