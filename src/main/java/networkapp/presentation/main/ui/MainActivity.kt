/*
 * Hosts the app's navigation graph and connects it to the startup routing, bottom-bar, tooltip and
 * in-app update view models. In onCreate, route events from the shared start-up view model and
 * bottom-bar selections become navigation actions, and each destination change is reported back to
 * the view models. The bottom-bar view model feeds selection and root-tab display into the
 * activity view model, which in turn drives tab navigation. Update info is queried on create and
 * on every resume, and onActivityResult handles the user's answer to update request code 10.
 */
package networkapp.presentation.main.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.findNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import common.presentation.common.ui.view.BottomBarViewHolder
import common.presentation.main.ui.BottomBarTooltipViewHolder
import common.presentation.main.viewmodel.BottomBarTooltipViewModel
import common.presentation.main.viewmodel.BottomBarUiViewModel
import common.presentation.update.inapp.ui.InAppUpdateNavigatorImpl
import common.presentation.update.inapp.ui.InAppUpdaterImpl
import common.presentation.update.inapp.viewmodel.AppUpdateViewModel
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import fr.evlevel.presentation.BoxFeaturesDirections
import fr.evlevel.presentation.StartUpDirections
import javax.inject.Inject
import networkapp.presentation.main.mapper.DestinationIdToUniverse
import networkapp.presentation.main.model.BottomBarDestination
import networkapp.presentation.main.viewmodel.MainActivityViewModel
import networkapp.presentation.start.update.ui.AppUpdateViewHolder
import common.presentation.start.main.viewmodel.MainActivityViewModel as CommonMainActivityViewModel

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * Each view model is scoped to this activity, so the view holders created in onCreate share
     * these same instances.
     */
    private val commonViewModel by viewModels<CommonMainActivityViewModel>()
    private val activityViewModel by viewModels<MainActivityViewModel>()
    private val bottomBarUiViewModel by viewModels<BottomBarUiViewModel>()
    private val tooltipViewModel by viewModels<BottomBarTooltipViewModel>()
    /**
     * The factory runs on first access and reads the injected updater, so this property must not
     * be touched before injection has happened in onCreate.
     */
    private val appUpdateViewModel by viewModels<AppUpdateViewModel> {
        viewModelFactory { initializer { AppUpdateViewModel(updater.useCase, InAppUpdateNavigatorImpl(updater.updateManager)) } }
    }

    @Inject
    internal lateinit var updater: InAppUpdaterImpl

    /**
     * Returns null for destination ids that belong to no universe, and those changes are not
     * forwarded.
     */
    private val universeMapper = DestinationIdToUniverse()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 10 without RESULT_OK records the decline; any other request leaves the stored
        // time unchanged.
        if (requestCode == 10 && resultCode != RESULT_OK) {
            // Record when the in-app update prompt was last displayed
            val repository = updater.useCase.repository
            // Stored as epoch milliseconds in private-mode preferences, so a later check can
            // compare it against the current time.
            val now = System.currentTimeMillis()
            val settingsRepository = repository.settingsRepository
            settingsRepository.getInAppUpdateSettings()
            val preferences = settingsRepository.context.getSharedPreferences("update-preferences", 0)
            val editor = preferences.edit()
            (editor.putLong("lastInAppUpdateDisplay", now) ?: editor.remove("lastInAppUpdateDisplay")).apply()
        }
        // An accepted update: its download, then its install, are followed above the bottom bar.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            // Both views must exist in the layout, or the non-null assertions throw. The holder is
            // built before updateApproved is called, so it is already listening when the approved
            // state arrives.
            val coordinator = findViewById<CoordinatorLayout>(R.id.coordinator)!!
            AppUpdateViewHolder(coordinator, findViewById<BottomNavigationView>(R.id.bottom_navigation)!!, this, appUpdateViewModel)
            appUpdateViewModel.updateApproved()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The AndroidX splash screen must be installed before super.onCreate.
        installSplashScreen()

        super.onCreate(savedInstanceState)
        // Lets content draw behind the system bars, so views must handle insets themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(R.layout.activity_main)

        val navController = findNavController(R.id.nav_host_fragment_activity_network)
        NetworkRemoteMessageHandler(this, navController)

        // The route maps to a global action, and the router action is created with true for its
        // argument.
        commonViewModel.route.observe(this) {
            val action = when (it) {
                CommonMainActivityViewModel.Route.BioAuthentication -> StartUpDirections.actionGlobalBioAuthentication()
                CommonMainActivityViewModel.Route.Router -> StartUpDirections.actionGlobalRouter(true)
            }
            // navigateSafe is used so an action that the current destination cannot perform does
            // not crash the activity.
            findNavController(R.id.nav_host_fragment_activity_network).navigateSafe(action, null)
        }

        // The parent id is null for the root graph. The shared view model always gets the graph
        // id, but the activity view model only hears about destinations that map to a universe.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            commonViewModel.onGraphId(destination.parent?.id)

            universeMapper(destination.id)?.also {
                activityViewModel.onDestinationChanged(it)
            }
        }

        // Update info is fetched asynchronously, and only a successful result reaches the updater,
        // here with 0 as its second argument.
        updater.updateManager.appUpdateInfo.addOnSuccessListener { info ->
            updater.onCreateUpdateInfo(info, 0, this)
        }

        // The layout must contain activity_root. The tooltip holder also gets the back dispatcher,
        // so it can handle back presses.
        val rootView = findViewById<View>(R.id.activity_root)!!
        MainActivityViewHolder(rootView, activityViewModel, this)
        BottomBarViewHolder(rootView, bottomBarUiViewModel, this)
        BottomBarTooltipViewHolder(rootView, tooltipViewModel, this, onBackPressedDispatcher)

        with(activityViewModel) {
            // User selected a bottom navigation entry, navigate to it
            bottomDestination.observe(this@MainActivity) { destination ->
                val action = when (destination) {
                    is BottomBarDestination.Device -> {
                        BoxFeaturesDirections.actionGlobalDevice(destination.boxId)
                    }
                    is BottomBarDestination.Home -> {
                        BoxFeaturesDirections.actionGlobalHome(destination.boxId)
                    }
                    is BottomBarDestination.Network -> {
                        BoxFeaturesDirections.actionGlobalNetwork(destination.boxId)
                    }
                    is BottomBarDestination.More -> {
                        BoxFeaturesDirections.actionGlobalMore(destination.boxId)
                    }
                    is BottomBarDestination.Profile -> {
                        BoxFeaturesDirections.actionGlobalProfile(destination.boxId)
                    }
                }
                navController.navigateSafe(action, null)
            }

            // User clicked a bottom navigation entry, scroll to top if selected, navigate to root otherwise
            destinationReclick.observe(this@MainActivity) { destination ->
                val currentDestinationId =
                    findNavController(R.id.nav_host_fragment_activity_network).currentDestination?.id
                // Each tab's root screen. For example, if Home is reclicked while homeScreen is
                // current, the root-tab reclick fires; from any other screen, or with no current
                // destination, onDestination navigates to Home again.
                val targetId = when (destination) {
                    is BottomBarDestination.Device -> R.id.deviceList
                    is BottomBarDestination.Home -> R.id.homeScreen
                    is BottomBarDestination.Network -> R.id.networkHome
                    is BottomBarDestination.More -> R.id.more_home
                    is BottomBarDestination.Profile -> R.id.profileList
                }

                if (currentDestinationId == null || currentDestinationId != targetId) {
                    onDestination(destination)
                } else {
                    bottomBarUiViewModel.onRootTabReClick()
                }
            }
        }

        with(bottomBarUiViewModel) {
            // view model to view model link
            selectedEntry.observe(this@MainActivity, activityViewModel::onBottomBarEntrySelected)
            rootDestinationDisplay.observe(this@MainActivity, activityViewModel::onRootTabDisplay)
            // The bottom-bar view model triggers polling through the activity view model's poll
            // method.
            pollingBlock = activityViewModel::poll
        }
    }

    override fun onResume() {
        super.onResume()
        // Asked again on every resume, so an update started earlier can be picked up when the user
        // returns.
        updater.updateManager.appUpdateInfo.addOnSuccessListener { info ->
            updater.onResumeUpdateInfo(info, this)
        }
    }

    /**
     * Titles go to the support action bar and are dropped when there is none.
     */
    override fun setTitle(titleId: Int) {
        supportActionBar?.setTitle(titleId)
    }

    override fun setTitle(title: CharSequence?) {
        supportActionBar?.title = title
    }
}
