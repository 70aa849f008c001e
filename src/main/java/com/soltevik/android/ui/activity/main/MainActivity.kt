/*
 * Hosts the app's five-tab main screen. Five fragments are added once to one container and
 * switched by hiding all of them and showing one as the bottom bar selects tabs; the cart and
 * WoDeFragment tabs are gated behind login. The start-up tab and the home sub-page come from
 * intent extras, from EventBus MainPageEvent posts or from new intents. A MainViewModel drives the
 * cart badge, the unread flag and a one-shot sequence of update and advertisement dialogs, which
 * are kept in fields so onDestroy can hide them.
 */
package com.soltevik.android.ui.activity.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.barlibrary.ImmersionBar
import com.soltevik.android.R
import com.soltevik.android.application.SoftApplication
import com.soltevik.android.core.download.DownloadService
import com.soltevik.android.core.event.EventManager
import com.soltevik.android.core.feature.appConfig.model.NewVersionModel
import com.soltevik.android.core.feature.appConfig.model.PopupAdvertisementModel
import com.soltevik.android.core.glide.GlideHelpper
import com.soltevik.android.core.permission.PermissionManager
import com.soltevik.android.core.ui.activity.BaseUIActivity
import com.soltevik.android.core.ui.dialog.BaseDialog
import com.soltevik.android.core.ui.dialog.DialogHelpper
import com.soltevik.android.core.utils.addFragment
import com.soltevik.android.core.utils.getVersionCode
import com.soltevik.android.core.utils.hideFragment
import com.soltevik.android.core.utils.showFragment
import com.soltevik.android.event.MainPageEvent
import com.soltevik.android.home.fragment.WoDeFragment
import com.soltevik.android.homepage.ArtistsFragment
import com.soltevik.android.ui.activity.WebViewActivity
import com.soltevik.android.ui.fragment.NewFindFragment
import com.soltevik.android.ui.fragment.ShopCartFragment
import com.soltevik.android.ui.fragment.category.ClassFragment
import com.soltevik.android.ui.vm.MainViewModel
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_main_layout.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.sdk27.coroutines.onClick

class MainActivity : BaseUIActivity(), ShopCartFragment.ShopCartListener {

	/**
	 * Target tab, filled from the "index" extra by the ARouter autowired injector during create();
	 * 0 means the home tab.
	 */
	@JvmField
	var index = 0
	/**
	 * Home-tab sub-page, filled from the "subindex" extra the same way; create() applies it only
	 * when it is non-zero.
	 */
	@JvmField
	var subindex = 0

