/*
 * Runs the main screen: it wires its buttons to dialogs and fragments, mirrors the billing state
 * into VIP views and an ad banner, and sends scenario start and stop through ScenarioViewModel.
 * Starting a scenario depends on viewModel.isServiceConnected; when that is false a permissions
 * dialog is shown instead, and pendingEvent keeps the chosen profile so onPermissionsConfirmed can
 * start it afterwards. The service callbacks flip isServerRunning and the start button's text, and
 * that flag decides whether the next tap stops or creates a scenario. currentFragment holds the
 * single overlaid fragment that the back key and close() remove.
 */
package com.pelronix.autoclicker.activity

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.pelronix.autoclicker.R
import com.pelronix.autoclicker.views.MainButton
import com.pelronix.autoclicker.views.WaveView
import com.google.android.gms.ads.AdRequest
import app.autoclicker.dialogs.GuideDialog
import app.autoclicker.dialogs.SatisfactionDialog
import app.autoclicker.dialogs.ScenarioDialog
import app.autoclicker.dialogs.VipSubscribeDialog
import app.scenario.BaseFragment
import app.scenario.ScenarioFragment
import app.scenario.SettingPageFragment
import app.scenario2.AdsVisibilityFunction
import app.scenario2.EmptyResultFunction
import app.scenario2.PermissionsDialogFragment
import app.scenario2.PurchaseResultRunnable
import app.scenario2.ScenarioViewModel
import app.scenario2.ShowRateOrFeedbackDialog
import base.BaseActivity
import app.setting.SettingPresenter
import graphics.ResourceUtils
import googlepay.BillingListener
import googlepay.GooglePayManager
import googlepay.ProductInfo
import ads.AdManager
import ads.AdsInitializer
import ads.AdsListener
import app.model.ClickMode
import com.pelronix.autoclicker.data.ClickProfile
import ui.ScenarioListener
import ui.ScenarioViewModelBinder

/**
 * Implements both SettingPresenter interfaces and the scenario listener and binder, so it can act
 * as SettingPageFragment's presenter, ScenarioFragment's listener and the view model's binder.
 */
