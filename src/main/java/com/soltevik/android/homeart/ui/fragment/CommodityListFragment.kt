/*
 * Shows a list of artworks in a bottom sheet, with a checkbox on each row, a select-all icon, a
 * running total price and an add-to-cart button. The artworks come from the fragment arguments set
 * by newInstance and fill a SpaceCommodityAdapter. The adapter reports selection changes through
 * selectedObject, which updates the select-all icon and recomputes the total. Injection happens in
 * onViewCreated, so viewModel is only used from that point on, where cart results and progress
 * flags are observed and shown as toasts and a loading dialog.
 */
package com.soltevik.android.homeart.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.soltevik.android.core.feature.arthome.model.SpaceArtworkModel
import com.soltevik.android.core.router.ARouterManager
import com.soltevik.android.core.ui.dialog.DialogHelpper
import com.soltevik.android.core.utils.SystemUI
import com.soltevik.android.core.utils.formatPrice
import com.soltevik.android.homeart.R
import com.soltevik.android.homeart.dagger.commodity.inject
import com.soltevik.android.homeart.ui.activity.CommodityActivity
import com.soltevik.android.homeart.ui.adapter.SpaceCommodityAdapter
import com.soltevik.android.homeart.ui.viewmodel.CartViewModel
import org.jetbrains.anko.setImageResource
import org.jetbrains.anko.sdk27.coroutines.onClick
import javax.inject.Inject

class CommodityListFragment : BottomSheetDialogFragment() {

    /**
     * It is assigned while createAdapter runs, and it must be set before selectAllCommodity,
     * calculatePrice or the click handlers read it.
     */
    private lateinit var adapter: SpaceCommodityAdapter

    @Inject
    lateinit var viewModel: CartViewModel

    /**
     * It is built on first use and then cached. It stays null if the fragment has no context at
     * that moment, and then show and hide are skipped.
     */
    private val loadingDialog by lazy {
        context?.let {
            DialogHelpper.getInstance().defaultLoadingDialog(it)
        }
    }

    /**
     * The adapter calls this whenever the selection changes. It reads view!!, so it needs the
     * fragment view to exist when the adapter fires.
     */
    private val selectedObject = object : SpaceCommodityAdapter.SelectedListener {
        override fun selected(selectedAll: Boolean) {
            view!!.findViewById<ImageView>(R.id.iv_select_all)
                    .setImageResource(if (selectedAll) R.drawable.icon_check_active else R.drawable.icon_check_unactive)
            calculatePrice()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Dialog)
    }

    /**
     * Sets the sheet container height and the peek height to peekHeight, then opens the sheet
     * fully expanded. The dialog and its container exist by onStart.
     */
    override fun onStart() {
        super.onStart()
        val bottomSheet = dialog as BottomSheetDialog
        val containerView = bottomSheet.delegate.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        if (containerView != null) {
            val params = containerView.layoutParams as CoordinatorLayout.LayoutParams
            params.height = peekHeight()
            containerView.layoutParams = params
            val behavior = BottomSheetBehavior.from<FrameLayout>(containerView)
            behavior.peekHeight = peekHeight()
            //default state is collapsed
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        //inflate.
        return inflater.inflate(R.layout.layout_all_commodity, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before the click handlers and observers below, which use the injected
        // viewModel.
        inject(this)
        //init recy view.
        view.findViewById<RecyclerView>(R.id.list_all_commodity).apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            adapter = createAdapter()
            // Names the fragment's field explicitly, because inside apply the bare name resolves
            // to the RecyclerView property.
            this@CommodityListFragment.adapter.selectAllCommodity()//default选中全选
        }

        view.findViewById<ImageView>(R.id.iv_close).onClick {
            dismiss()
        }

        view.findViewById<ImageView>(R.id.iv_select_all).onClick {
            adapter.selectAllCommodity()
        }

        view.findViewById<Button>(R.id.btn_add_cart).onClick {
            viewModel.addListToCart(adapter.getSelectedList())
        }

        // Both observers are tied to the fragment's lifecycle. A failed result shows the message
        // carried by the response.
        viewModel.addToCart.observe(this, Observer {
            if (it.success) Toast.makeText(requireActivity(), "成功加入购物车", Toast.LENGTH_SHORT).show()
            else Toast.makeText(requireActivity(), it.msg, Toast.LENGTH_SHORT).show()
        })

        viewModel.progress.observe(this, Observer {
            if (it) loadingDialog?.let { DialogHelpper.getInstance().show(it) }
            else loadingDialog?.let { DialogHelpper.getInstance().hide(it) }
        })
    }

    /**
     * Returns two thirds of the second value from getScreenSize. For 1920 it gives 1920 - 640 =
     * 1280.
     */
    private fun peekHeight() =
            SystemUI.getScreenSize(context!!)[1].let { it - it / 3 }

    private fun createAdapter(): SpaceCommodityAdapter {
        // Reads back the list stored by newInstance and assumes that argument is present.
        val list = arguments!!.getSerializable(ARG_ARTWORKS) as MutableList<SpaceArtworkModel>
        return SpaceCommodityAdapter(0, list).apply {
            adapter = this
            //状态
            addChildClickViewIds(R.id.iv_checkbox)
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.iv_checkbox -> selectCommodity(position)
                }
            }

            setOnItemClickListener { _, _, position ->
                onItemClick(data[position])
            }

            selectedListener = selectedObject
        }
    }

    /**
     * Art-home items open CommodityActivity with the id as it is. Other items use the older detail
     * route, which takes the id converted to Int.
     */
    internal fun onItemClick(model: SpaceArtworkModel) {
        val id = model.artworkId
        if (model.isArtHome)
            CommodityActivity.startActivity(id)
        else
            ARouterManager.Artwork.startOldArtworkDetail(id.toInt())
    }

    /**
     * Recomputes the total from scratch on each selection change. For example, selected prices
     * 120.0 and 80.5 give 200.5, which is formatted into the total text.
     */
    private fun calculatePrice() {
        var price = 0.0
        adapter.getSelectedList().forEach { price += it.price }

        view!!.findViewById<TextView>(R.id.tv_commodity_total_price).text = getString(R.string.text_format_price, formatPrice(price))
    }

    companion object {

        private const val ARG_ARTWORKS = "arg_artworks"

        /**
         * The list is stored as a Serializable ArrayList, so the caller must pass an ArrayList or
         * the cast fails.
         */
        fun newInstance(artworksDataModel: List<SpaceArtworkModel>) = CommodityListFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_ARTWORKS, artworksDataModel as ArrayList<SpaceArtworkModel>)
            }
        }
    }

}
