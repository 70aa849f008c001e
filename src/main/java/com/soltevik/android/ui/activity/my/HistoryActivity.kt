/*
 * Shows the history list in the shared collect layout, which setContentLayout sets before initView
 * looks up its header views. It shows a back button and a right-hand wall button that opens
 * NewComposeActivity with type "collect".
 */
package com.soltevik.android.ui.activity.my

import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.soltevik.android.R
import com.soltevik.android.framework.activity.BaseActivity
import com.soltevik.android.ui.fragment.my.collect.HistoryFragment
import com.soltevik.android.view.TextViewForPingFang
import com.soltevik.android.wall.newwall.NewComposeActivity

class HistoryActivity : BaseActivity() {

	/**
	 * Left empty: the header buttons end up with the anonymous listeners set later in initView,
	 * not this one.
	 */
	override fun onClickEvent(view: View) {
	}

	override fun setContentLayout() {
		setContentView(R.layout.activity_collect)
	}

	override fun initView() {
		findViewById<ImageView>(R.id.header_iv_back).visibility = View.VISIBLE
		findViewById<ImageView>(R.id.header_iv_right).visibility = View.VISIBLE
		findViewById<ImageView>(R.id.header_iv_back).setOnClickListener(this)
		findViewById<ImageView>(R.id.header_iv_right).setOnClickListener(this)
		findViewById<ImageView>(R.id.header_iv_right).setImageDrawable(getDrawable(R.drawable.soltevik_to_wall))
		val title = findViewById<TextViewForPingFang>(R.id.header_tv_title)
		title.text = "艺网之旅"
		// Shows HistoryFragment inside collect_container of the shared collect layout, unless a
		// restored one is already there.
		if (supportFragmentManager.findFragmentById(R.id.collect_container) == null) {
			supportFragmentManager.beginTransaction().add(R.id.collect_container, HistoryFragment()).commit()
		}
		// Replaces the listener set above, so back finishes this activity directly.
		findViewById<ImageView>(R.id.header_iv_back).setOnClickListener(object : View.OnClickListener {
			override fun onClick(v: View) {
				finish()
			}
		})
		findViewById<ImageView>(R.id.header_iv_right).setOnClickListener(object : View.OnClickListener {
			override fun onClick(v: View) {
				// NewComposeActivity receives the "type" extra with the value "collect".
				val intent = Intent(this@HistoryActivity, NewComposeActivity::class.java)
				intent.putExtra("type", "collect")
				startActivity(intent)
			}
		})
	}

	override fun dealLogicBeforeInitView() {
	}

	override fun dealLogicAfterInitView() {
	}
}
