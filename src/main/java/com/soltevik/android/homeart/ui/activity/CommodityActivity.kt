/*
 * Shows a commodity detail screen with an image banner, price and brand details, promise rows,
 * analysis blocks, a cart badge, and buy, add-to-cart, share and customer-service actions.
 * initView first fills commodityId from the route and then builds the injected view models with
 * it. It then wires the click handlers and subscribes to LiveData from CommodityViewModel and
 * CartViewModel, and those subscriptions drive every later UI update. Edition choices go through
 * CommodityEditionFragment with one of three lambdas, and each lambda records the chosen index so
 * the sheet reopens on it. A successful add-to-cart refreshes the badge and plays a two-stage
 * animation that flies a round product thumbnail to the cart button.
 */
package com.soltevik.android.homeart.ui.activity

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.meiqia.core.callback.OnInitCallback
import com.meiqia.meiqiasdk.util.MQConfig
import com.meiqia.meiqiasdk.util.MQIntentBuilder
import com.soltevik.android.core.feature.appview.model.index.ArtEditionModel
import com.soltevik.android.core.feature.cart.model.CartPostModel
import com.soltevik.android.core.feature.order.model.PreviewOrderPostModel
import com.soltevik.android.core.glide.GlideApp
import com.soltevik.android.core.glide.GlideHelpper
import com.soltevik.android.core.router.ARouterManager
import com.soltevik.android.core.ui.activity.BaseBackActivity
import com.soltevik.android.core.ui.dialog.DialogHelpper
import com.soltevik.android.core.ui.dialog.ShareDialogFragment
import com.soltevik.android.core.ui.toast.ToastHelpper
import com.soltevik.android.core.utils.dp2px
import com.soltevik.android.core.utils.formatPrice
import com.soltevik.android.homeart.R
import com.soltevik.android.homeart.dagger.commodity.inject
import com.soltevik.android.homeart.ui.adapter.CommodityBannerAdapter
import com.soltevik.android.homeart.ui.fragment.CommodityEditionFragment
import com.soltevik.android.homeart.ui.viewmodel.CartViewModel
import com.soltevik.android.homeart.ui.viewmodel.CommodityUiModel
import com.soltevik.android.homeart.ui.viewmodel.CommodityViewModel

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_commodity.*

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.textColor
import org.jetbrains.anko.sdk27.coroutines.onClick

class CommodityActivity : BaseBackActivity() {

    /**
     * Set from the "id" intent extra by ARouter injection in initView. It stays 0 when the extra
     * is absent.
     */
    @Autowired
    @JvmField
    var commodityId: Long = 0L

    @Inject
    lateinit var viewModel: CommodityViewModel

    @Inject
    lateinit var cartViewModel: CartViewModel

    private lateinit var bannerAdapter: CommodityBannerAdapter

    /**
     * Index of the edition last picked in the edition sheet, handed back to the sheet so it opens
     * on that edition. Starts at the first edition.
     */
    private var currentEditionIndex: Int = 0

    /**
     * Analysis views added to commodity_container are tracked here so a new analysis list removes
     * exactly these and leaves the layout's own children in place.
     */
    private val analysisViews = mutableListOf<View>()

