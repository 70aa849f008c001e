/*
 * Shows a bottom-sheet dialog where the user picks one edition of an artwork from a wrapping grid,
 * then either buys it or adds it to the cart. newInstance puts the edition list, an image string
 * and a starting index into the arguments bundle. onViewCreated builds the adapter and fills it
 * from that bundle, onActivityCreated wires the close and action buttons, and onResume preselects
 * the starting edition. Every selection goes through selectedEdition, which marks the adapter and
 * refreshes stock, freight and prices. Each action button passes the chosen model and the
 * adapter's selectedPosition to its lambda, then dismisses the sheet.
 */
package com.soltevik.android.homeart.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.soltevik.android.core.feature.appview.model.index.ArtEditionModel
import com.soltevik.android.core.glide.GlideHelpper
import com.soltevik.android.core.utils.formatPrice
import com.soltevik.android.core.view.StrikethroughTextView
import com.soltevik.android.homeart.R
import com.soltevik.android.homeart.ui.adapter.EditionAdapter

import java.io.Serializable

import org.jetbrains.anko.find
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * Both callbacks default to no-ops, so a sheet built without them still lets the user select, but
 * its buttons then only dismiss it.
 */
class CommodityEditionFragment(
    private val action: (model: ArtEditionModel, position: Int) -> Unit = { _, _ -> },
    private val actionAddToCart: (model: ArtEditionModel, position: Int) -> Unit = { _, _ -> }
) : BottomSheetDialogFragment() {

    // Assigned in createAdapter during onViewCreated; onActivityCreated, onResume and the click
    // handlers all read it later, so they rely on that order.
    private lateinit var editionAdapter: EditionAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Dialog)
        // A sheet the system restores has lost its callbacks, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.layout_commodity_format, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flexbox manager lays editions out left to right and wraps them into new rows, with
        // each row packed against its start edge.
        requireView().find<RecyclerView>(R.id.list_editions).run {
            layoutManager = FlexboxLayoutManager(context).apply {
                justifyContent = JustifyContent.FLEX_START
            }
            adapter = createAdapter()
        }

        // With no image in the arguments, no image is loaded and the image view keeps whatever the
        // layout gives it.
        val image = arguments?.getString(EXTRA_IMAGE)
        image?.let {
            GlideHelpper.diaplay(context!!, it, requireView().find<ImageView>(R.id.iv_commodity_image))
        }

        val editions = arguments?.getSerializable(EXTRA_EDITIONS)
        // The cast expects the list that newInstance stored; without editions the adapter stays
        // empty and onResume skips preselection.
        editions?.let {
            editionAdapter.setNewInstance(it as MutableList<ArtEditionModel>)
        }

        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().find<ImageView>(R.id.iv_close).onClick {
            this@CommodityEditionFragment.dismiss()
        }

        requireView().find<Button>(R.id.btn_add_cart).onClick {
            // A null current edition means nothing is selected, so a toast asks the user to choose
            // and the sheet stays open.
            editionAdapter.getCurrentEdition()?.let {
                actionAddToCart.invoke(it, editionAdapter.selectedPosition)
                this@CommodityEditionFragment.dismiss()
            } ?: Toast.makeText(this@CommodityEditionFragment.requireActivity(), "请选择规格...", Toast.LENGTH_SHORT).show()
        }

        requireView().find<Button>(R.id.btn_sure).onClick {
            editionAdapter.getCurrentEdition()?.let {
                action.invoke(it, editionAdapter.selectedPosition)
                this@CommodityEditionFragment.dismiss()
            } ?: Toast.makeText(this@CommodityEditionFragment.requireActivity(), "请选择购买的规格...", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onResume() {
        super.onResume()
        // The guard keeps an empty list from being indexed; an index missing from the bundle reads
        // as 0, so the first edition is selected.
        if (editionAdapter.data.isNotEmpty()) {
            val currentIndex = arguments?.getInt(EXTRA_CURRENT_INDEX) ?: 0
            selectedEdition(currentIndex)
        }
    }

    private fun createAdapter(): EditionAdapter {
        editionAdapter = EditionAdapter()
        editionAdapter.setOnItemClickListener { _, _, position ->
            selectedEdition(position)
        }
        return editionAdapter
    }

    // Shared by item taps and the initial preselect; the position must lie inside data, for
    // example index 2 needs at least three editions.
    private fun selectedEdition(position: Int) {
        editionAdapter.selectedEdition(position)
        updateEditionInfo(editionAdapter.data[position])
    }

    // The main price shows priceDiscount and the struck-through view shows price, both formatted
    // through the same text_format_price resource.
    private fun updateEditionInfo(model: ArtEditionModel) {
        requireView().find<TextView>(R.id.tv_commodity_stock).text = "库存：${model.stock}"
        val freight = getString(R.string.text_format_price, model.freight.formatPrice())
        requireView().find<TextView>(R.id.tv_commodity_freight).text = "运费：$freight"
        requireView().find<TextView>(R.id.tv_commodity_price).text =
            getString(R.string.text_format_price, model.priceDiscount.formatPrice())
        requireView().find<StrikethroughTextView>(R.id.tv_commodity_original_price).text =
            getString(R.string.text_format_price, model.price.formatPrice())
    }

    companion object {

        private const val EXTRA_EDITIONS = "extra_editions"
        private const val EXTRA_IMAGE = "extra_image"
        private const val EXTRA_CURRENT_INDEX = "extra_current_index"

        /**
         * Data goes into the arguments bundle, while the two lambdas are held only by this
         * instance's constructor.
         */
        fun newInstance(
            editions: ArrayList<ArtEditionModel>,
            image: String,
            index: Int,
            action: (model: ArtEditionModel, quantity: Int) -> Unit,
            actionAddToCart: (model: ArtEditionModel, quantity: Int) -> Unit
        ) = CommodityEditionFragment(action, actionAddToCart).apply {
            arguments = Bundle().apply {
                putSerializable(EXTRA_EDITIONS, editions as Serializable)
                putString(EXTRA_IMAGE, image)
                putInt(EXTRA_CURRENT_INDEX, index)
            }
        }
    }
}
