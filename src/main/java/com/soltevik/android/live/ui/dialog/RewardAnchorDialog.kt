/*
 * Shows a bottom sheet where the user rewards an anchor: they pick an amount from a three-column
 * grid or type their own, choose Alipay or WeChat, then pay. Clicks only flip the group visibility
 * and the fields for amount and payment method; `RewardViewModel` starts the payment and sends
 * back amounts, progress, errors and Alipay data through LiveData. The WeChat result comes in
 * through an `EventManager` stream instead. Every success path runs `rewardSuccess`, which calls
 * the `successful` callback, posts a reward message and closes the sheet.
 */
package com.soltevik.android.live.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.Group
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.soltevik.android.core.ConstantUrl
import com.soltevik.android.core.event.EventManager
import com.soltevik.android.core.feature.live.model.RewardAmountsModel
import com.soltevik.android.core.glide.GlideHelpper
import com.soltevik.android.core.pay.PayManager
import com.soltevik.android.live.R
import com.soltevik.android.live.dagger.reward.inject
import com.soltevik.android.live.ui.adapter.RewardAdapter
import com.soltevik.android.live.ui.vm.RewardViewModel

import javax.inject.Inject

import org.jetbrains.anko.sdk27.coroutines.onClick

class RewardAnchorDialog(private val successful: (String) -> Unit = {}) : BottomSheetDialogFragment() {

    @Inject
    lateinit var viewModel: RewardViewModel
    // A tap first marks the row as selected and then calls `showPay`. `showPay` reads
    // `getCurrentSelectedItem`, so the two calls must stay in this order.
    private val _adapter by lazy {
        RewardAdapter().apply {
            setOnItemClickListener { _, _, position ->
                selectItem(position)
                showPay()
            }
        }
    }

    // Both ids stay 0 if the dialog was built without arguments. They are sent with every payment
    // and reward message.
    private var _liveId = 0L
    private var _anchorId = 0L
    // The two method flags start false and become mutually exclusive after the first radio tap.
    // The pay button refuses to run while both are false.
    private var _weChatPay: Boolean = false
    private var _aliPay: Boolean = false
    // Becomes true only after `btn_reward_done` accepts a positive typed amount. It decides
    // whether the pay button builds a custom model or uses the grid selection.
    private var _customPay: Boolean = false

    // Holds the amount handed to `successful`. It is first set from the raw typed text and later
    // replaced by `amount.toString()` when paying, so a typed "10" becomes "10.0".
    private var _currentAmount: String = ""

    // A `ViewStub` can be inflated only once, so the lazy delegate inflates it on first use and
    // caches the result. It needs the fragment's view, so it must not be touched before
    // `onCreateView` returns.
    private val _errorView by lazy {
        requireView().findViewById<ViewStub>(R.id.error_layout).inflate()
    }

    private val _refreshIcon by lazy {
        _errorView.findViewById<ImageView>(R.id.iv_refresh_icon)
    }

