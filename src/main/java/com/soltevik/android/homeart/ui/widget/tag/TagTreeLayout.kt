/*
 * Overlays clickable tag markers on an image, each centered on its TagModel point in pixels. The
 * image view stays child 0 and tag views follow in add order, matching tagsView and tagsData index
 * for index, which onMeasure and onLayout rely on through children.drop(1). Clicking a tag
 * collapses the other expanded tags and reports its creation index to itemClickListener.
 */
package com.soltevik.android.homeart.ui.widget.tag

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.children

class TagTreeLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defAttr: Int = 0
) : FrameLayout(context, attributeSet, defAttr) {

    val TAG = "TagTreeLayout"

    val imageView: ImageView = ImageView(context).apply {
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Lets the height follow the drawable's aspect ratio under the MATCH_PARENT width.
        adjustViewBounds = true
    }

    val tagsView: MutableList<TagView> = mutableListOf()
    private val tagsData: MutableList<TagModel> = mutableListOf()


    init {
        addView(imageView)
    }

    var imageRes: Drawable? = null
        set(value) {
            field = value
            imageView.setImageDrawable(value)
        }

    var itemClickListener: ItemClickListener? = null

    interface ItemClickListener {
        fun onItemClick(view: TagView, model: TagModel, index: Int)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Skips the image view, so index n here is tagsData[n].
        children.drop(1).forEachIndexed { index, tagView ->
            val view = (tagView as TagView)

            //标签是否朝左
            view.forward = tagsData[index].x > (measuredWidth.toFloat() / 2f)

            //标签是否超出父布局的上下边缘
            val tagY = tagsData[index].y.toFloat()
            val textBackgroundTop = tagY + view.textBackgroundHeight / 2f
            // Negative when the tag's half height pokes above the top, positive below the bottom;
            // e.g. height 40 and y 10 give -10, y 490 in a 500-high layout gives 10.
            view.outParentHeightOffset = when {
                (tagY - view.textBackgroundHeight / 2f) < 0f -> {
                    tagY - view.textBackgroundHeight / 2f
                }
                (measuredHeight - textBackgroundTop) < 0f -> {
                    textBackgroundTop - measuredHeight
                }
                else -> 0f
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        children.drop(1).forEachIndexed { index, view ->
            val tagModel = tagsData[index]
            view.apply {
                // measuredWidth and measuredHeight here are the tag view's own, so x 200 and width
                // 100 give l 150, r 250.
                val l = tagModel.x - measuredWidth / 2
                val t = tagModel.y - measuredHeight / 2
                val r = l + measuredWidth
                val b = tagModel.y + measuredHeight / 2
                layout(l, t, r, b)
            }
        }
    }

    fun addTag(tagModel: TagModel) {
        val tagView = createTagView(tagModel)
        addView(tagView)
        // addView without params gives FrameLayout's default MATCH_PARENT params; WRAP_CONTENT
        // lets the tag size to its content.
        tagView.layoutParams = tagView.layoutParams.apply {
            width = LayoutParams.WRAP_CONTENT
            height = LayoutParams.WRAP_CONTENT
        }
    }

    private fun createTagView(tagModel: TagModel): TagView {
        val tagView = TagView(context)
        tagsView.add(tagView)
        tagsData.add(tagModel)
        tagView.textTag = tagModel.textTag
        tagView.textPrice = tagModel.price
        tagView.rippleAnimation.start() //开始波纹动画

        // Fixed at creation; clearTags empties the lists, so indexes restart at 0.
        val position = tagsView.size - 1

        tagView.setOnClickListener {
            // Only other tags are collapsed; the clicked tag's own showTagText is not changed
            // here.
            tagsView.forEach {
                if (it.showTagText && it != tagView) {
                    it.showTagText = false
                }
            }
            itemClickListener?.onItemClick(tagView, tagModel, position)
        }

        return tagView
    }

    fun getTagView(position: Int): TagView? {
        // An empty list gives the empty range 0..-1, so null.
        return if (position in 0..tagsView.size - 1) {
            tagsView[position]
        } else null
    }

    /**
     * Expands only the tag at position and collapses the rest; an out-of-range position collapses
     * all.
     */
    fun showTagView(position: Int) {
        tagsView.forEachIndexed { index, it ->
            if (position == index) {
                if (!it.showTagText) {
                    it.showTagText = true
                }
            } else if (it.showTagText) {
                it.showTagText = false
            }
        }
    }

    /**
     * The image view stays; only tag views are cancelled and removed.
     */
    fun clearTags() {
        tagsView.forEach {
            it.rippleAnimation.cancel()
            removeView(it)
        }
        tagsView.clear()
        tagsData.clear()
    }
}
