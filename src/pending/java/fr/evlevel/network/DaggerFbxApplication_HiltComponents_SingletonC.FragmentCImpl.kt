package fr.evlevel.network

import com.google.android.gms.internal.measurement.zzkq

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

import kotlin.reflect.jvm.internal.impl.load.java.lazy.ContextKt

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
    contextKt: ContextKt
) : `FbxApplication_HiltComponents$FragmentC`() {

    /**
     * Fragments use the activity's view-model factory rather than holding one of their own.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
        return activityCImpl.getHiltInternalFactoryFactory()
    }

    /**
     * Each direction field is set by its own call to zzkq.`actionGlobalRouter$default`(); this
     * component caches no result between injections.
     */
    override fun injectPasswordFragment(passwordFragment: PasswordFragment) {
        passwordFragment.endDirections = zzkq.`actionGlobalRouter$default`()
    }

    override fun injectBoxDiscoveredFragment(boxDiscoveredFragment: BoxDiscoveredFragment) {
        boxDiscoveredFragment.endDirections = zzkq.`actionGlobalRouter$default`()
    }

    /**
     * Both members are set here, before the fragment can read them.
     */
    override fun injectBioAuthenticationFragment(bioAuthenticationFragment: BioAuthenticationFragment) {
        bioAuthenticationFragment.entryPoint = zzkq.`actionGlobalRouter$default`()
        // A new BiometricHandlerImpl on every injection, so handlers are never shared between
        // fragments.
        bioAuthenticationFragment.biometricHandler = BiometricHandlerImpl()
    }

    override fun injectWakeBoxOkFragment(wakeBoxOkFragment: WakeBoxOkFragment) {
        wakeBoxOkFragment.endDirections = zzkq.`actionGlobalRouter$default`()
    }

    /**
     * The repeater setup fragments use the singular field endDirection, not endDirections as the
     * pairing fragments do.
     */
    override fun injectSetupRepeaterDiscoverFragment(setupRepeaterDiscoverFragment: SetupRepeaterDiscoverFragment) {
        setupRepeaterDiscoverFragment.endDirection = zzkq.`actionGlobalRouter$default`()
    }

    override fun injectSetupRepeaterInstallStartupFragment(
        setupRepeaterInstallStartupFragment: SetupRepeaterInstallStartupFragment
    ) {
        setupRepeaterInstallStartupFragment.endDirection = zzkq.`actionGlobalRouter$default`()
    }

    override fun injectSetupRepeaterStrengthFragment(setupRepeaterStrengthFragment: SetupRepeaterStrengthFragment) {
        setupRepeaterStrengthFragment.endDirection = zzkq.`actionGlobalRouter$default`()
    }

    override fun injectSetupRepeaterInstallStatusKoFragment(
        setupRepeaterInstallStatusKoFragment: SetupRepeaterInstallStatusKoFragment
    ) {
        setupRepeaterInstallStatusKoFragment.endDirection = zzkq.`actionGlobalRouter$default`()
    }

    override fun injectSetupRepeaterInstallStatusOkFragment(
        setupRepeaterInstallStatusOkFragment: SetupRepeaterInstallStatusOkFragment
    ) {
        setupRepeaterInstallStatusOkFragment.endDirection = zzkq.`actionGlobalRouter$default`()
    }

    /**
     * The list, settings and authorization fragments receive the router result under the name
     * appEntryPoint.
     */
    override fun injectBoxListFragment(boxListFragment: BoxListFragment) {
        boxListFragment.appEntryPoint = zzkq.`actionGlobalRouter$default`()
    }

    override fun injectBoxSettingsDialogFragment(boxSettingsDialogFragment: BoxSettingsDialogFragment) {
        boxSettingsDialogFragment.appEntryPoint = zzkq.`actionGlobalRouter$default`()
    }

    override fun injectPasswordResetConfirmationFragment(
        passwordResetConfirmationFragment: PasswordResetConfirmationFragment
    ) {
        passwordResetConfirmationFragment.endDirections = zzkq.`actionGlobalRouter$default`()
    }

    override fun injectBoxAuthorizationFragment(boxAuthorizationFragment: BoxAuthorizationFragment) {
        boxAuthorizationFragment.appEntryPoint = zzkq.`actionGlobalRouter$default`()
    }

    override fun injectBiometricAuthenticationActivationFragment(
        biometricAuthenticationActivationFragment: BiometricAuthenticationActivationFragment
    ) {
        // Only the handler is set; this fragment receives no direction or entry point.
        biometricAuthenticationActivationFragment.biometricHandler = BiometricHandlerImpl()
    }
}