    // Spins the refresh icon a full turn around its own centre every 1000 ms. A `repeatCount` of
    // -1 repeats it without end, until the error observer clears it.
    private val _refreshAnimation by lazy {
        RotateAnimation(
                0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 1000
            repeatCount = -1
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogDefaultStyle)
        // A dialog the system restores has lost `successful`, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_dialog_reward, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Injection has to happen before `setupObserver`, because `viewModel` is lateinit and the
        // observers read it.
        inject(this)
        arguments?.let {
            _liveId = it.getLong(EXTRA_LIVE_ID)
            _anchorId = it.getLong(EXTRA_ANCHOR_ID)
            requireView().findViewById<TextView>(R.id.tv_anchor_one_name).apply {
                text = it.getString(EXTRA_NAME)
            }

            GlideHelpper.diaplayCircle(
                    context!!,
                    ConstantUrl.cdn("https://cdn.gallery.example" + it.getString(EXTRA_AVATAR_URL)),
                    requireView().findViewById(R.id.iv_anchor_one_avatar)
            )
        }

        requireView().findViewById<RecyclerView>(R.id.rv_reward_amount_list).apply {
            layoutManager = GridLayoutManager(this@RewardAnchorDialog.context, 3)
        }

        requireView().findViewById<RecyclerView>(R.id.rv_reward_amount_list).apply {
            adapter = _adapter
        }

        // The payment group starts hidden and becomes visible only through `showPay`.
        requireView().findViewById<Group>(R.id.group_reward_pay).visibility = View.GONE
        requireView().findViewById<ImageButton>(R.id.btn_close_reward_dialog).onClick {
            dismiss()
        }

        requireView().findViewById<Button>(R.id.btn_other_reward_amount).onClick {
            requireView().findViewById<Group>(R.id.group_reward_custom).visibility = View.VISIBLE
            requireView().findViewById<Group>(R.id.group_reward_list).visibility = View.GONE
            _customPay = false
        }

        requireView().findViewById<TextView>(R.id.tv_reward_fixed_amount).onClick {
            requireView().findViewById<Group>(R.id.group_reward_custom).visibility = View.GONE
            requireView().findViewById<Group>(R.id.group_reward_list).visibility = View.VISIBLE
            _customPay = false
        }

        // The Alipay and WeChat buttons act as a radio pair: each sets its own flag, clears the
        // other and swaps both backgrounds.
        requireView().findViewById<ImageButton>(R.id.btn_check_ali_pay).onClick {
            _weChatPay = false
            _aliPay = true
            requireView().findViewById<ImageButton>(R.id.btn_check_weChat_pay)
                    .setBackgroundResource(R.drawable.icon_radio_uncheck)
            requireView().findViewById<ImageButton>(R.id.btn_check_ali_pay)
                    .setBackgroundResource(R.drawable.icon_radio_check)
        }

        requireView().findViewById<ImageButton>(R.id.btn_check_weChat_pay).onClick {
            _weChatPay = true
            _aliPay = false
            requireView().findViewById<ImageButton>(R.id.btn_check_ali_pay)
                    .setBackgroundResource(R.drawable.icon_radio_uncheck)
            requireView().findViewById<ImageButton>(R.id.btn_check_weChat_pay)
                    .setBackgroundResource(R.drawable.icon_radio_check)
        }

        requireView().findViewById<Button>(R.id.btn_reward_pay).onClick {
            // Shows a toast and does nothing else if no payment method was picked.
            if (!_weChatPay && !_aliPay) {
                Toast.makeText(requireActivity(), "请选择支付方式...", Toast.LENGTH_SHORT).show()
            } else {
                val rewardModel = if (_customPay) {
                    RewardAmountsModel(
                            0,
                            requireView().findViewById<EditText>(R.id.et_reward_custom).text.toString().toDouble()
                    )
                } else {
                    _adapter.getCurrentSelectedItem()
                }

                // With no grid item selected, the adapter returns null and no payment starts.
                if (rewardModel == null) {
                    return@onClick
                }
                _currentAmount = rewardModel.amount.toString()
                // Passes `_aliPay` so the view model can tell which of the two methods to use. The
                // check above makes sure exactly one is set.
                viewModel.payReward(
                        rewardModel,
                        _liveId,
                        _anchorId,
                        _aliPay
                )
            }
        }

        requireView().findViewById<Button>(R.id.btn_reward_done).onClick {
            // Any text that does not parse, or that parses to zero or less, counts as 0.0 and gets
            // a toast. For example, "abc" is rejected and "12.5" switches to custom payment.
            _currentAmount = requireView().findViewById<EditText>(R.id.et_reward_custom).text.toString()
            if ((_currentAmount.toDoubleOrNull() ?: 0.0) > 0) {
                _customPay = true
                showPay()
            } else {
                Toast.makeText(requireActivity(), "请输入金额...", Toast.LENGTH_SHORT).show()
            }
        }

        setupObserver()
    }

