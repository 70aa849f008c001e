/*
 * Runs the payment screen for one order: the user picks WeChat, Alipay or bank transfer, sees the
 * amount and a countdown, and submits through PayViewModel. initView first fills the routing
 * fields from the launching intent, then injects the view model, then wires the views. currentPay
 * is the one piece of state shared by the click handlers, set by selectedPay and read by pay().
 * pay() shows a loading dialog, and each result path (Alipay order, offline payment, WeChat event,
 * error) hides it again before it navigates, toasts or does nothing more.
 */
package com.soltevik.android.order.ui.activity

import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.soltevik.android.core.event.EventManager
import com.soltevik.android.core.pay.PayManager
import com.soltevik.android.core.router.ARouterManager
import com.soltevik.android.core.ui.activity.BaseBackActivity
import com.soltevik.android.core.ui.dialog.DialogHelpper
import com.soltevik.android.core.utils.dp2px
import com.soltevik.android.core.utils.formatPrice
import com.soltevik.android.order.R
import com.soltevik.android.order.dagger.inject
import com.soltevik.android.order.ui.vm.PayViewModel
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_pay.*
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * 支付
 */
class PayActivity : BaseBackActivity() {

    companion object {
        fun startActivity(orderId: Long, price: Double, expiredTime: String, isMaterial: Boolean) {
            ARouterManager.Order.startPay(orderId, price, expiredTime, isMaterial)
        }

        /**
         * Codes for currentPay, compared in both selectedPay and pay.
         */
        const val WECHAT_PAY = 0
        const val ALIPAY_PAY = 1
        const val BANK_PAY = 2
    }

    @JvmField
    var orderId: Long = 0

    @JvmField
    var price: Double = 0.0

    @JvmField
    var expiredTime: String? = ""

    @JvmField
    var isMaterialGood: Boolean = false

    @Inject
    lateinit var viewModel: PayViewModel

    /**
     * Starts as WECHAT_PAY, and initView selects WeChat again so the icons match this value.
     */
    private var currentPay = WECHAT_PAY

    override fun getLayoutRes(): Int {
        return R.layout.activity_pay
    }

    override fun initView() {
        // Must run before anything reads orderId, price or isMaterialGood; otherwise the price
        // text and branches below would use 0, 0.0 and false.
        ARouter.getInstance().inject(this)
        inject(this)
        setTitle("支付")

        // 原材料不开放网银支付
        if (isMaterialGood) {
            bank_pay_layout.visibility = View.INVISIBLE
        }

        tv_pay_price.text = getPriceText()

        // Sets currentPay as well as the icons, so pay() has a method even if the user taps
        // nothing.
        selectedPay(WECHAT_PAY)//初始化选中微信

        btn_pay_commit.onClick { pay() }
        iv_pay_wechat.onClick { selectedPay(WECHAT_PAY) }
        iv_pay_alipay.onClick { selectedPay(ALIPAY_PAY) }
        iv_pay_bank.onClick { selectedPay(BANK_PAY) }
        viewModel.countDown.observe(this) { tv_count_down.text = it }

        viewModel.aliPay.observe(this) { order ->
            DialogHelpper.getInstance().hide(loadingDialog)
            // When PayManager invokes this lambda, the amount text is built from the injected
            // price and the success screen opens, and this screen closes so Back does not return
            // to it.
            PayManager.instance.aliPay(this, order, {
                val str = getString(R.string.text_alipay_arg, price.formatPrice())
                PaySuccessActivity.startActivity(orderId, str, isMaterialGood)
                finish()
            })
        }
        viewModel.payOffline.observe(this) {
            DialogHelpper.getInstance().hide(loadingDialog)
            //跳转转账确认页面
            PayOfflineSuccessActivity.startActivity()
            finish()
        }
        //微信回调
        EventManager.WeChatPayEvent.observeWeChatPay().observe(this) {
            DialogHelpper.getInstance().hide(loadingDialog)
            // Only code 0 leads to the success screen and -1 to a toast; any other code just hides
            // the dialog and leaves the screen open.
            when (it.resp.errCode) {
                0 -> {
                    val str = getString(R.string.text_wechat_pay_arg, price.formatPrice())
                    PaySuccessActivity.startActivity(orderId, str, isMaterialGood)
                    finish()
                }
                -1 -> {
                    val toast = Toast.makeText(this, "微信支付失败...", Toast.LENGTH_SHORT)
                    toast.show()
                }
            }
        }
        // An error only removes the loading dialog, and currentPay is kept, so the user can submit
        // again with the same method.
        viewModel.error.observe(this) {
            DialogHelpper.getInstance().hide(loadingDialog)
        }
    }

    private fun pay() {
        // Shown before the request starts; each observer in initView hides it when a result or
        // error arrives.
        DialogHelpper.getInstance().show(loadingDialog)
        when (currentPay) {
            WECHAT_PAY -> viewModel.weChatPay(isMaterialGood)
            ALIPAY_PAY -> viewModel.aliPay(isMaterialGood)
            BANK_PAY -> viewModel.payOffline()
        }
    }

    /**
     * Repaints all three icons so that only the chosen one shows as checked. A value other than
     * the three constants would change currentPay but no icon, and pay() would then start nothing.
     */
    private fun selectedPay(pay: Int) {
        currentPay = pay
        val drawableCheck = ContextCompat.getDrawable(this, R.drawable.icon_radio_check)
        val drawableUnCheck = ContextCompat.getDrawable(this, R.drawable.icon_radio_uncheck)
        if (pay == WECHAT_PAY) {
            iv_pay_wechat.setImageDrawable(drawableCheck)
            iv_pay_alipay.setImageDrawable(drawableUnCheck)
            iv_pay_bank.setImageDrawable(drawableUnCheck)
        }
        if (pay == ALIPAY_PAY) {
            iv_pay_alipay.setImageDrawable(drawableCheck)
            iv_pay_wechat.setImageDrawable(drawableUnCheck)
            iv_pay_bank.setImageDrawable(drawableUnCheck)
        }
        if (pay == BANK_PAY) {
            iv_pay_bank.setImageDrawable(drawableCheck)
            iv_pay_wechat.setImageDrawable(drawableUnCheck)
            iv_pay_alipay.setImageDrawable(drawableUnCheck)
        }
    }

    /**
     * Colors the first four characters warm_grey and the rest tomato at 18dp; for a 10-character
     * string, indices 0–3 stay grey and 4–9 get both spans.
     */
    private fun getPriceText(): SpannableStringBuilder {
        val str = getString(R.string.text_pay_amount, price.formatPrice())
        return SpannableStringBuilder()
            .append(str)
            .apply {
                setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(this@PayActivity, R.color.warm_grey)),
                        0,
                        4,
                        SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(this@PayActivity, R.color.tomato)),
                        4,
                        str.length,
                        SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(
                        AbsoluteSizeSpan(18f.dp2px().toInt()),
                        4,
                        str.length,
                        SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

    }
}
