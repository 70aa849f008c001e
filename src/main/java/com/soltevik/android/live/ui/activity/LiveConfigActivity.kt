/*
 * Shows the activity_live_config layout and nothing else; it keeps no state and handles no input.
 */
package com.soltevik.android.live.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.soltevik.android.live.R

class LiveConfigActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_config)
    }
}