	/**
	 * Runs on the main thread because it touches views; onNewIntent also calls it directly. Unlike
	 * create(), a subCurrentPage of 0 is applied here, so a new intent without "subindex" resets
	 * the home fragment to page 0, while a negative value leaves the page alone.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun currentPage(mainPageEvent:MainPageEvent) {
		SoftApplication.softApplication.exitToMainActivity()
	  val currentPage = mainPageEvent.currentPage
		val subCurrentPage = mainPageEvent.subCurrentPage
		// Selecting a tab reaches checkBottomTab through the listener set in initNavBottomView, so
		// tabs 3 and 4 still pass the login gate.
		nav_bottom_main.selectTab(currentPage)
		if (subCurrentPage >= 0) {
			homeFragment.setCurrentPage(subCurrentPage)
		}
	}

	@Inject
	lateinit var mainViewModel: MainViewModel
	/**
	 * The five tab fragments are created and added once in initTabFragment and afterwards only
	 * hidden or shown; they must exist before any tab is selected.
	 */
	private lateinit var homeFragment: NewFindFragment
	private lateinit var categoryFragment: ClassFragment
	private lateinit var artistFragment: ArtistsFragment
	private lateinit var shoppingCartFragment: ShopCartFragment
	private lateinit var mineFragment: WoDeFragment
	/**
	 * Stays true for two seconds after a first back press.
	 */
	private var _exit = false
	/**
	 * Last tab that was shown successfully. A refused login-gated tab falls back to it, or to tab
	 * 0 when it is 3 or higher.
	 */
	private var _unselectedPosition: Int = 0
	/**
	 * Kept only so onDestroy can hide an open dialog.
	 */
	private var _updateVersionDialog: BaseDialog? = null
	private var _advertisementDialog: BaseDialog? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_main_layout)
		SoftApplication.unDestroyActivityList.add(this)
		create()
	}

	override fun onDestroy() {
		// Balances the register call in create().
		EventBus.getDefault().unregister(this)

		_updateVersionDialog?.let { DialogHelpper.getInstance().hide(it) }
		_advertisementDialog?.let { DialogHelpper.getInstance().hide(it) }
		super.onDestroy()

	}

	override fun onNewIntent(intent: Intent) {
		super.onNewIntent(intent)
		// Stores the new intent so getIntent() below reads its extras; a missing extra defaults to
		// 0, which selects the home tab.
		setIntent(intent)
		val index = getIntent().getIntExtra("index", 0)
		val subindex = getIntent().getIntExtra("subindex", 0)
		currentPage(MainPageEvent( index, subindex))
	}

	private fun create() {
		// The order matters. The ARouter inject fills index and subindex before any tab is
		// selected, and the fragments must exist before the listener and the first selectTab use
		// them.
		EventBus.getDefault().register(this)
		ARouter.getInstance().inject(this)
		ImmersionBar.with(this).transparentStatusBar().init()
		inject(this)

		initTabFragment()
		initNavBottomView()

		// Tab 0 is shown first so that one fragment is visible. A non-zero index then switches to
		// the requested tab, and tabs 3 and 4 are subject to the login gate.
		nav_bottom_main.selectTab(0)
		if (index != 0) {
			nav_bottom_main.selectTab(index)
		}
		if (subindex != 0) {
			homeFragment.setCurrentPage(subindex)
		}

		observeUiState()
		// Sends the installed version code; any offered update comes back through uiState.
		mainViewModel.androidNewVersion(application.getVersionCode(application.packageName))
		mainViewModel.tipInfo()
		// Reloads tip info whenever a login event reports loggedIn, so the unread state refreshes
		// after signing in.
		EventManager.LoginEvent.observeLogin().observe(this, Observer {
			if (it.loggedIn) {
				mainViewModel.tipInfo()
			}
		})
	}
	/**
	 * Only count drives the badge; visible is ignored.
	 */
	override fun showRedDot(visible: Int, count: Int) {
		nav_bottom_main.checkCartBadge(count)
	}


	override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// A second back press within two seconds quits the app
			if (_exit) {
				SoftApplication.softApplication.quit()
			} else {
				val toast = Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT)
				toast.show()
				_exit = true
				// Clears the flag after 2000 ms, so presses further apart each just show the toast
				// again.
				Handler().postDelayed({ _exit = false
				}, 2000)
			}
			return true
		}
		return super.onKeyDown(keyCode, event)
	}

	private fun observeUiState() {
		mainViewModel.getCartCount().observe(this, Observer {
			nav_bottom_main.checkCartBadge(it)
		})
		mainViewModel.getHaveUnRead().observe(this, Observer {
			homeFragment.onMessageSuccess(it)
		})

		// hasNewVersion and advertisement are one-shot wrappers whose consume() hands out the
		// model once, so later emissions of the same state do not reopen a dialog.
		mainViewModel.uiState.observe(this, Observer {
			val hasNewVersion = it.hasNewVersion
			if (hasNewVersion != null) {
				if (!hasNewVersion.consumed) {
					val versionModel = it.hasNewVersion!!.consume()
					if (versionModel != null) {
						_updateVersionDialog = createUpdateDialog(versionModel)
						DialogHelpper.getInstance().show(_updateVersionDialog!!)
					}
				}
			}

			// While requestAdvertisement stays true, every emission asks for the popup
			// advertisement again.
			if (it.requestAdvertisement) {
				mainViewModel.popupAdvertisement()
			}

			val advertisement = it.advertisement
			if (advertisement != null) {
				if (!advertisement.consumed) {
					val advertisementModel = it.advertisement!!.consume()
					if (advertisementModel != null) {
						_advertisementDialog = createAdvertisementDialog(advertisementModel)
						DialogHelpper.getInstance().show(_advertisementDialog!!)
					}
				}
			}
		})
	}

	internal fun downloadNewVersion(versionModel: NewVersionModel) {
		DownloadService.start(this, versionModel.downloadUrl)
	}

	private fun initNavBottomView() {
		nav_bottom_main.setTabSelectedListener(object : BottomNavigationBar.OnTabSelectedListener {

			override fun onTabSelected(position: Int) {
				checkBottomTab(position)
			}
			override fun onTabUnselected(position: Int) {
			}

			// Re-tapping home resets its sub-page to 0 and scrolls to the top; a reselect on any
			// other tab does nothing.
			override fun onTabReselected(position: Int) {
				if (position == 0) {
					homeFragment.setCurrentPage(0)
					homeFragment.scrollToTop()
				}
			}
		})

	}

	private fun initTabFragment() {
		homeFragment = NewFindFragment()
		addFragment(R.id.frame_main_container, homeFragment)
		categoryFragment = ClassFragment.newInstance(null, false, null)
		addFragment(R.id.frame_main_container, categoryFragment)
		artistFragment = ArtistsFragment()
		addFragment(R.id.frame_main_container, artistFragment)

		shoppingCartFragment = ShopCartFragment()
		shoppingCartFragment.setShopCartListener(this@MainActivity)
		addFragment(R.id.frame_main_container, shoppingCartFragment)
		mineFragment = WoDeFragment()
		addFragment(R.id.frame_main_container, mineFragment)
	}

	/**
	 * Tabs 0 to 2 switch directly. Tabs 3 and 4 go through afterLoggedIn with a show action and a
	 * fallback that reselects the previous tab. For example, coming from tab 2, a refused tap on
	 * the cart reselects 2; if _unselectedPosition were 4, the fallback would select 0.
	 */
	private fun checkBottomTab(index: Int) {
		if (index == 0) {
			showTabFragment(homeFragment)
		} else if (index == 1) {
			showTabFragment(categoryFragment)
		} else if (index == 2) {
			showTabFragment(artistFragment)
		} else if (index == 3) {
			mainViewModel.afterLoggedIn({showTabFragment(shoppingCartFragment)}, {
				if (_unselectedPosition < 3) {
					nav_bottom_main.selectTab(_unselectedPosition)
				} else {
					nav_bottom_main.selectTab(0)
				}
			})

		} else if (index == 4) {
			mainViewModel.afterLoggedIn({showTabFragment(mineFragment)}, {
				if (_unselectedPosition < 3) {
					nav_bottom_main.selectTab(_unselectedPosition)
				} else {
					nav_bottom_main.selectTab(0)
				}
			})
		}


		// The position is recorded only when the gated tab is reachable, so a refused tab never
		// becomes the fallback target.
		if (index == 3 || index == 4) {
			if (!mainViewModel.isLoggedIn()) {
				return
			}
		}

		_unselectedPosition = index

	}
	private fun showTabFragment(fragment: Fragment) {
		// Hiding all five first leaves exactly one fragment visible, whichever tab was shown
		// before.
		hideAllTabFragment()
		showFragment(fragment)

	}

	private fun hideAllTabFragment() {
		hideFragment(homeFragment)
		hideFragment(categoryFragment)
		hideFragment(artistFragment)
		hideFragment(shoppingCartFragment)
		hideFragment(mineFragment)

	}

	private fun createUpdateDialog(versionModel: NewVersionModel): BaseDialog {
		val dialog = DialogHelpper.getInstance().createDialog(
			this, layoutResId = R.layout.dialog_update_version, gravity = Gravity.CENTER)

		// Forced updates hide the close icon (INVISIBLE keeps its space), which leaves only the
		// update button.
		if (versionModel.isForceUpdate) {
			dialog.findViewById<ImageView>(R.id.iv_update_version_close).setVisibility(View.INVISIBLE)
		}

		// Closing moves on to the popup advertisement, so that dialog follows the update dialog.
		dialog.findViewById<ImageView>(R.id.iv_update_version_close).onClick {
			mainViewModel.popupAdvertisement()
			dialog.dismiss()
		}
		dialog.findViewById<TextView>(R.id.tv_update_version_number).text = "版本: " + versionModel.versionCode
		dialog.findViewById<RecyclerView>(R.id.list_update_version).layoutManager = LinearLayoutManager(this)
		val adapter = VersionContentAdapter()
		dialog.findViewById<RecyclerView>(R.id.list_update_version).adapter = adapter

		// A null content leaves the list empty.
		versionModel.content?.let { adapter.setNewInstance(it as MutableList<String>) }

		dialog.findViewById<Button>(R.id.btn_update_version_now).onClick {

			// The download needs both storage permissions; if they are denied, the second lambda
			// does nothing and the dialog stays open.
			PermissionManager.getInstance().request(
				this@MainActivity,
				arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
				{
					mainViewModel.popupAdvertisement()
					// A forced update keeps the dialog open during the download.
					if (!versionModel.isForceUpdate) {
						dialog.dismiss()
					}

					downloadNewVersion(versionModel)
				}, {

				})
		}

		return dialog
	}


	private fun createAdvertisementDialog(model: PopupAdvertisementModel): BaseDialog {
		val dialog = DialogHelpper.getInstance().createDialog(
			this, layoutResId = R.layout.dialog_advertisement, gravity = Gravity.CENTER)

		dialog.findViewById<ImageView>(R.id.iv_ad_close).onClick {

			dialog.dismiss()
		}

		// Tapping the image opens model.url in WebViewActivity and closes the dialog; GlideHelpper
		// loads the image below.
		dialog.findViewById<ImageView>(R.id.iv_ad_image).onClick {
			WebViewActivity.startActivity(this@MainActivity, model.url)
			dialog.dismiss()
		}
		GlideHelpper.diaplay(this, model.imgUrl, dialog.findViewById(R.id.iv_ad_image))

		return dialog
	}
	/**
	 * Binds each line of the version notes into one row.
	 */
	inner class VersionContentAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_version_content) {
		override fun convert(holder: BaseViewHolder, item: String) {
			holder.setText(R.id.tv_version_content, item)
		}

	}
	companion object {
		/**
		 * Starts the activity with no extras, so the injector leaves index and subindex at 0 and
		 * the home tab opens.
		 */
		fun startActivity(activity: Activity) {
			AnkoInternals.internalStartActivity(activity, MainActivity::class.java, arrayOf())
		}
	}
}
