package com.soltevik.android.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.soltevik.android.R
import com.soltevik.android.core.router.ARouterManager
import com.soltevik.android.ui.fragment.find.NewCullingFragment
import com.soltevik.android.ui.fragment.find.OriginalFragment
import com.soltevik.android.ui.fragment.print.PrintFragment
import kotlinx.android.synthetic.main.fragment_new_find.*
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * Home tab: a tab strip over four pages, in the order of the main route's subindex (0 picks,
 * 1 prints, 2 originals, 3 collections), and a message button whose dot shows unread messages.
 * The header gets a shadow while the shown page is scrolled away from its top.
 */
class NewFindFragment : Fragment() {

    private val cullingFragment = NewCullingFragment()
    private val printFragment = PrintFragment.getInstance()
    private val originalFragment = OriginalFragment.newInstance()
    private val collectionFragment = CollectionFragment.newInstance()
    private val pages: List<Fragment> = listOf(cullingFragment, printFragment, originalFragment, collectionFragment)
    private val scrollOffsets = IntArray(pages.size)

    /**
     * Kept so a page chosen before the view exists is shown once it does.
     */
    private var currentPage = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_new_find, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val titles = resources.getStringArray(R.array.find_tabs)
        // Only the shown page is resumed, so each page loads its data when first shown.
        vp_find.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int) = pages[position]
            override fun getCount() = pages.size
            override fun getPageTitle(position: Int) = titles[position]
        }
        vp_find.offscreenPageLimit = pages.size - 1
        tl_find.setupWithViewPager(vp_find)
        vp_find.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                currentPage = position
                updateHeader()
            }
        })
        vp_find.currentItem = currentPage

        cullingFragment.setScrollListener { onPageScrolled(0, it) }
        printFragment.setScrollListener { onPageScrolled(1, it) }
        originalFragment.setScrollListener { onPageScrolled(2, it) }
        collectionFragment.scrollListener = object : CollectionFragment.ScrollListener {
            override fun onScroll(dy: Int) = onPageScrolled(3, dy)
        }

        iv_find_message.onClick { ARouterManager.Mine.startMessageList() }
    }

    fun setCurrentPage(page: Int) {
        if (page !in pages.indices) return
        currentPage = page
        vp_find?.currentItem = page
    }

    /**
     * Only the picks page can scroll back; MainActivity selects it first.
     */
    fun scrollToTop() {
        if (cullingFragment.view != null) {
            cullingFragment.scrollToTop()
        }
    }

    fun onMessageSuccess(haveUnRead: Boolean) {
        iv_find_message_dot?.visibility = if (haveUnRead) View.VISIBLE else View.GONE
    }

    private fun onPageScrolled(page: Int, offset: Int) {
        scrollOffsets[page] = offset
        if (page == currentPage) updateHeader()
    }

    private fun updateHeader() {
        val header = layout_find_header ?: return
        ViewCompat.setElevation(header, if (scrollOffsets[currentPage] > 0) 4 * resources.displayMetrics.density else 0f)
    }
}