    private val bannerChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // ViewPager2 positions are zero-based while the indicator is one-based, so position 0
            // of 5 pages reads "1/5".
            setBannerIndex(position + 1)
        }
    }

    /**
     * Parameter-row callback from the edition sheet. It stores the edition id for later direct
     * add-to-cart and shows that edition's name, freight, discounted price and list price.
     */
    private val selectedEdition = { model: ArtEditionModel, index: Int ->
        editionId = model.id
        commodity_tv_parameter.text = model.name
        commodity_tv_freight.text = getString(R.string.text_format_price, model.freight.formatPrice())
        commodity_tv_parameter_state.text = getString(R.string.text_selected_hint)
        commodity_tv_price.text = getString(R.string.text_format_price, model.priceDiscount.formatPrice())
        commodity_tv_origin_price.text = getString(R.string.text_format_price, model.price.formatPrice())
        currentEditionIndex = index
    }

    /**
     * 0 means no edition has been picked through the parameter row. In that case btn_add_cart
     * opens the edition sheet instead of posting to the cart.
     */
    private var editionId: Long = 0L

    /**
     * Buys the chosen edition by building a one-item preview order list and routing to order
     * preview. The art-fair and collect flags fall back to false while artworkModel is null.
     */
    private val buy = { model: ArtEditionModel, index: Int ->
        val orders = mutableListOf<PreviewOrderPostModel>()
        orders.add(PreviewOrderPostModel(
            model.id,
            0L,
            0L,
            commodityId,
            0,
            viewModel.artworkModel?.isArtFair ?: false,
            viewModel.artworkModel?.isCollect ?: false
        ))
        ARouterManager.Order.startPreviewOrder(orders)
        currentEditionIndex = index
    }

    /**
     * Posts the edition to the cart, and the result comes back through cartViewModel.addToCart. It
     * does not set editionId, so later cart taps still open the sheet.
     */
    private val addToCart = { model: ArtEditionModel, index: Int ->
        cartViewModel.addToCart(CartPostModel(commodityId, model.id, 0L, 0L, ""))
        currentEditionIndex = index
    }

    private val addToCartAnimationListener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator?) {

        }

        // Runs once both animation stages have finished.
        override fun onAnimationEnd(animation: Animator?) {
            ToastHelpper.getInstance(application).imageToast(this@CommodityActivity, R.drawable.icon_cart,
                "购物车见~", Gravity.CENTER)
            // Hide the image again and move it back to the center of the layout
            commodity_add_cart_image.visibility = View.INVISIBLE
            // Undoes the drop stage's shrink to 20% so the next run starts from full size.
            commodity_add_cart_image.scaleX = 1f
            commodity_add_cart_image.scaleY = 1f
            // Setting x and y rewrites the translation, which cancels the drop offset and
            // recentres the image. For example, a 1080-wide layout and a 200-wide image give x =
            // 440.
            commodity_add_cart_image.x = commodity_layout.width / 2f - commodity_add_cart_image.width / 2f
            commodity_add_cart_image.y = commodity_layout.height / 2f - commodity_add_cart_image.height / 2f
        }

        override fun onAnimationCancel(animation: Animator?) {

        }

        override fun onAnimationStart(animation: Animator?) {

        }
    }

    override fun loginStateUpdate() {
        // Refetches commodity data whenever the base activity reports a login state change.
        viewModel.requestData()
    }

    override fun getLayoutRes(): Int = R.layout.activity_commodity

    override fun initView() {
        // Runs before the dependency injection so that commodityId holds the routed id when the
        // graph is built from it.
        ARouter.getInstance().inject(this)
        inject(commodityId, this)
        bannerAdapter = CommodityBannerAdapter()
        // Tapping a banner page opens that image full-screen, titled with the commodity name.
        bannerAdapter.setOnItemClickListener { _, _, position ->
            val imgUrl = bannerAdapter.data[position].imgUrl
            ARouterManager.Artwork.startImage(imgUrl, viewModel.commodityName)
        }
        val commodityViewPager = commodity_vp_images
        commodityViewPager.adapter = bannerAdapter
        commodityViewPager.registerOnPageChangeCallback(bannerChangeCallback)
        // Draws the original price with a line through it.
        commodity_tv_origin_price.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        // The parameter row only selects an edition. Its add-to-cart button in the sheet still
        // posts directly.
        commodity_ll_parameter.onClick { commodityEdition(this@CommodityActivity.selectedEdition, addToCart) }
        commodity_layout_brand.onClick { ARouterManager.HomeArt.startBrandHome(viewModel.brandId) }
        btn_buy.onClick { commodityEdition(buy, addToCart) }
        btn_add_cart.onClick {
            // With no edition chosen yet, both sheet actions add to the cart. Otherwise the
            // remembered edition is posted without showing the sheet.
            if (editionId <= 0) {
                commodityEdition(addToCart, addToCart)
                return@onClick
            }
            cartViewModel.addToCart(CartPostModel(commodityId, editionId, 0L, 0L, ""))
        }
        btn_cart.onClick {
            ARouterManager.Cart.startCart()
        }
        btn_server.onClick {
            // The support chat opens only from the init success callback, so a failed init leaves
            // the tap with no visible effect.
            MQConfig.init(this@CommodityActivity, "YOUR_MEIQIA_APP_KEY", object : OnInitCallback {
                override fun onFailure(code: Int, message: String) {

                }

                override fun onSuccess(clientId: String) {
                    val intent = MQIntentBuilder(this@CommodityActivity).build()
                    startActivity(intent)
                }

            })
        }
        // Cart requests show the shared loading dialog while they run and hide it when they
        // finish.
        cartViewModel.progress.observe(this, Observer {
            if (it) {
                DialogHelpper.getInstance().show(loadingDialog)
            } else {
                DialogHelpper.getInstance().hide(loadingDialog)
            }
        })
        cartViewModel.addToCart.observe(this, Observer { model ->
            if (model.success) {
                viewModel.requestCartNumber()
                addToCartAnimation()
                return@Observer
            }
            Toast.makeText(this@CommodityActivity, model.msg, Toast.LENGTH_SHORT).show()
        })
        viewModel.commodityUiMode.observe(this, Observer { model ->
            title = model.commodityName
            commodity_tv_name.text = model.commodityName
            commodity_tv_desc.text = model.commodityIntroduce
            commodity_tv_price.text = getString(R.string.text_format_price, model.price)
            // When showOriginalPrice is false the struck-through price keeps whatever text it
            // already had.
            if (model.showOriginalPrice) {
                commodity_tv_origin_price.text = getString(R.string.text_format_price, model.originalPrice)
            }
            commodity_tv_brand_name.text = model.brandName
            commodity_tv_brand_introduce.text = model.brandIntroduce
            GlideHelpper.diaplay(this, model.brandLogo, commodity_iv_brand_logo)
            val images = model.commodityImages
            // A null or empty image list leaves the banner and the animation thumbnail unchanged.
            if (!images.isNullOrEmpty()) {
                bannerAdapter.setNewInstance(images.toMutableList())
                // New data starts on the first page, so the indicator is reset to 1.
                setBannerIndex(1)
                // Loads the first image, circle-cropped, into the hidden view that
                // addToCartAnimation later reveals and moves.
                GlideApp.with(this)
                    .load("${images[0].imgUrl}@360w_1e_1c_1pr.src")
                    .optionalCircleCrop()
                    .into(commodity_add_cart_image)
            }
            createPromise(model)
        })
        viewModel.commodityAnalysis.observe(this, Observer {
            // Clears the previous analysis views first so repeated emissions do not stack. Each
            // entry then adds an image and then a text view, skipping empty fields, so one entry
            // can yield 0, 1 or 2 views.
            analysisViews.forEach { view -> commodity_container.removeView(view) }
            analysisViews.clear()
            it.forEach {
                if (it.imgUrl.isNotEmpty()) {
                    val imageView = createAnalysisImageView(it.imgUrl)
                    analysisViews.add(imageView)
                    commodity_container.addView(imageView)
                }
                if (it.content.isNotEmpty()) {
                    val textView = createAnalysisView(it.content)
                    analysisViews.add(textView)
                    commodity_container.addView(textView)
                }
            }
        })
        viewModel.cartNumber.observe(this, Observer {
            // The badge is hidden at 0 or below. Counts of 10 or more get the wider background, so
            // 9 uses the single background and 10 uses the wider one.
            tv_cart_number.visibility = if (it > 0) View.VISIBLE else View.INVISIBLE
            tv_cart_number.background = if (it > 9) ContextCompat.getDrawable(this,
                R.drawable.bg_cart_number_more) else ContextCompat.getDrawable(this,
                R.drawable.bg_cart_number_single)
            tv_cart_number.text = it.toString()
        })
        viewModel.share.observe(this, Observer {
            // Fires after onShare hands the main image to viewModel.compress, and the emitted
            // share data builds the share dialog.
            val dialog = ShareDialogFragment.newInstance(it.url, it.title, it.desc, it.thumbData, it.image)
            dialog.showDialog(supportFragmentManager)
        })
    }

    override fun getMenuResource(): Int {
        return R.menu.menu_share_black
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_share) {
            onShare()
        }
        // Always defers to super so the base class still handles items such as the back arrow.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Loads the main image through Glide with the loading dialog shown. A ready drawable is
     * hidden-dialog-then-compressed, which leads to the share observer; a failure only hides the
     * dialog.
     */
    private fun onShare() {
        GlideHelpper.diaplayInTarget(this, viewModel.mainImageUrl, object : CustomTarget<Drawable>() {
            override fun onLoadCleared(placeholder: Drawable?) {

            }

            override fun onLoadStarted(placeholder: Drawable?) {
                super.onLoadStarted(placeholder)
                DialogHelpper.getInstance().show(loadingDialog)
            }

            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                DialogHelpper.getInstance().hide(loadingDialog)
                viewModel.compress(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                DialogHelpper.getInstance().hide(loadingDialog)
            }
        })
    }

    private fun commodityEdition(action: (ArtEditionModel, Int) -> Unit, actionAddToCart: (ArtEditionModel, Int) -> Unit) {
        // viewModel.editions must be an ArrayList at runtime for this cast to succeed. The sheet
        // gets the editions, the main image, the current index, the primary action and the
        // add-to-cart action.
        CommodityEditionFragment.newInstance(viewModel.editions as ArrayList<ArtEditionModel>,
            viewModel.mainImageUrl, currentEditionIndex, action, actionAddToCart)
            .show(supportFragmentManager, "CommodityEditionFragment")
    }

    private fun createPromise(commodityUiModel: CommodityUiModel) {
        val promiseList = commodityUiModel.promiseList
        // A null or empty list hides the promise area. Otherwise its children are rebuilt from
        // scratch so repeated emissions do not duplicate rows.
        if (promiseList.isNullOrEmpty()) {
            commodity_fl_promise.visibility = View.GONE
            return
        }
        commodity_fl_promise.removeAllViews()
        promiseList.forEach { commodity_fl_promise.addView(createPromiseView(it)) }
    }

    /**
     * Each promise becomes a 14sp text row led by a red check icon, with 14dp side padding and
     * 10dp bottom padding.
     */
    private fun createPromiseView(content: String): TextView {
        val textView = TextView(this)
        textView.text = content
        textView.textSize = 14f
        textView.setPadding(14f.dp2px().toInt(), 0, 14f.dp2px().toInt(), 10f.dp2px().toInt())
        textView.textColor = ContextCompat.getColor(this, R.color.black_two)
        textView.compoundDrawablePadding = 5f.dp2px().toInt()
        textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_check_red, 0, 0, 0)
        return textView
    }

    /**
     * Analysis text block spanning the full width on a white background, padded like the promise
     * rows.
     */
    private fun createAnalysisView(content: String): View {
        val textView = TextView(this)
        textView.text = content
        textView.layoutParams = createLayoutParams()
        textView.setPadding(14f.dp2px().toInt(), 0, 14f.dp2px().toInt(), 10f.dp2px().toInt())
        textView.backgroundColor = ContextCompat.getColor(this, R.color.white)
        textView.textColor = ContextCompat.getColor(this, R.color.black_two)
        textView.textSize = 14f
        return textView
    }

    /**
     * SIZE_ORIGINAL loads the image at full resolution, and adjustViewBounds lets the height
     * follow the aspect ratio inside the full-width view.
     */
    private fun createAnalysisImageView(imgUrl: String): ImageView {
        val imageView = ImageView(this)
        imageView.adjustViewBounds = true
        imageView.layoutParams = createLayoutParams()
        imageView.setPadding(14f.dp2px().toInt(), 0, 14f.dp2px().toInt(), 10f.dp2px().toInt())
        imageView.backgroundColor = ContextCompat.getColor(this, R.color.white)
        GlideApp.with(this)
            .load(imgUrl)
            .centerInside()
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            .into(imageView)
        return imageView
    }

    /**
     * Full width and content height, used for every analysis view added to commodity_container.
     */
    private fun createLayoutParams(): LinearLayout.LayoutParams {
        return LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun setBannerIndex(index: Int) {
        // Builds "index/count" and enlarges only the part before the slash to 16dp. For index 2 of
        // 5 the text is "2/5" and the span covers only "2".
        val text = "$index/${commodity_vp_images.adapter?.itemCount}"
        val ssb = SpannableStringBuilder()
        ssb.append(text)
        ssb.setSpan(
            AbsoluteSizeSpan(16, true),
            0,
            text.indexOf('/'),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        commodity_tv_image_index.text = ssb
    }

    /**
     * Stage one fades and scales the thumbnail in from 0 over 300ms. Stage two moves it onto the
     * cart button over 500ms while shrinking it to 20%.
     */
    private fun addToCartAnimation() {
        val alpha = PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
        val scaleX = PropertyValuesHolder.ofFloat("scaleX", 0f, 1f)
        val scaleY = PropertyValuesHolder.ofFloat("scaleY", 0f, 1f)
        val appearAnimation =
            ObjectAnimator.ofPropertyValuesHolder(commodity_add_cart_image, alpha, scaleX, scaleY).apply {
                duration = 300
                interpolator = FastOutSlowInInterpolator()
            }

        // Offset from the image centre to the cart button centre. For example, a cart centre at x
        // = 900 and an image centre at 540 give 360. Single-value holders animate from the current
        // translation to this target.
        val x = btn_cart.x + btn_cart.width / 2f - (commodity_add_cart_image.x + commodity_add_cart_image.width / 2f)
        val y = btn_cart.y + btn_cart.height / 2f - (commodity_add_cart_image.y + commodity_add_cart_image.height / 2f)
        val translationX = PropertyValuesHolder.ofFloat("translationX", x)
        val translationY = PropertyValuesHolder.ofFloat("translationY", y)
        val scaleDownX = PropertyValuesHolder.ofFloat("scaleX", 1f, 0.2f)
        val scaleDownY = PropertyValuesHolder.ofFloat("scaleY", 1f, 0.2f)
        val dropAnimation =
            ObjectAnimator.ofPropertyValuesHolder(commodity_add_cart_image, translationX, translationY, scaleDownX,
                scaleDownY).apply { duration = 500 }

        // Made visible just before starting, because the end listener hides it again.
        commodity_add_cart_image.visibility = View.VISIBLE
        AnimatorSet().apply {
            playSequentially(appearAnimation, dropAnimation)
            addListener(addToCartAnimationListener)
            start()
        }
    }

    companion object {
        /**
         * Opens this screen for a commodity id through the router, which delivers the id as the
         * "id" extra.
         */
        fun startActivity(id: Long) {
            ARouterManager.HomeArt.startCommodityDetail(id)
        }
    }

}