class MainActivity : BaseActivity(),
    SettingPresenter,
    app.overlay.SettingPresenter, ScenarioListener, ScenarioViewModelBinder, BillingListener, AdsListener,
    PermissionsDialogFragment.PermissionDialogListener, View.OnClickListener {
    /**
     * viewModels() scopes the view model to this activity, so it outlives configuration changes
     * that recreate the activity.
     */
    val viewModel: ScenarioViewModel by viewModels()
    /**
     * Holds the last value given to setServiceBound, which also drives the permission hint bar.
     */
    var hasPermission = false
    /**
     * Set only by onServiceStarted and onServiceStopped; the start_server click reads it to choose
     * between stopping and creating.
     */
    var isServerRunning = false
    /**
     * Created at most once by loadAds; while non-null, later loadAds calls do nothing.
     */
    var adManager: AdManager? = null
    lateinit var vipStatusView: LottieAnimationView
    lateinit var waveView: WaveView
    lateinit var startServerButton: Button
    var permissionHintBar: ConstraintLayout? = null
    @JvmField var vipEntry: ConstraintLayout? = null
    lateinit var buttonHint: TextView
    lateinit var adsContainer: FrameLayout
    var currentFragment: BaseFragment? = null
    /**
     * Profile waiting for the permission flow; set by openScenario and cleared in
     * onServiceStopped. When it is null, onPermissionsConfirmed opens the create dialog instead.
     */
    var pendingEvent: ClickProfile? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        findViewById<TextView>(R.id.title).setText(R.string.bottom_tab_text_main)
        vipStatusView = findViewById(R.id.vip_status)
        waveView = findViewById(R.id.wave_view)
        startServerButton = findViewById(R.id.start_server)
        startServerButton.setOnClickListener(this)

        adsContainer = findViewById(R.id.ads_container)
        buttonHint = findViewById(R.id.main_btn_hint)
        buttonHint.setText(R.string.srcip_btn_start_hint)
        findViewById<MainButton>(R.id.guide_btn).setOnClickListener(this)
        findViewById<MainButton>(R.id.script_btn).setOnClickListener(this)
        findViewById<MainButton>(R.id.settings_btn).setOnClickListener(this)
        findViewById<MainButton>(R.id.script_center).setOnClickListener(this)
        permissionHintBar = findViewById(R.id.permission_start_hint_bar)
        permissionHintBar!!.setOnClickListener(this)
        // hasPermission is still false here, so the hint bar starts out visible until onStart
        // calls setServiceBound.
        permissionHintBar!!.visibility = if (hasPermission) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.activate_vip).setOnClickListener(this)
        vipEntry = findViewById(R.id.vip_entry)
        Log.d("MainActivity", "MainActivity onCreate. isVip: " + GooglePayManager.getInstance(applicationContext).isVip)
        // Hides the VIP entry early; updateVipViews in onStart evaluates it again once the
        // purchase state is known.
        if (GooglePayManager.getInstance(applicationContext).isVip){
            vipEntry?.visibility=View.GONE
        }

        viewModel.stopScenario()
        viewModel.scenarioViewModelBinder = this

        val sp = ResourceUtils.getEventPreferences(this)
        // -1 means no launch time has been stored yet, so the time is written only on the first
        // launch and later launches keep it.
        val savedAppLaunchTime = sp.getLong("App_Launch_Time", -1L)
        if (savedAppLaunchTime == -1L) {
            val editor = ResourceUtils.getEventPreferences(this).edit()
            ResourceUtils.putAppLaunchTime(editor, System.currentTimeMillis()).apply()
        }

        AdsInitializer.initialize(applicationContext)


    }

    override fun onDestroy() {
        super.onDestroy()
        val manager = GooglePayManager.getInstance(applicationContext)
        // Unregisters under the same "MainActivity" key that updateVipViews passes to
        // checkConnectedAndQueryPurchases.
        manager.removeListener("MainActivity")

        manager.billingClient.endConnection()
    }

    override fun onResume() {
        super.onResume()
        // animatorSet may be null. After onStop cancels it, isStarted is false, so the next
        // onResume restarts it from the beginning; resume() applies only while it is still
        // started.
        waveView.animatorSet?.apply {
            if (!isStarted) {
                start()
            } else {
                resume()
            }
        }

    }

    override fun onStart() {
        super.onStart()
        // Passing false lets the VIP status animation show for a VIP user.
        updateVipViews(false)
        // Ads are requested only for non-VIP users, and loadAds further requires purchaseState 0.
        if (!GooglePayManager.getInstance(applicationContext).isVip) {
            loadAds()
        }
        // Refreshed on every start because the service connection can change while the activity is
        // not visible.
        setServiceBound(viewModel.isServiceConnected)
    }

    override fun onStop() {
        super.onStop()
        waveView.animatorSet?.cancel()
    }

    /**
     * Used by the start button: with no service connection the user gets the permissions dialog,
     * otherwise the create-scenario dialog.
     */
    fun checkPermissionThenCreate() {
        if (!viewModel.isServiceConnected) {
            PermissionsDialogFragment().show(supportFragmentManager, "permission_dialog")
        } else {
            showCreateScenarioDialog()
        }
    }

    override fun onPermissionsConfirmed() {
        // The profile's model int is compared with ONE_POINT's ordinal; any other value, including
        // an unknown one, maps to MULTI_POINTS.
        pendingEvent?.let { event ->
            viewModel.startScenario(
                event,
                if (event.model == ClickMode.ONE_POINT.ordinal) ClickMode.ONE_POINT else ClickMode.MULTI_POINTS, this
            )
        } ?: showCreateScenarioDialog()
    }

    override fun openScenario(event: ClickProfile) {
        // Stored before the connection check so that, if the permission dialog is shown,
        // onPermissionsConfirmed can start this same profile later.
        pendingEvent = event
        if (viewModel.isServiceConnected) {
            viewModel.startScenario(
                event,
                if (event.model == ClickMode.ONE_POINT.ordinal) ClickMode.ONE_POINT else ClickMode.MULTI_POINTS, this
            )
        } else {
            PermissionsDialogFragment().show(supportFragmentManager, "fragment_edit_name")
        }
    }


    /**
     * A purchaseState of -1 triggers a purchase query with this activity as listener, and the
     * method returns without changing any view; those views keep their previous state until a
     * later call.
     */
    fun updateVipViews(checkState: Boolean) {
        val state = GooglePayManager.getInstance(applicationContext).purchaseState
        if (state == -1) {
            GooglePayManager.getInstance(applicationContext).checkConnectedAndQueryPurchases(
                "MainActivity", this)
            return
        }
        if (GooglePayManager.getInstance(applicationContext).isVip) {
            vipEntry?.visibility = View.GONE
            // For a VIP user any banner already attached to the ads container is removed.
            adsContainer.removeAllViews()
        } else {
            vipEntry?.visibility = View.VISIBLE
        }

        // Shown only when checkState is false and the user is VIP; for example, passing true hides
        // it even for a VIP user.
        vipStatusView.visibility =
            if (!checkState && GooglePayManager.getInstance(applicationContext).isVip) View.VISIBLE else View.GONE
    }

    fun loadAds() {
        val googlePayManager = GooglePayManager.getInstance(applicationContext)
        // Only purchaseState 0 allows loading, so -1 or any other state shows no banner; the null
        // check keeps a second banner from being attached.
        if (googlePayManager.purchaseState == 0 && adManager == null) {
            adManager = AdManager(this).apply {
                attach(adsContainer, resources.getDimensionPixelSize(R.dimen.dp_20))
                adView.loadAd(AdRequest.Builder().build())
            }
        }
    }


    /**
     * The transaction is committed asynchronously; currentFragment is cleared immediately, even
     * when nothing was showing.
     */
    fun removeCurrentFragment() {
        currentFragment?.run {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.remove(this)
            transaction.commit()
        }
        currentFragment = null
    }

    override fun onClick(view: View?) {
        val viewId = view?.id
        when (viewId) {
            R.id.script_center -> {
                val showRateOrFeedbackDialog = ShowRateOrFeedbackDialog(this)
                val dialogFragment = SatisfactionDialog(showRateOrFeedbackDialog)
                dialogFragment.show(supportFragmentManager, "satisfied_dialog")
            }

            R.id.settings_btn -> {
                // Replaces whatever fills main_container and becomes the primary navigation
                // fragment; it is stored in currentFragment so back or close() can remove it.
                currentFragment = SettingPageFragment().also { it.presenter = this }
                supportFragmentManager.beginTransaction()
                    .replace(R.id.main_container, currentFragment as SettingPageFragment)
                    .setPrimaryNavigationFragment(currentFragment as SettingPageFragment).commit()
            }

            R.id.script_btn -> {
                // The activity is passed both to the constructor and as listener, so scenario
                // requests from the fragment come back to startScenario and stopScript here.
                currentFragment = ScenarioFragment(this).also { it.listener = this }
                supportFragmentManager.beginTransaction()
                    .replace(R.id.main_container, currentFragment as ScenarioFragment)
                    .setPrimaryNavigationFragment(currentFragment as ScenarioFragment).commit()
            }

            R.id.guide_btn -> GuideDialog().show(supportFragmentManager, "GuideDialog")

            R.id.activate_vip -> {
                // The height of the visible window frame, with system bars and other obscured
                // areas excluded, is passed to the dialog for its sizing.
                val rect = Rect()
                window.decorView.getWindowVisibleDisplayFrame(rect)
                val visibleDisplayHeight = rect.height()
                val adsVisibility = AdsVisibilityFunction(this)
                val emptyResult = EmptyResultFunction(this)
                VipSubscribeDialog(visibleDisplayHeight, adsVisibility, emptyResult).show(
                    supportFragmentManager,
                    "VipSubscribeDialog"
                )
            }

            R.id.permission_start_hint_bar -> {
                val permissionsDialogFragment = PermissionsDialogFragment()
                permissionsDialogFragment.show(
                    supportFragmentManager,
                    "permission_dialog"
                )
            }

            R.id.start_server -> {
                if (isServerRunning) {
                    viewModel.stopScenario()
                } else {
                    checkPermissionThenCreate()
                }
            }
        }
    }

    /**
     * Back removes the overlaid fragment if there is one; otherwise it moves the task to the
     * background instead of finishing, and moveTaskToBack(false) does that only when this activity
     * is the task's root. The event is consumed in both cases.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            val dialog = currentFragment
            if (null != dialog) {
                removeCurrentFragment()
            } else {
                moveTaskToBack(false)
            }
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    /**
     * With a connection, the view model first creates a new scenario for the mode, and its
     * callback then starts that scenario with the same mode; without one, only the permission
     * dialog appears.
     */
    override fun startScenario(mode: ClickMode) {
        if (viewModel.isServiceConnected) {
            viewModel.createNewScenario(
                mode
            ) { event -> viewModel.startScenario(event, mode, this@MainActivity) }
        } else {
            PermissionsDialogFragment().show(
                supportFragmentManager,
                "fragment_edit_name"
            )
        }
    }

    override fun stopScript() {
        viewModel.stopScenario()
    }

    fun showCreateScenarioDialog() {
        val rect = Rect()
        window.decorView.getWindowVisibleDisplayFrame(rect)
        val visibleDisplayHeight = rect.height()
        ScenarioDialog(this, visibleDisplayHeight, this).show(
            supportFragmentManager,
            "CreateScenario"
        )
    }

    /**
     * Besides the hint bar, the state is forwarded to the current fragment through
     * onAdvancedModeToggled.
     */
    override fun setServiceBound(permissionState: Boolean) {
        hasPermission = permissionState
        permissionHintBar?.visibility = if (permissionState) View.GONE else View.VISIBLE
        currentFragment?.onAdvancedModeToggled(permissionState)
    }

    override fun onPurchasesUpdated(isVip: Boolean, restoredManually: Boolean) {
        // The billing callback's thread is not assumed, so the UI update is posted to the main
        // thread through runOnUiThread.
        runOnUiThread(PurchaseResultRunnable(this, restoredManually))
    }

    override fun onAdsStateChanged(isAdsOn: Boolean) {
        if (isAdsOn) {
            loadAds()
        }
    }
    override fun onProductsLoaded(list: List<ProductInfo>) {}

    override fun onActionPointSizeChanged(value: Int) {
        viewModel.setActionPointSize(value)
    }

    override fun onMenuButtonSizeChanged(value: Int) {
        viewModel.setMenuButtonSize(value)
    }

    override fun close() {
        removeCurrentFragment()
    }

    /**
     * The fragment's hint gets the service's own context; the flag and texts switch the start
     * button into its stop role.
     */
    override fun onServiceStarted(serviceContext: Context) {
        currentFragment?.showActionHint(serviceContext)
        isServerRunning = true
        startServerButton.setText(R.string.stop)
        buttonHint.setText(R.string.srcip_btn_stop_hint)
    }

    override fun onServiceStopped() {
        currentFragment?.updateLaunchState()
        isServerRunning = false
        startServerButton.setText(R.string.start)
        buttonHint.setText(R.string.srcip_btn_start_hint)
        // Clearing the profile means a later permission confirmation opens the create dialog
        // instead of restarting an old scenario.
        pendingEvent = null
    }

    fun onServiceReady() {
        currentFragment?.showSatisfiedDialog()
    }

    override fun onServicePaused() {
        currentFragment?.hideMask()
    }
}