    private fun setupObserver() {
        // The observers are bound to the fragment's lifecycle, so they stop delivering once the
        // dialog is destroyed.
        EventManager.WeChatPayEvent.observeWeChatPay()
                .observe(
                        this,
                        Observer {
                            // WeChat pay result code: 0 succeeded, -1 failed
                            when (it.resp.errCode) {
                                // Result codes other than 0 and -1 fall through with no reaction.
                                0 -> {
                                    rewardSuccess()
                                }
                                -1 -> {
                                    Toast.makeText(
                                            requireActivity(),
                                            "赞赏失败请重新尝试...",
                                            Toast.LENGTH_SHORT
                                    )
                                            .show()
                                }
                            }
                        }
                )

        viewModel.rewardAmountsData.observe(
                this,
                Observer {
                    // Replaces the grid contents with each new list. The value is cast to a
                    // mutable list for the adapter.
                    _adapter.setNewInstance(it as MutableList<RewardAmountsModel>)
                }
        )

        viewModel.aliPay.observe(
                this,
                Observer {
                    // Starts Alipay with the value the view model emitted, but only while the
                    // fragment is attached to an activity. Success is handled through
                    // `rewardSuccess`.
                    activity?.let { aliPayActivity ->
                        PayManager.instance.aliPay(
                                aliPayActivity,
                                it,
                                { rewardSuccess() }
                        )
                    }
                }
        )

        viewModel.weChatNotInstall.observe(
                this,
                Observer {
                    Toast.makeText(
                            requireActivity(),
                            "当前设备尚未安装微信，请安装后重试...",
                            Toast.LENGTH_SHORT
                    ).show()
                }
        )

        viewModel.progressBar.observe(this, Observer {
            if (it) {
                requireView().findViewById<ContentLoadingProgressBar>(R.id.progress_loading)
                        .show()
            } else {
                requireView().findViewById<ContentLoadingProgressBar>(R.id.progress_loading)
                        .hide()
            }
        })

        // An empty or null error hides the error view, shows the custom-amount button again and
        // stops the spinner. Any other text shows the message and arms the error view as a retry
        // button.
        viewModel.error.observe(
                this,
                Observer {
                    if (it.isNullOrEmpty()) {
                        _errorView.visibility = View.INVISIBLE
                        requireView().findViewById<Button>(R.id.btn_other_reward_amount).visibility =
                                View.VISIBLE
                        _refreshIcon.clearAnimation()
                    } else {
                        requireView().findViewById<Button>(R.id.btn_other_reward_amount).visibility =
                                View.INVISIBLE
                        _errorView.findViewById<TextView>(R.id.tv_error_msg)?.text = it
                        // Each new error replaces the click listener. A tap starts the endless
                        // spin and asks the view model for the amount list again.
                        _errorView.onClick {
                            _refreshIcon.animation = _refreshAnimation
                            _refreshIcon.startAnimation(_refreshAnimation)
                            viewModel.requestAmountList()
                        }
                    }
                }
        )
    }

    // Must run while the view still exists: it reads the shown price before `dismiss` tears the
    // sheet down. The callback gets `_currentAmount`, while the posted message uses the price text
    // that `showPay` wrote.
    private fun rewardSuccess() {
        successful(_currentAmount)
        viewModel.putRewardMessage(
                _liveId,
                requireView().findViewById<TextView>(R.id.tv_reward_amount_price).text.toString()
        )
        Toast.makeText(requireActivity(), "赞赏成功...", Toast.LENGTH_SHORT).show()
        dismiss()
    }

    // Swaps the amount entry for the payment panel. For a custom amount it copies the typed text;
    // otherwise it copies the selected item's amount. With no selection, the price text keeps its
    // old value.
    private fun showPay() {
        requireView().findViewById<Group>(R.id.group_reward_pay).visibility = View.VISIBLE
        requireView().findViewById<Group>(R.id.group_reward_custom).visibility = View.GONE
        requireView().findViewById<Group>(R.id.group_reward_list).visibility = View.GONE
        if (_customPay) {
            requireView().findViewById<TextView>(R.id.tv_reward_amount_price).let {
                it.text = requireView().findViewById<EditText>(R.id.et_reward_custom).text
            }
        } else {
            _adapter.getCurrentSelectedItem()?.let {
                requireView().findViewById<TextView>(R.id.tv_reward_amount_price).let { result ->
                    result.text = it.amount.toString()
                }
            }
        }
    }

    // The callback cannot go into a bundle, so it travels through the constructor. Only these four
    // values survive in `arguments`.
    companion object {

        private const val EXTRA_LIVE_ID = "extra_live_id"
        private const val EXTRA_ANCHOR_ID = "extra_anchor_id"
        private const val EXTRA_AVATAR_URL = "extra_avatar_url"
        private const val EXTRA_NAME = "extra_name"

        /**
         * Builds the dialog and stores the ids, name and avatar path that `onActivityCreated`
         * reads back. The avatar path is later appended to a fixed CDN prefix.
         */
        fun newInstance(
                liveId: Long,
                anchorId: Long,
                anchorName: String,
                headImage: String,
                rewardSuccess: (String) -> Unit
        ) =
                RewardAnchorDialog(
                        rewardSuccess
                ).apply {
                    arguments = Bundle().apply {
                        putString(EXTRA_AVATAR_URL, headImage)
                        putString(EXTRA_NAME, anchorName)
                        putLong(EXTRA_LIVE_ID, liveId)
                        putLong(EXTRA_ANCHOR_ID, anchorId)
                    }
                }
    }
}
