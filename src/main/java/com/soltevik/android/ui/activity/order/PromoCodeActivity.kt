/*
 * Lets the user collect promo codes for an order preview and return one of them to the caller. The
 * caller starts it through startActivityForResult with the address, the current codes, the goods,
 * the agent code, the voucher ids and the freight id as extras, and dealLogicAfterInitView shows
 * the current codes. Adding a code sends the whole list plus the new code to the presenter's
 * preview call, and the presenter answers through promoCodeValid or promoCodeInValid. Tapping a
 * row's use button sets the result to that single code and closes the screen.
 */
package com.soltevik.android.ui.activity.order

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.soltevik.android.R
import com.soltevik.android.api.presenter.order.PromoCodePresenter
import com.soltevik.android.api.view.order.PromoCodeView
import com.soltevik.android.core.feature.order.model.PreviewOrderPostModel
import com.soltevik.android.framework.activity.BaseActivity
import com.soltevik.android.ui.adapter.order.PromoCodeAdapter
import kotlinx.android.synthetic.main.activity_promo_code.*
import java.io.Serializable

@Suppress("DEPRECATED_IDENTITY_EQUALS")
class PromoCodeActivity : BaseActivity(), PromoCodeView, OnItemChildClickListener {
    /**
     * These keys are shared by startActivityForResult, by the reads in addPromoCode and
     * dealLogicAfterInitView, and by the result in usePromoCode, so each pair must stay the same.
     */
    companion object {
        const val EXTRA_ADDRESS_ID: String = "address_id"
        const val EXTRA_PROMO_CODES: String = "promo_codes"
        const val EXTRA_GOODS: String = "goods"
        const val EXTRA_VOUCHER_IDS: String = "voucher_ids"
        const val EXTRA_FREIGHT_ID: String = "freight_id"
        const val EXTRA_AGENT_CODE: String = "agent_code"
        @JvmStatic
        fun startActivityForResult(
            activity: Activity, addressId: Int, promoCodes: List<String>, goods: List<PreviewOrderPostModel>,
            agentCode: String, vouchersIds: List<Int>, freightId: Long
        ) {
            val intent = Intent(activity, PromoCodeActivity::class.java)
            intent.putExtra(EXTRA_ADDRESS_ID, addressId)
            // The Serializable casts pick the Serializable overload of putExtra, and the reading
            // side casts back after getSerializableExtra.
            intent.putExtra(EXTRA_PROMO_CODES, promoCodes as Serializable)
            intent.putExtra(EXTRA_GOODS, goods as Serializable)
            intent.putExtra(EXTRA_AGENT_CODE, agentCode)
            intent.putExtra(EXTRA_VOUCHER_IDS, vouchersIds as Serializable)
            intent.putExtra(EXTRA_FREIGHT_ID, freightId)
            // The same constant is used as this request code and as the result code in
            // usePromoCode.
            activity.startActivityForResult(intent, RESULT_CODE_YW_CODE)
        }
    }

    /**
     * Holds the code most recently sent for validation, and promoCodeValid reads it. A later add
     * overwrites it before an earlier answer arrives.
     */
    private var mPendingPromoCode: String = ""
    /**
     * Created on first use, which is the first addPromoCode call, and attached to this view at
     * that point.
     */
    private val mPresenter: PromoCodePresenter by lazy {
        PromoCodePresenter().apply { onCreate(this@PromoCodeActivity) }
    }
    /**
     * Starts with no data and is filled in dealLogicAfterInitView; clicks on btn_promo_use reach
     * onItemChildClick.
     */
    private val mPromoCodeAdapter: PromoCodeAdapter by lazy {
        PromoCodeAdapter(null).apply {
            setOnItemChildClickListener(this@PromoCodeActivity)
            addChildClickViewIds(R.id.btn_promo_use)
        }
    }

    override fun setContentLayout() {
        setContentView(R.layout.activity_promo_code)
    }

    override fun dealLogicBeforeInitView() {

    }

    override fun initView() {
        promo_code_list.layoutManager = LinearLayoutManager(this)
        promo_code_list.adapter = mPromoCodeAdapter
        header_iv_back.visibility = View.VISIBLE
        header_tv_title.text = "使用艺网码"
        header_iv_back.setOnClickListener {
            finish()
        }
        btn_promo_code_add.setOnClickListener {
            addPromoCode()
        }
    }

    private fun usePromoCode(code: String) {
        var intent = Intent()
        // The result holds exactly one code, the chosen row, not the whole list the caller passed
        // in.
        intent.putExtra(EXTRA_PROMO_CODES, ArrayList<String>().apply { add(code) } as Serializable)
        setResult(RESULT_CODE_YW_CODE, intent)
        finish()
    }

    private fun addPromoCode() {
        var addressId = intent.getIntExtra(EXTRA_ADDRESS_ID, 0)//地址ID
        var promoCode = et_promo_code.text.toString().trim()
        // Trimming means "  AB1 " is sent as "AB1", and input made only of spaces is rejected
        // before any request.
        if (promoCode.isEmpty()) {
            showToast("请输入艺网码")
            return
        }
        // A copy is used, so the preview checks all the codes together, for example [A, B] plus C
        // sends [A, B, C]. The adapter itself changes only in promoCodeValid.
        var adapterList = ArrayList<String>().apply { addAll(mPromoCodeAdapter.data) }
        adapterList.add(promoCode)
        mPendingPromoCode = promoCode
        var intentList = intent.getSerializableExtra(EXTRA_GOODS) as List<PreviewOrderPostModel>//商品
        var vouchers = intent.getSerializableExtra(EXTRA_VOUCHER_IDS) as List<Int>//优惠券ID
        var freightId = intent.getLongExtra(EXTRA_FREIGHT_ID, 0L)//送货方式
        var agentCode = intent.getStringExtra(EXTRA_AGENT_CODE)
        // The fourth argument is fixed at 0, and the Long freight id is converted to Int for the
        // presenter.
        mPresenter.previreOrder(addressId, adapterList, intentList,0, agentCode, vouchers, freightId.toInt())
    }

    override fun dealLogicAfterInitView() {
        var promoCodes = intent.getSerializableExtra(EXTRA_PROMO_CODES) as List<String>

        // It is cast to MutableList because the adapter later appends validated codes to this list
        // through addData.
        mPromoCodeAdapter.setNewInstance(promoCodes as MutableList<String>)
    }

    override fun onClickEvent(view: View?) {
    }

    /**
     * Called after the preview accepts the list; it appends the pending code and clears the input
     * field.
     */
    override fun promoCodeValid() {
        // This uses the value that was sent for validation, not the current input field.
        var promo_code = mPendingPromoCode
        mPromoCodeAdapter.addData(promo_code)
        mPromoCodeAdapter.notifyDataSetChanged()
        et_promo_code.setText("")
    }

    /**
     * The message from the presenter is formatted into the promo_code_error string resource.
     */
    override fun promoCodeInValid(msg: String?) {
        Toast.makeText(this, getString(R.string.promo_code_error, msg), Toast.LENGTH_SHORT).show()
    }

    /**
     * position indexes the adapter data, and toString turns the row item into the code that is
     * returned.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        var code = adapter.data[position]
        usePromoCode(code.toString())//TODO 是否要检验艺网码是否有效
    }

}
