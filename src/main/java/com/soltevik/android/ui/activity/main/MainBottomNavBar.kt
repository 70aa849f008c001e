/*
 * A bottom navigation bar with five tabs, where the fourth (cart) tab carries a count badge. The
 * badge property is initialized before the init block runs, because Kotlin runs initializers in
 * declaration order, so the cart item can attach it. The init block then builds the items, sets
 * fixed mode with a static white background, and selects the first tab before calling
 * initialise(). Afterwards, checkCartBadge is the only way the badge changes: it hides it or sets
 * its text.
 */
package com.soltevik.android.ui.activity.main

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.core.content.ContextCompat
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.ashokvarma.bottomnavigation.BottomNavigationItem
import com.ashokvarma.bottomnavigation.TextBadgeItem
import com.soltevik.android.R

class MainBottomNavBar @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : BottomNavigationBar(context, attributeSet, defStyleAttr) {
	/**
	 * Starts hidden, so no badge shows until checkCartBadge gets a positive count.
	 */
	private val cartBadge = TextBadgeItem().apply {
		setBackgroundColor(ContextCompat.getColor(context, R.color.tomato))
				.setTextColor(ContextCompat.getColor(context, R.color.white))
				.setGravity(Gravity.TOP or Gravity.RIGHT)
				.hide()
	}

	init {
		val itemHome = BottomNavigationItem(R.drawable.new_shouye_chosed, "首页")
				.setInactiveIconResource(R.drawable.new_shouye_normal)
				.setActiveColorResource(R.color.black)
				.setInActiveColorResource(R.color.brownish_grey)
		val itemClass = BottomNavigationItem(R.drawable.new_fenlei_chosed, "分类")
				.setInactiveIconResource(R.drawable.new_fenlei_normal)
				.setActiveColorResource(R.color.black)
				.setInActiveColorResource(R.color.brownish_grey)
		val itemArtist = BottomNavigationItem(R.drawable.new_artist_chosed, "艺术家")
				.setInactiveIconResource(R.drawable.new_artists_normal)
				.setActiveColorResource(R.color.black)
				.setInActiveColorResource(R.color.brownish_grey)
		val itemShopCard = BottomNavigationItem(R.drawable.new_buycard_chosed, "购物车")
				.setInactiveIconResource(R.drawable.new_buycard_normal)
				.setActiveColorResource(R.color.black)
				.setBadgeItem(cartBadge)
				.setInActiveColorResource(R.color.brownish_grey)

		val itemMy = BottomNavigationItem(R.drawable.new_my_chosed, "我的")
				.setInactiveIconResource(R.drawable.new_my_normal)
				.setActiveColorResource(R.color.black)
				.setInActiveColorResource(R.color.brownish_grey)
		// The mode, background and items must all be set before initialise() below, which builds
		// the tab views from them.
		setMode(BottomNavigationBar.MODE_FIXED)
		setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC)
		setBarBackgroundColor(R.color.white)
		// The call order sets the tab positions: home is 0, class 1, artist 2, cart 3 and my 4.
		addItem(itemHome).addItem(itemClass).addItem(itemArtist).addItem(itemShopCard).addItem(itemMy)
		setFirstSelectedPosition(0).initialise()
	}

	/**
	 * Zero or a negative count hides the badge. For example, 5 shows "5" and 150 shows the
	 * ellipsis.
	 */
	fun checkCartBadge(count: Int){
		if (count <= 0) {
			cartBadge.hide()
		} else {
			cartBadge.show()
			// Counts above 99 are shown as an ellipsis
			if (count > 99) cartBadge.setText("···")
			else cartBadge.setText(count.toString())
		}
	}
}
