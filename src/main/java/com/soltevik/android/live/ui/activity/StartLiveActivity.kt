/*
 * Shows the activity_start_live layout and has no behaviour beyond inflating it.
 */
package com.soltevik.android.live.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.soltevik.android.live.R

class StartLiveActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start_live)
    }

}
