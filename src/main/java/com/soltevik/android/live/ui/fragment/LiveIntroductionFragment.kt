/*
 * Displays an anchor's name, description and circular avatar from one IntroductionUiModel passed
 * in arguments. newInstance serializes the model into the Bundle. The lazy property reads it back
 * on first access, and onViewCreated binds its fields to the inflated views.
 */
package com.soltevik.android.live.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.soltevik.android.core.ConstantUrl
import com.soltevik.android.core.glide.GlideHelpper
import com.soltevik.android.live.R
import kotlinx.android.synthetic.main.live_introductor_fragment.view.*

/**
 * Live 介绍
 */
class LiveIntroductionFragment : Fragment() {

    companion object {
        fun newInstance(model: IntroductionUiModel): LiveIntroductionFragment {
            val fragment = LiveIntroductionFragment()
            val bundle = Bundle()
            bundle.putSerializable(EXTRA_UI_MODEL, model)
            fragment.arguments = bundle
            return fragment
        }

        const val EXTRA_UI_MODEL = "extra_ui_model"
    }

    // Needs the Bundle built by newInstance: if the arguments or the model are absent, casting
    // null to the non-null type throws on first access.
    private val introductionModel: IntroductionUiModel by lazy {
        arguments?.getSerializable(EXTRA_UI_MODEL) as IntroductionUiModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.live_introductor_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // anchor name
        requireView().tv_live_anchor_name.text = introductionModel.anchorName
        // desc
        requireView().tv_live_anchor_desc.text = introductionModel.liveDesc
        // avatar
        context?.let {
            // avatarUrl is appended to a fixed host prefix, so it is expected to be a path; the
            // combined string is then passed through ConstantUrl.cdn.
            val avatarUrl = ConstantUrl.cdn("https://cdn.gallery.example${introductionModel.avatarUrl}")
            GlideHelpper.diaplayCircle(it, avatarUrl, requireView().iv_live_avatar)
        }
    }
}
