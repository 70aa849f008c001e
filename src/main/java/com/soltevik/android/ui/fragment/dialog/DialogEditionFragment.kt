/*
 * Shows a bottom sheet with a four-column grid of edition items and a formatted price, and reports
 * which edition the user picks. The list and price come in through the constructor, while the
 * caller sets listener after creating the fragment. Tapping a cell marks it selected in the
 * adapter and updates the label and button text. The confirm button then passes the selected
 * item's id and edition to the listener and closes the sheet, and the close icon calls cancel
 * before closing.
 */
package com.soltevik.android.ui.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.soltevik.android.R
import com.soltevik.android.api.entity.cart.EditionItemBean
import com.soltevik.android.ui.adapter.EditionGridAdapter
import com.soltevik.android.util.DensityUtil
import com.soltevik.android.util.StringUtil

/**
 * 版次编号选取弹框
 */
class DialogEditionFragment(private val editionList: List<EditionItemBean> = emptyList(),
													  private val price: Double = 0.0) : BottomSheetDialogFragment(), OnItemClickListener {

	/**
	 * Cell width is the screen width less 50dp, split over the four grid columns. For example, a
	 * 1080px screen at density 3 gives (1080 - 150) / 4 = 232px. The value is lazy so that context
	 * is read on first use in onViewCreated, when the fragment is attached.
	 */
	private val mEditioonAdapter: EditionGridAdapter by lazy {
		val width = (DensityUtil.getWidth(context) - DensityUtil.dip2px(context,50f)) / 4
		EditionGridAdapter(editionList, width)
	}

	companion object {

		fun newInstance(it: List<EditionItemBean>,price: Double): DialogEditionFragment {
			return DialogEditionFragment(it,price)
		}

	}

	interface Listener {
		fun onSelectedSuccess(editionId: Long, editionNumber: String)
		fun cancel()
	}

	var listener: Listener? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// A dialog the system restores has lost its list, price and listener, so it closes.
		if (savedInstanceState != null) dismiss()
	}

	override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): View? {
		return LayoutInflater.from(context).inflate(R.layout.dialog_edition, null)
	}

	override fun onViewCreated(view: View,savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		requireView().findViewById<RecyclerView>(R.id.edition_recycler_view).apply {
			layoutManager = GridLayoutManager(context,4)
		}
		requireView().findViewById<RecyclerView>(R.id.edition_recycler_view).apply {
			adapter = mEditioonAdapter
		}
		mEditioonAdapter.setOnItemClickListener(this)
		requireView().findViewById<TextView>(R.id.text_price).text = StringUtil.formatPrice(price.toString())
		requireView().findViewById<Button>(R.id.btn_down).setOnClickListener {
			// With nothing selected yet, the tap does nothing and the sheet stays open.
			mEditioonAdapter.getSelected()?.let {
				listener?.onSelectedSuccess(it.id,it.edition)
				dismiss()
			}
		}
		requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener {
			listener?.cancel()
			dismiss()
		}
	}

	override fun onItemClick(adapter: BaseQuickAdapter<*,*>,view: View,position: Int) {
		// The tapped position indexes the adapter's data directly, and the same position is then
		// passed to the adapter to record the selection.
		val selectedStr   = getString(R.string.dialog_edition_number_selected,mEditioonAdapter.data[position].edition)
		requireView().findViewById<TextView>(R.id.text_edition_number).text = selectedStr
		mEditioonAdapter.selectedNumber(position)
		requireView().findViewById<Button>(R.id.btn_down).text = getString(R.string.dialog_edition_button_selected)
	}

}
