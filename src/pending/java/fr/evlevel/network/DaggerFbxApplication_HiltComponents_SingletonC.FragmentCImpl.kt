/*
 * Fills in the injectable members of fragments for one fragment-level component created under an
 * activity component, whose view-model factory it reuses. Each inject method takes the fragment
 * and assigns its fields directly; fifteen take no fragment and do nothing. Every navigation
 * member set here is the result of StartUpDirections.actionGlobalRouter(), stored under
 * endDirections, endDirection, entryPoint or appEntryPoint depending on the fragment class. The
 * two biometric fragments each get a newly built BiometricHandlerImpl. The component keeps no
 * state besides activityCImpl, so no injector depends on another having run first.
 */
package fr.evlevel.network

import androidx.fragment.app.Fragment

import common.presentation.boxlist.list.ui.BoxListFragment
import common.presentation.boxlist.settings.ui.BoxSettingsDialogFragment
import common.presentation.more.security.bio.ui.BiometricAuthenticationActivationFragment
import common.presentation.pairing.authorization.authorize.ui.BoxAuthorizationFragment
import common.presentation.pairing.boxdiscovery.discovered.ui.BoxDiscoveredFragment
import common.presentation.pairing.password.prompt.ui.PasswordFragment
import common.presentation.pairing.password.resetconfirmation.ui.PasswordResetConfirmationFragment
import common.presentation.start.auth.ui.BioAuthenticationFragment
import common.presentation.start.wake.result.ok.ui.WakeBoxOkFragment

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

import fr.evlevel.network.di.feature.module.DirectionsModule

import fr.evlevel.presentation.StartUpDirections

import networkapp.presentation.home.equipment.setup.repeater.startup.ui.SetupRepeaterInstallStartupFragment
import networkapp.presentation.home.equipment.setup.repeater.status.discover.ui.SetupRepeaterDiscoverFragment
import networkapp.presentation.home.equipment.setup.repeater.status.ko.ui.SetupRepeaterInstallStatusKoFragment
import networkapp.presentation.home.equipment.setup.repeater.status.ok.ui.SetupRepeaterInstallStatusOkFragment
import networkapp.presentation.home.equipment.setup.repeater.status.strength.ui.SetupRepeaterStrengthFragment
import networkapp.presentation.more.security.ui.BiometricHandlerImpl

