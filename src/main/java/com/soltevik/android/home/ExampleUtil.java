package com.soltevik.android.home;

import android.content.Context;
import android.widget.Toast;

/**
 * Small UI helpers shared by the old home screens and the pay helper.
 */
public class ExampleUtil {

    public static void showToast(final String toast, final Context context) {
        Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
    }
}
