package com.soltevik.android.homeart.ui.activity

import androidx.lifecycle.Observer
import com.soltevik.android.core.glide.GlideHelpper
import com.soltevik.android.homeart.ui.viewmodel.HeaderUiModel
import com.soltevik.android.homeart.ui.widget.tag.TagModel
import kotlinx.android.synthetic.main.activity_space_detail.*

/**
 * Shows the space's main image in the header and puts one tag on it for each artwork.
 */
class HeaderObserver(private val activity: SpaceDetailActivity) : Observer<HeaderUiModel> {

    override fun onChanged(model: HeaderUiModel) {
        val tagLayout = activity.space_tag_layout
        GlideHelpper.diaplay(activity, model.mainImage, tagLayout.imageView)
        tagLayout.clearTags()
        model.tagsData.forEach { tagLayout.addTag(TagModel(it.widthPos, it.heightPos, it.tagText, it.price)) }
    }
}