// The module and context arguments are accepted but not kept.
class `DaggerFbxApplication_HiltComponents_SingletonC$FragmentCImpl`(
    @JvmField val activityCImpl: `DaggerFbxApplication_HiltComponents_SingletonC$ActivityCImpl`,
    directionsModule: DirectionsModule,
    fragment: Fragment
) : `FbxApplication_HiltComponents$FragmentC`() {

    /**
     * Fragments use the activity's view-model factory rather than holding one of their own.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
        // Any change to the activity component's factory therefore applies to every fragment
        // created under it.
        return activityCImpl.getHiltInternalFactoryFactory()
    }

    /**
     * Each call returns a new builder holding this component, so views built from it can reach
     * activityCImpl through it.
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
     * Unlike the startup and pairing fragments below, the splash fragment receives no router
     * action here.
     */
    override fun injectSplashFragment() = Unit

    override fun injectWifiHelpPwdOnDisplayFragment() = Unit

    override fun injectWifiPasswordDisplayFragment() = Unit

    /**
     * Each direction field is set by its own call to StartUpDirections.actionGlobalRouter(); this
     * component caches no result between injections.
     */
    override fun injectPasswordFragment(passwordFragment: PasswordFragment) {
        // The field name must match the one declared on PasswordFragment; renaming it there means
        // renaming it in this assignment too.
        passwordFragment.endDirections = StartUpDirections.actionGlobalRouter()
    }

    override fun injectBoxDiscoveredFragment(boxDiscoveredFragment: BoxDiscoveredFragment) {
        // Same field name and source as PasswordFragment, so both reach the same global router
        // action.
        boxDiscoveredFragment.endDirections = StartUpDirections.actionGlobalRouter()
    }

    /**
     * Both members are set here, before the fragment can read them.
     */
    override fun injectBioAuthenticationFragment(bioAuthenticationFragment: BioAuthenticationFragment) {
        // This fragment takes the router result under a third name, entryPoint, rather than
        // endDirections or appEntryPoint.
        bioAuthenticationFragment.entryPoint = StartUpDirections.actionGlobalRouter()
        // A new BiometricHandlerImpl on every injection, so handlers are never shared between
        // fragments.
        bioAuthenticationFragment.biometricHandler = BiometricHandlerImpl()
    }

    override fun injectWakeBoxOkFragment(wakeBoxOkFragment: WakeBoxOkFragment) {
        // The wake result fragment uses the plural endDirections, like the pairing fragments, not
        // the singular name of the repeater setup screens.
        wakeBoxOkFragment.endDirections = StartUpDirections.actionGlobalRouter()
    }

    /**
     * The repeater setup fragments use the singular field endDirection, not endDirections as the
     * pairing fragments do.
     */
    override fun injectSetupRepeaterDiscoverFragment(setupRepeaterDiscoverFragment: SetupRepeaterDiscoverFragment) {
        setupRepeaterDiscoverFragment.endDirection = StartUpDirections.actionGlobalRouter()
    }

    override fun injectSetupRepeaterInstallStartupFragment(
        setupRepeaterInstallStartupFragment: SetupRepeaterInstallStartupFragment
    ) {
        // Each repeater setup screen is handled by its own method, so adding a screen to that flow
        // needs a new injector rather than a change to an existing one.
        setupRepeaterInstallStartupFragment.endDirection = StartUpDirections.actionGlobalRouter()
    }

    override fun injectSetupRepeaterStrengthFragment(setupRepeaterStrengthFragment: SetupRepeaterStrengthFragment) {
        setupRepeaterStrengthFragment.endDirection = StartUpDirections.actionGlobalRouter()
    }

    override fun injectSetupRepeaterInstallStatusKoFragment(
        setupRepeaterInstallStatusKoFragment: SetupRepeaterInstallStatusKoFragment
    ) {
        // The failure and success status screens get the same router action, so both end in the
        // same place.
        setupRepeaterInstallStatusKoFragment.endDirection = StartUpDirections.actionGlobalRouter()
    }

    override fun injectSetupRepeaterInstallStatusOkFragment(
        setupRepeaterInstallStatusOkFragment: SetupRepeaterInstallStatusOkFragment
    ) {
        setupRepeaterInstallStatusOkFragment.endDirection = StartUpDirections.actionGlobalRouter()
    }

    /**
     * The list, settings and authorization fragments receive the router result under the name
     * appEntryPoint.
     */
    override fun injectBoxListFragment(boxListFragment: BoxListFragment) {
        boxListFragment.appEntryPoint = StartUpDirections.actionGlobalRouter()
    }

    override fun injectBoxSettingsDialogFragment(boxSettingsDialogFragment: BoxSettingsDialogFragment) {
        // A dialog fragment is injected through the same path as ordinary fragments and gets the
        // same appEntryPoint value.
        boxSettingsDialogFragment.appEntryPoint = StartUpDirections.actionGlobalRouter()
    }

    override fun injectPasswordResetConfirmationFragment(
        passwordResetConfirmationFragment: PasswordResetConfirmationFragment
    ) {
        // Although grouped with the appEntryPoint fragments, this one stores the router result in
        // endDirections.
        passwordResetConfirmationFragment.endDirections = StartUpDirections.actionGlobalRouter()
    }

    override fun injectBoxAuthorizationFragment(boxAuthorizationFragment: BoxAuthorizationFragment) {
        boxAuthorizationFragment.appEntryPoint = StartUpDirections.actionGlobalRouter()
    }

    /**
     * Like injectBioAuthenticationFragment, this builds its own BiometricHandlerImpl, so the
     * activation screen and the login screen never hold the same handler instance.
     */
    override fun injectBiometricAuthenticationActivationFragment(
        biometricAuthenticationActivationFragment: BiometricAuthenticationActivationFragment
    ) {
        // Only the handler is set; this fragment receives no direction or entry point.
        biometricAuthenticationActivationFragment.biometricHandler = BiometricHandlerImpl()
    }
}
