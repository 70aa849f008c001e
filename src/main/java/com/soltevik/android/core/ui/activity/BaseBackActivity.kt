/*
 * Builds a screen with a back-navigating toolbar. onCreate inflates getLayoutRes, installs the
 * layout's R.id.toolbar as the action bar and then calls initView, so every subclass layout must
 * contain that toolbar. Titles are written to a tv_toolbar_title TextView because the action bar's
 * own title is hidden. An optional menu comes from getMenuResource.
 */
package com.soltevik.android.core.ui.activity

import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.soltevik.android.core.R
import com.soltevik.android.core.ui.dialog.BaseDialog
import com.soltevik.android.core.ui.dialog.DialogHelpper
import android.os.Bundle

abstract class BaseBackActivity : BaseActivity() {

    /**
     * Built on first access through DialogHelpper, using a centered loading layout.
     */
    val loadingDialog: BaseDialog by lazy {
        DialogHelpper.getInstance().createDialog(this, layoutResId = R.layout.layout_loading, gravity = Gravity.CENTER)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initToolbar, which looks the toolbar up in it.
        setContentView(getLayoutRes())
        initToolbar()
        initView()
    }

    private fun initToolbar() {

        // Fails fast with a clear message when the layout lacks the toolbar.
        if (findViewById<Toolbar>(R.id.toolbar) == null)
            throw NullPointerException("can not found Toolbar with id toolbar...")

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.elevation = 0f
    }

    protected fun setTitle(text: String) {

        if (findViewById<TextView>(R.id.tv_toolbar_title) == null)
            throw NullPointerException("can not found TextView with id tv_toolbar_title...")

        findViewById<TextView>(R.id.tv_toolbar_title).text = text
    }

    override fun setTitle(resId: Int) {

        if (findViewById<TextView>(R.id.tv_toolbar_title) == null)
            throw NullPointerException("can not found TextView with id tv_toolbar_title...")

        findViewById<TextView>(R.id.tv_toolbar_title).text = getString(resId)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow is reported as android.R.id.home and closes the activity.
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The default of 0 means no menu is inflated.
        if (getMenuResource() > 0) menuInflater.inflate(getMenuResource(), menu)
        return super.onCreateOptionsMenu(menu)
    }

    abstract fun getLayoutRes(): Int

    protected open fun getMenuResource(): Int = 0

    abstract fun initView()
}
