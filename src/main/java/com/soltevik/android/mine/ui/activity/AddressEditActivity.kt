/*
 * Screen for editing a saved address or starting a new one, chosen by whether an address model
 * arrives in the intent. For an existing address, the form is filled from the model. On save, the
 * edited fields are copied back into that same model and passed to the view model. The view
 * model's upload result then either closes the screen or shows the error.
 */
package com.soltevik.android.mine.ui.activity

import android.view.MenuItem
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import com.soltevik.android.core.feature.address.model.AddressItemModel
import com.soltevik.android.core.router.ARouterManager
import com.soltevik.android.core.ui.activity.BaseBackActivity
import com.soltevik.android.mine.R
import com.soltevik.android.mine.dagger.inject
import com.soltevik.android.mine.ui.viewmodel.AddressEditViewModel
import javax.inject.Inject

class AddressEditActivity : BaseBackActivity() {


    @Inject
    lateinit var viewModel: AddressEditViewModel

    /**
     * Holds the address being edited. It is null when the screen was opened to create a new
     * address, and both initView and the save handler branch on that.
     */
    private var addressModel: AddressItemModel? = null

    override fun getLayoutRes() = R.layout.activity_address_edit

    override fun initView() {

        inject(this)

        setTitle(R.string.title_edit_address)

        // A missing extra gives null, which leads to createNewAddress. editOldAddress returns
        // Unit, which is not null, so the elvis branch runs only when there is no model.
        addressModel = intent.getSerializableExtra("extra_address") as AddressItemModel?
        addressModel?.run {
            editOldAddress()
        } ?: createNewAddress()
        // A successful upload shows a toast and closes the screen. A failed one shows the error
        // text and leaves the form open for another try.
        viewModel.addressUpload.observe(this, Observer {
            if (it.success) {
                Toast.makeText(this, "地址保存成功...", Toast.LENGTH_SHORT).show()
                finish()
            } else {
                Toast.makeText(this, it.error, Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun createNewAddress() {

    }

    private fun editOldAddress() {
        addressModel?.run {
            findViewById<EditText>(R.id.address_et_receiver).setText(consigneeName)
            findViewById<EditText>(R.id.address_et_phone).setText(phone)
            // The area is only shown as text here. The save handler reads no area value back into
            // the model.
            val areaText = "$provinceName $cityName  $districtName"
            findViewById<TextView>(R.id.address_tv_area).text = areaText
            findViewById<EditText>(R.id.address_et_detail).setText(detail)
            findViewById<Switch>(R.id.address_btn_default).isChecked = isDefault
        }
    }

    override fun getMenuResource() = R.menu.address_edit_menu

    /**
     * When there is a model, the phone, receiver, detail and default-switch values are written
     * into it before updateAddress. When there is none, createAddress is called with no arguments.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_save) {
            //保存地址
            addressModel?.run {
                findViewById<EditText>(R.id.address_et_phone).let {
                    phone = it.text.toString()
                }
                findViewById<EditText>(R.id.address_et_receiver).let {
                    consigneeName = it.text.toString()
                }
                findViewById<EditText>(R.id.address_et_detail).let {
                    detail = it.text.toString()
                }
                findViewById<Switch>(R.id.address_btn_default).let {
                    isDefault = it.isChecked
                }
                viewModel.updateAddress(this)

            } ?: viewModel.createAddress()

        }
        // The call always goes on to the base class, whatever item was handled above.
        return super.onOptionsItemSelected(item)
    }


    companion object {

        /**
         * Opens the editor through the router. Pass null to create an address or a model to edit
         * it.
         */
        fun startActivity(addressModel: AddressItemModel?) {
            ARouterManager.Mine.startAddressEdit(addressModel)
        }
    }
}
