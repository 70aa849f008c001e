/*
 * Shows a share sheet that reads its content from fragment arguments and sends it to WeChat,
 * Weibo, QQ or the system chooser, depending on the share type. newInstance packs the arguments
 * into a Bundle, and initView unpacks them and wires the buttons. Most object shares go through
 * ShareViewModel, and the observers of its shareOther, shareToWeiBo and shareToQQ LiveData do the
 * actual send. Image shares to Weibo and QQ call the managers directly. Only qqListener's
 * completion and the WeChat, chooser and close paths dismiss the dialog.
 */
package com.soltevik.android.core.ui.dialog

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.lifecycle.Observer
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError
import com.soltevik.android.core.R
import com.soltevik.android.core.dagger.share.inject
import com.soltevik.android.core.qq.QQManager
import com.soltevik.android.core.ui.vm.ShareViewModel
import com.soltevik.android.core.weibo.WeiBoManager
import javax.inject.Inject
import org.jetbrains.anko.sdk27.coroutines.onClick

class ShareDialogFragment : BaseDialogFragment() {
    companion object {
        const val ARG_TITLE = "arg_title"
        const val ARG_DESC = "arg_desc"
        const val ARG_URL = "arg_url"
        const val ARG_TYPE = "arg_type"
        const val ARG_BITMAP = "arg_bitmap"
        private const val ARG_IMAGE_URL = "arg_image_url"

        /**
         * Values for ARG_TYPE. The buttons branch only on SHARE_OBJECT and SHARE_IMAGE, so for
         * SHARE_TEXT the Weibo and QQ buttons do nothing, and the WeChat buttons only dismiss.
         */
        const val SHARE_OBJECT = 0
        const val SHARE_IMAGE = 1
        const val SHARE_TEXT = 2

        @JvmStatic
        fun newInstance(url: String, title: String?, desc: String?, thumbData: ByteArray, imageUrl: String, shareType: Int = SHARE_OBJECT): ShareDialogFragment {
            val fragment = ShareDialogFragment()
            val bundle = Bundle()
            bundle.putString(ARG_URL, url)
            bundle.putString(ARG_TITLE, title)
            bundle.putString(ARG_DESC, desc)
            bundle.putByteArray(ARG_BITMAP, thumbData)
            // Only a non-empty image URL is stored, so ARG_IMAGE_URL is absent from the bundle
            // when none is given.
            if (imageUrl.isNotEmpty()) {
                bundle.putString(ARG_IMAGE_URL, imageUrl)
            }
            bundle.putInt(ARG_TYPE, shareType)

            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject
    lateinit var shareViewModel: ShareViewModel

    @Inject
    lateinit var weiBoManager: WeiBoManager

    @Inject
    lateinit var qqManager: QQManager

    override fun layoutRes(): Int {
        return R.layout.layout_share
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // inject fills the @Inject fields, which must be set before any click handler or observer
        // touches them.
        inject()
    }

    override fun initView(view: View) {
        // These defaults stand when arguments is null, so the buttons still run, just with empty
        // content.
        var title = ""
        var desc = ""
        var url = ""
        var thumbData = ByteArray(0)
        var imageUrl = ""
        var shareType = SHARE_OBJECT

        arguments?.let {
            title = it.getString(ARG_TITLE) ?: ""
            desc = it.getString(ARG_DESC) ?: ""
            url = "${it.getString(ARG_URL)}"
            imageUrl = "${it.getString(ARG_IMAGE_URL)}"
            shareType = it.getInt(ARG_TYPE)
            // The !! needs ARG_BITMAP to be present; newInstance always stores it, because
            // thumbData is non-null there.
            thumbData = it.getByteArray(ARG_BITMAP)!!
        }

        view.findViewById<ImageButton>(R.id.btn_share_close).onClick {
            dismiss()
        }
        view.findViewById<ImageButton>(R.id.btn_share_other).apply {
            // INVISIBLE hides the button but keeps its space in the layout.
            if (shareType == SHARE_IMAGE) {
                // 图片分享，隐藏更多按钮
                visibility = View.INVISIBLE
            }
        }.onClick {
            shareViewModel.shareOther(url)
        }
        view.findViewById<ImageButton>(R.id.btn_share_wx_pyq).onClick {
            if (shareType == SHARE_OBJECT) {
                // The last argument is the only difference between the two WeChat buttons: this
                // one passes 1 and the contact button passes 0.
                shareViewModel.shareToWx(url, title, desc, thumbData, 1)
            } else if (shareType == SHARE_IMAGE) {
                shareViewModel.shareImageToWx(imageUrl, 1)
            }
            dismiss()
        }
        view.findViewById<ImageButton>(R.id.btn_share_wx_contact).onClick {
            if (shareType == SHARE_OBJECT) {
                shareViewModel.shareToWx(url, title, desc, thumbData, 0)
            } else if (shareType == SHARE_IMAGE) {
                shareViewModel.shareImageToWx(imageUrl, 0)
            }
            dismiss()
        }
        // Neither branch dismisses; an object share finishes in the shareToWeiBo observer below.
        view.findViewById<ImageButton>(R.id.btn_share_wb).onClick {
            if (shareType == SHARE_OBJECT) {
                shareViewModel.shareToWeiBo(url)
            } else if (shareType == SHARE_IMAGE) {
                // Treats imageUrl as a local file path and decodes it on the click thread.
                val bitmap = BitmapFactory.decodeFile(imageUrl)
                activity?.let { activity ->
                    weiBoManager.shareImage(activity, bitmap)
                }
            }
        }
        view.findViewById<ImageButton>(R.id.btn_share_qq).onClick {
            if (shareType == SHARE_OBJECT) {
                shareViewModel.shareToQQ(url)
            } else if (shareType == SHARE_IMAGE) {
                activity?.let { activity ->
                    qqManager.shareImage(activity, imageUrl, qqListener)
                }
            }
        }

        // The fragment is the lifecycle owner, so these observers fire only while it is active and
        // are removed when it is destroyed.
        shareViewModel.shareOther.observe(this, object : Observer<String> {
            override fun onChanged(s: String) {
                val shareIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, s)
                    type = "text/plain"
                }
                startActivity(Intent.createChooser(shareIntent, "发送到"))
                dismiss()
            }
        })
        shareViewModel.shareToWeiBo.observe(this, object : Observer<String> {
            override fun onChanged(s: String) {
                activity?.let { activity ->
                    val thumb = BitmapFactory.decodeByteArray(thumbData, 0, thumbData.size)
                    weiBoManager.share(activity, s, title, desc, thumb)
                }
            }
        })
        shareViewModel.shareToQQ.observe(this, object : Observer<String> {
            override fun onChanged(s: String) {
                activity?.let { activity ->
                    qqManager.share(activity, title, desc, s, imageUrl, qqListener)
                }
            }
        })
    }

    /**
     * The listener is built when the fragment is constructed, so it exists before any click. Only
     * a completed QQ share closes the dialog; on cancel or error it stays open.
     */
    private val qqListener = object : IUiListener {
        override fun onCancel() {
        }

        override fun onComplete(response: Any?) {
            dismiss()
        }

        override fun onError(error: UiError?) {
        }
    }
}
