/*
 * Shows a full-screen, two-page onboarding pager with a row of dot indicators, then hands off to
 * the welcome screen. onCreate inflates both pages into _viewList, adds one dot per page to the
 * indicator row, attaches the adapter and listener, and highlights the first dot. The page-change
 * listener keeps the dots in step on each selection. It also tracks drag state, so that pulling
 * past the last page starts WelComeActivity and finishes this activity.
 */
package com.soltevik.android.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.children
import androidx.viewpager.widget.ViewPager

import com.soltevik.android.R
import com.soltevik.android.core.ui.BaseViewPagerAdapter
import com.soltevik.android.core.utils.dp2px
import com.soltevik.android.ui.activity.WelComeActivity

class GuideActivity : AppCompatActivity() {
    /**
     * Holds the inflated guide pages. Its size sets how many indicator dots are created, so the
     * pages must be added before the indicator loop runs.
     */
    private val _viewList = mutableListOf<View>()

    class GuideAdapter : BaseViewPagerAdapter() {
        override fun onViewClick(position: Int) {

        }
    }

    @SuppressLint("InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guide)

        // A transparent status bar with the layout extended behind it needs API 21, so older
        // devices keep their default bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.statusBarColor = Color.TRANSPARENT
        }

        val viewPager = findViewById<ViewPager>(R.id.vp_guide)
        val adapter = GuideAdapter().apply {
            _viewList.apply {
                add(createGuidePage())
                add(createGuidePageTwo())
            }

            views = _viewList
        }

        viewPager.apply {
            // The first dot gets no start margin and each later dot gets 20dp, so spacing falls
            // only between dots. With two pages, that is margins of 0 and 20dp.
            this@GuideActivity.findViewById<LinearLayout>(R.id.ll_guide_indicator).apply {
                addView(createIndicator(0))
                for (i in 1 until _viewList.size) {
                    addView(createIndicator(dp2px(20f).toInt()))
                }
            }

            this.adapter = adapter

            addOnPageChangeListener(pageChangeListener)
        }

        // The listener recolours dots only when the page changes, so the starting dot is
        // highlighted here.
        setCurrentIndicator(0)
    }

    @SuppressLint("InflateParams")
    private fun createGuidePage(): View {
        // The page is inflated with a null parent, which leaves its layout params to the pager;
        // that is why the InflateParams lint check is suppressed.
        return LayoutInflater.from(this).inflate(R.layout.layout_guide_one, null).apply {
            findViewById<TextView>(R.id.tv_guide_title).apply {
                text = "海量原创艺术"
            }

            findViewById<TextView>(R.id.tv_guide_subtitle).apply {
                text = "上千位独具潜力的签约艺术家 \n 数万件极具收藏价值的原创作品"
            }

            findViewById<ImageView>(R.id.iv_guide_img).setImageDrawable(
                    AppCompatResources.getDrawable(this@apply.context, R.drawable.img_guide_0))
        }
    }

    @SuppressLint("InflateParams")
    private fun createGuidePageTwo(): View {
        return LayoutInflater.from(this).inflate(R.layout.layout_guide_two, null).apply {
            findViewById<TextView>(R.id.tv_guide_title).apply {
                text = "尊享艺术定制"
            }

            findViewById<TextView>(R.id.tv_guide_subtitle).apply {
                text = "软装配置·投资收藏·礼品定制 \n 肖像定制·艺术展览·IP合作"
            }

            findViewById<ImageView>(R.id.iv_guide_img).setImageDrawable(
                    AppCompatResources.getDrawable(this@apply.context, R.drawable.img_guide_1))
        }
    }


    /**
     * Each dot is a 10dp square view with no drawable of its own. Its round look comes from the
     * background that setCurrentIndicator assigns.
     */
    private fun createIndicator(margin: Int): View {
        val view = View(this)
        val params = LinearLayout.LayoutParams(dp2px(10f).toInt(), dp2px(10f).toInt())
        params.marginStart = margin
        view.layoutParams = params

        return view
    }

    private fun setCurrentIndicator(position: Int) {
        findViewById<LinearLayout>(R.id.ll_guide_indicator).run {
            // Child index is treated as page index. The child at position gets bg_black50_circle
            // and every other child gets bg_black20_circle.
            children.forEachIndexed { index, view ->
                if (position == index) {
                    view.background =
                            AppCompatResources.getDrawable(this@GuideActivity, R.drawable.bg_black50_circle)
                } else {
                    view.background =
                            AppCompatResources.getDrawable(this@GuideActivity, R.drawable.bg_black20_circle)
                }
            }
        }
    }

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        // True only while a finger is dragging. Settling or idle states clear it, so a fling or a
        // programmatic scroll alone never triggers the exit.
        var isDrag = false
        override fun onPageScrollStateChanged(state: Int) {
            isDrag = state == ViewPager.SCROLL_STATE_DRAGGING
        }

        // Dragging further on the last page leaves the guide for the welcome screen
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            findViewById<ViewPager>(R.id.vp_guide).apply {
                val lastPosition = adapter!!.count - 1
                // With two pages, lastPosition is 1. A scroll report of position 1 with zero
                // offset pixels while dragging means the user is pulling beyond the end.
                if (position == lastPosition && isDrag && positionOffsetPixels == 0) {
                    WelComeActivity.startActivity(this@GuideActivity, true)
                    finish()
                    // Reset so that further onPageScrolled calls in the same drag do not start the
                    // welcome screen again.
                    isDrag = false
                }
            }
        }

        override fun onPageSelected(position: Int) {
            setCurrentIndicator(position)
        }
    }

    companion object {
        /**
         * Launches the guide from the given activity with no extras.
         */
        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, GuideActivity::class.java))
        }
    }
}
