/*
 * Injects fragment dependencies by writing straight into the fields of the fragment passed in.
 * Most of these fields receive the result of StartUpDirections.actionGlobalRouter(). The two
 * biometric screens also get a new BiometricHandlerImpl. ViewModel factory lookups are passed to
 * the owning activity component, and view-with-fragment builders are tied to this component. The
 * component keeps no state except activityCImpl, so injecting the same fragment again calls
 * actionGlobalRouter() and the handler constructor again.
 */
package fr.evlevel.network

import androidx.fragment.app.Fragment


import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

import fr.evlevel.network.di.feature.module.DirectionsModule



// The module and context arguments are accepted but not kept.
class `DaggerFbxApplication_HiltComponents_SingletonC$FragmentCImpl`(
    @JvmField val activityCImpl: `DaggerFbxApplication_HiltComponents_SingletonC$ActivityCImpl`,
    directionsModule: DirectionsModule,
    fragment: Fragment
) : `FbxApplication_HiltComponents$FragmentC`() {

    /**
     * The fragment has no factory of its own; it returns whatever the activity component provides.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
        return activityCImpl.getHiltInternalFactoryFactory()
    }

    /**
     * Each call returns a new builder bound to this fragment component.
     */
    override fun viewWithFragmentComponentBuilder(): `DaggerFbxApplication_HiltComponents_SingletonC$ViewWithFragmentCBuilder` =
        `DaggerFbxApplication_HiltComponents_SingletonC$ViewWithFragmentCBuilder`(this)

    /**
     * These fragments have no injected members; their injectors take no argument.
     */
    override fun injectAboutFragment() = Unit

    override fun injectAdvancedWifiSettingsFragment() = Unit

    override fun injectBottomBarFragment() = Unit

    override fun injectEncryptionWarningMessageFragment() = Unit

    override fun injectInAppBottomSheetDialog() = Unit

    override fun injectLibrariesFragment() = Unit

    override fun injectMacFilterDeviceListFragment() = Unit

    override fun injectMacFilterFragment() = Unit

    override fun injectMacFilterInputTypePicker() = Unit

    override fun injectMacFilterManualFragment() = Unit

    override fun injectMaxRatesFragment() = Unit

    override fun injectRepeaterTooCloseMessageFragment() = Unit

    /**
     * Like its neighbours, this returns Unit and touches no fragment, so adding a member to such a
     * fragment needs a new parameterized injector here.
     */
    override fun injectSplashFragment() = Unit

    override fun injectWifiHelpPwdOnDisplayFragment() = Unit

    override fun injectWifiPasswordDisplayFragment() = Unit

    override fun injectBiometricAuthenticationActivationFragment(
        biometricAuthenticationActivationFragment: common.presentation.more.security.bio.ui.BiometricAuthenticationActivationFragment
    ) {
        // A new handler is made for each injection, so two fragments injected in turn never share
        // one.
        biometricAuthenticationActivationFragment.biometricHandler = networkapp.presentation.more.security.ui.BiometricHandlerImpl()
    }

    override fun injectBoxDiscoveredFragment(boxDiscoveredFragment: common.presentation.pairing.boxdiscovery.discovered.ui.BoxDiscoveredFragment) {
        // The navigation target is the global router action. Every direction-style field in this
        // class gets its value from this same call.
        boxDiscoveredFragment.endDirections = fr.evlevel.presentation.StartUpDirections.actionGlobalRouter()
    }

    override fun injectWakeBoxOkFragment(wakeBoxOkFragment: common.presentation.start.wake.result.ok.ui.WakeBoxOkFragment) {
        wakeBoxOkFragment.endDirections = fr.evlevel.presentation.StartUpDirections.actionGlobalRouter()
    }

    override fun injectSetupRepeaterInstallStartupFragment(setupRepeaterInstallStartupFragment: networkapp.presentation.home.equipment.setup.repeater.startup.ui.SetupRepeaterInstallStartupFragment) {
        // Here the field is named endDirection, singular. It still receives the router action, as
        // do the other repeater-setup screens below.
        setupRepeaterInstallStartupFragment.endDirection = fr.evlevel.presentation.StartUpDirections.actionGlobalRouter()
    }

    override fun injectSetupRepeaterInstallStatusKoFragment(setupRepeaterInstallStatusKoFragment: networkapp.presentation.home.equipment.setup.repeater.status.ko.ui.SetupRepeaterInstallStatusKoFragment) {
        // The failure status screen gets the same router target as the success screen that
        // follows.
        setupRepeaterInstallStatusKoFragment.endDirection = fr.evlevel.presentation.StartUpDirections.actionGlobalRouter()
    }

    override fun injectSetupRepeaterInstallStatusOkFragment(setupRepeaterInstallStatusOkFragment: networkapp.presentation.home.equipment.setup.repeater.status.ok.ui.SetupRepeaterInstallStatusOkFragment) {
        setupRepeaterInstallStatusOkFragment.endDirection = fr.evlevel.presentation.StartUpDirections.actionGlobalRouter()
    }

    override fun injectSetupRepeaterDiscoverFragment(setupRepeaterDiscoverFragment: networkapp.presentation.home.equipment.setup.repeater.status.discover.ui.SetupRepeaterDiscoverFragment) {
        // The discover screen also ends on the router action.
        setupRepeaterDiscoverFragment.endDirection = fr.evlevel.presentation.StartUpDirections.actionGlobalRouter()
    }

    override fun injectSetupRepeaterStrengthFragment(setupRepeaterStrengthFragment: networkapp.presentation.home.equipment.setup.repeater.status.strength.ui.SetupRepeaterStrengthFragment) {
        setupRepeaterStrengthFragment.endDirection = fr.evlevel.presentation.StartUpDirections.actionGlobalRouter()
    }

    override fun injectBoxAuthorizationFragment(boxAuthorizationFragment: common.presentation.pairing.authorization.authorize.ui.BoxAuthorizationFragment) {
        // This field is named appEntryPoint, as on the box-list screens. It holds the same router
        // action as endDirections.
        boxAuthorizationFragment.appEntryPoint = fr.evlevel.presentation.StartUpDirections.actionGlobalRouter()
    }

    override fun injectPasswordFragment(passwordFragment: common.presentation.pairing.password.prompt.ui.PasswordFragment) {
        // The password prompt and the reset confirmation screen both end on the router action.
        passwordFragment.endDirections = fr.evlevel.presentation.StartUpDirections.actionGlobalRouter()
    }

    override fun injectPasswordResetConfirmationFragment(passwordResetConfirmationFragment: common.presentation.pairing.password.resetconfirmation.ui.PasswordResetConfirmationFragment) {
        passwordResetConfirmationFragment.endDirections = fr.evlevel.presentation.StartUpDirections.actionGlobalRouter()
    }

    override fun injectBioAuthenticationFragment(bioAuthenticationFragment: common.presentation.start.auth.ui.BioAuthenticationFragment) {
        // This screen takes two dependencies: a router target named entryPoint and a new
        // BiometricHandlerImpl.
        bioAuthenticationFragment.entryPoint = fr.evlevel.presentation.StartUpDirections.actionGlobalRouter()
        bioAuthenticationFragment.biometricHandler = networkapp.presentation.more.security.ui.BiometricHandlerImpl()
    }

    override fun injectBoxListFragment(boxListFragment: common.presentation.boxlist.list.ui.BoxListFragment) {
        // The box list and its settings dialog both get the router action as their appEntryPoint.
        boxListFragment.appEntryPoint = fr.evlevel.presentation.StartUpDirections.actionGlobalRouter()
    }

    override fun injectBoxSettingsDialogFragment(boxSettingsDialogFragment: common.presentation.boxlist.settings.ui.BoxSettingsDialogFragment) {
        boxSettingsDialogFragment.appEntryPoint = fr.evlevel.presentation.StartUpDirections.actionGlobalRouter()
    }
}
