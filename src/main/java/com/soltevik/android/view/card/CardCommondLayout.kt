/*
 * Renders one card section. A custom LinearLayout inflates commond_card_layout, then fills its big
 * image, its horizontal or grid RecyclerView and its title header from either a Subjects
 * (setThemeData) or a Cards (setCardData). Each setter branches on a numeric type to choose the
 * layout manager, adapter and item layout, and both end in showView for the header and the more
 * link. Taps on Items go through ARouterManager, and taps on Artwork open DetailActivity. The
 * view's Context has to be an Activity, since the click handlers cast it to one.
 */
package com.soltevik.android.view.card

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.soltevik.android.R
import com.soltevik.android.api.entity.find.Items
import com.soltevik.android.api.entity.find.findnew.Subjects
import com.soltevik.android.api.entity.find.original.Artwork
import com.soltevik.android.api.entity.find.original.Cards
import com.soltevik.android.core.ConstantUrl
import com.soltevik.android.detail.DetailActivity
import com.soltevik.android.libs.arouter.ARouterManager
import com.soltevik.android.libs.image.ImageLoader
import com.soltevik.android.ui.adapter.find.AiteOnlineAdapter
import com.soltevik.android.ui.adapter.find.CardArtwrokCommonAdapter
import com.soltevik.android.ui.itemDecoration.CardHorizontalDecoration
import kotlinx.android.synthetic.main.commond_card_layout.view.*

class CardCommondLayout : LinearLayout {

    // Only assigned in the type 4 and 5 branches of setCardData, each call creating a new
    // instance; reading it before one of those runs throws UninitializedPropertyAccessException.
    private lateinit var adapter: CardCommondAdapter
    // One grid adapter reused for every type 1 card; setCardData replaces its data rather than
    // creating a new adapter.
    private val aiteOnlineAdapter = AiteOnlineAdapter(null)
    private var cardData: Cards? = null

    // Handles taps on adapters holding Items; the cast throws ClassCastException if the adapter
    // holds anything else.
    inner class ItemClickListener : OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val data = adapter.data[position]
            data as Items
            ARouterManager.routerUrl(context as Activity, data.appUrl)
        }
    }

    // Artwork counterpart: opens DetailActivity with the artwork's id converted by toInt().
    inner class ArtworkItemClickListener : OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val data = adapter.data[position]
            data as Artwork
            DetailActivity.startActivity(context as Activity, data.artworkId.toInt())
        }
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.commond_card_layout, this, true)
    }

    // Hides the big image when the URL is empty. Otherwise it picks GIF loading by the .gif
    // suffix, so "x.gif" goes to displayAsGif and "x.jpg" to display. The tap handler is installed
    // either way but routes only when actionUrl is non-empty.
    private fun showMainImageView(imgUrl: String, actionUrl: String) {
        if (imgUrl.isEmpty()) {
            card_first_big_img.visibility = View.GONE
        } else {
            card_first_big_img.visibility = View.VISIBLE
            if (imgUrl.endsWith(".gif")) {
                ImageLoader.displayAsGif(context, card_first_big_img, imgUrl)
            } else {
                ImageLoader.display(context, card_first_big_img, imgUrl)
            }
            card_first_big_img.setOnClickListener {
                if (actionUrl.isNotEmpty())
                    ARouterManager.routerUrl(context as Activity, actionUrl)
            }
        }
    }

    // Only styleType 1 fills the image and the artwork row; for any other style the image and list
    // keep whatever an earlier bind left, and only the header is updated.
    fun setThemeData(subject: Subjects) {
        val type = subject.styleType
        if (type == 1) {
            if (subject.coverImgMobile.isNotEmpty()) {
                // The relative cover path is appended to a fixed host and passed through
                // ConstantUrl.cdn; the empty action URL means a tap on the image does nothing.
                val url = ConstantUrl.cdn("https://cdn.artgallery.example" + subject.coverImgMobile)
                showMainImageView(url, "")
            } else {
                card_first_big_img.visibility = View.GONE
            }
            val adapterType = CardArtwrokCommonAdapter(24, R.layout.item_style_card_first)
            card_recycler_view.layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
            // The decoration is added only when the list has none, so rebinding does not stack
            // spacing; a decoration added by an earlier call with another type stays in place.
            if (card_recycler_view.itemDecorationCount <= 0) {
                card_recycler_view.addItemDecoration(CardHorizontalDecoration(24))
            }
            card_recycler_view.adapter = adapterType
            adapterType.setNewInstance(subject.artworks as MutableList<Artwork>)
            adapterType.setOnItemClickListener(ArtworkItemClickListener())
        }
        showView(subject.name, subject.desc, subject.url)
    }

    // Dispatches on cards.type: 1 is a big image plus a two-column grid, 4 and 5 are horizontal
    // Items rows with different item layouts, and 23 and 24 are horizontal Artwork rows. Any other
    // type changes only the header, leaving the image and list as before.
    fun setCardData(cards: Cards) {
        cardData = cards
        if (cards.type == 1) {
            // When items is null or empty, content is null and the big image's visibility is left
            // unchanged.
            val content = cards.items?.getOrNull(0)
            content?.run {
                showMainImageView(imgUrl, appUrl)
            }
            card_recycler_view.layoutManager = GridLayoutManager(context, 2)
            if (card_recycler_view.itemDecorationCount <= 0) {
                card_recycler_view.addItemDecoration(CardHorizontalDecoration(cards.type))
            }
            card_recycler_view.adapter = aiteOnlineAdapter
            // The first item is shown as the big image, the rest go into the grid
            aiteOnlineAdapter.setNewInstance(cards.items?.let { it.subList(minOf(1, it.size), it.size) } as MutableList<Items>?)
            aiteOnlineAdapter.setOnItemClickListener(ItemClickListener())
        } else if (cards.type == 4) {
            card_first_big_img.visibility = View.GONE
            // A fresh adapter is created on every call, replacing the field.
            adapter = CardCommondAdapter(R.layout.item_card_type_fourth_artwork)
            card_recycler_view.layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
            if (card_recycler_view.itemDecorationCount <= 0) {
                card_recycler_view.addItemDecoration(CardHorizontalDecoration(cards.type))
            }
            card_recycler_view.adapter = adapter
            adapter.setNewInstance(cards.items as MutableList<Items>?)
            adapter.setOnItemClickListener(ItemClickListener())
        } else if (cards.type == 5) {
            card_first_big_img.visibility = View.GONE
            adapter = CardCommondAdapter(R.layout.item_card_type_fifth_artwork)
            card_recycler_view.layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
            if (card_recycler_view.itemDecorationCount <= 0) {
                card_recycler_view.addItemDecoration(CardHorizontalDecoration(cards.type))
            }
            card_recycler_view.adapter = adapter
            adapter.setNewInstance(cards.items as MutableList<Items>?)
            adapter.setOnItemClickListener(ItemClickListener())
        } else if (cards.type == 23) {
            // cards.type is passed straight to CardArtwrokCommonAdapter; the 23 and 24 branches
            // leave the big image untouched.
            val adapterType = CardArtwrokCommonAdapter(cards.type, R.layout.item_card_artwork_fourth)
            card_recycler_view.layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
            if (card_recycler_view.itemDecorationCount <= 0) {
                card_recycler_view.addItemDecoration(CardHorizontalDecoration(cards.type))
            }
            card_recycler_view.adapter = adapterType
            adapterType.setNewInstance(cards.artworks as MutableList<Artwork>?)
            adapterType.setOnItemClickListener(ArtworkItemClickListener())
        } else if (cards.type == 24) {
            val adapterType = CardArtwrokCommonAdapter(cards.type, R.layout.item_card_artwork_fifth)
            card_recycler_view.layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
            if (card_recycler_view.itemDecorationCount <= 0) {
                card_recycler_view.addItemDecoration(CardHorizontalDecoration(cards.type))
            }
            card_recycler_view.adapter = adapterType
            adapterType.setNewInstance(cards.artworks as MutableList<Artwork>?)
            adapterType.setOnItemClickListener(ArtworkItemClickListener())
        }
        showView(cards.title, cards.summary, cards.actionUrl)
    }

    // Each text is trimmed and stripped of every "<br/>", so " A<br/>B " shows as "AB". The
    // emptiness check uses the raw string, so whitespace alone still shows the view. The title
    // container hides only when both strings are empty.
    private fun showView(title: String, subtitle: String, url: String) {
        card_title.visibility = if (title.isEmpty()) {
            View.GONE
        } else {
            card_title.text = title.trim().replace("<br/>", "")
            View.VISIBLE
        }
        card_sub_title.visibility = if (subtitle.isEmpty()) {
            View.GONE
        } else {
            card_sub_title.text = subtitle.trim().replace("<br/>", "")
            View.VISIBLE
        }
        if (title.isEmpty() && subtitle.isEmpty()) {
            card_title_layout.visibility = View.GONE
        } else {
            card_title_layout.visibility = View.VISIBLE
        }
        card_more_layout.visibility = if (url.isEmpty()) {
            View.GONE
        } else {
            // The listener is set only when a URL exists; with an empty URL the layout is hidden,
            // so an old listener cannot fire.
            card_more_layout.setOnClickListener {
                ARouterManager.routerUrl(context as Activity, url)
            }
            View.VISIBLE
        }
    }

}
