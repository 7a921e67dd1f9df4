/*
 * Checks the guest network rename rules in GuestSsidRenameViewModel. The view model is built by
 * hand from the application's generated Hilt components, so it gets the app's dependencies and a
 * chosen saved state. viewModel seeds that state with a configuration whose current name is
 * Box-Invites and whose other network names are Box-Maison and Box-Maison_5GHz. The test then
 * feeds names through onTextChanged and reads the status and canValidate after each one.
 */
package networkapp.presentation.network.wifisharing

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import fr.evlevel.network.`DaggerFbxApplication_HiltComponents_SingletonC$ActivityRetainedCImpl`
import fr.evlevel.network.`DaggerFbxApplication_HiltComponents_SingletonC$SingletonCImpl`
import fr.evlevel.network.`DaggerFbxApplication_HiltComponents_SingletonC$ViewModelCBuilder`
import fr.evlevel.network.FbxApplication
import networkapp.presentation.network.wifisharing.guestaccess.rename.model.GuestSsidRename
import networkapp.presentation.network.wifisharing.guestaccess.rename.model.GuestSsidRenameConfiguration
import networkapp.presentation.network.wifisharing.guestaccess.rename.viewmodel.GuestSsidRenameViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The guest network name's rules, in the rename view model that the view model component builds: an empty name, a
 * name over 32 characters and the name of another network of the box are refused; a new valid name is handed back.
 */
@RunWith(RobolectricTestRunner::class)
class GuestSsidRenameRulesTest {

    private fun viewModel(): GuestSsidRenameViewModel {
        val configuration = GuestSsidRenameConfiguration("Box-Invites", setOf("Box-Maison", "Box-Maison_5GHz"))
        // The singleton component is cast to its generated implementation because the builders
        // below take that type.
        val singleton = (RuntimeEnvironment.getApplication() as FbxApplication).generatedComponent()
            as `DaggerFbxApplication_HiltComponents_SingletonC$SingletonCImpl`
        // The view model component is built from the singleton component and an activity-retained
        // component. Its SavedStateHandle carries the configuration, and a retained lifecycle is
        // supplied before build.
        val component = `DaggerFbxApplication_HiltComponents_SingletonC$ViewModelCBuilder`(
            singleton, `DaggerFbxApplication_HiltComponents_SingletonC$ActivityRetainedCImpl`(singleton)
        ).savedStateHandle(SavedStateHandle(mapOf("configuration" to configuration)))
            .viewModelLifecycle(RetainedLifecycleImpl()).build()
        // The Hilt view model map is keyed by class, and the provider's get returns the instance.
        return component.getHiltViewModelMap()[GuestSsidRenameViewModel::class.java]!!.get() as GuestSsidRenameViewModel
    }

    @Test
    fun wrongNamesAreRefusedAndANewOneIsHandedBack() {
        val viewModel = viewModel()
        // Nothing has been typed yet, so validation starts off.
        assertEquals(false, viewModel.canValidate.value)

        // Each wrong name is paired with the status it should produce. 33 characters is one over
        // the 32 limit, and Box-Maison is among the names given as existing.
        for ((name, status) in listOf(
            "" to GuestSsidRename.Status.EMPTY,
            "x".repeat(33) to GuestSsidRename.Status.TOO_LONG,
            "Box-Maison" to GuestSsidRename.Status.EXISTS,
        )) {
            viewModel.onTextChanged(name)
            // The name is the assertion message, so a failure shows which input went wrong.
            assertEquals(name, status, viewModel.currentInput.value!!.status)
            assertEquals(name, false, viewModel.canValidate.value)
        }

        viewModel.onTextChanged("Box-Amis")
        assertEquals(GuestSsidRename.Status.OK, viewModel.currentInput.value!!.status)
        assertEquals(true, viewModel.canValidate.value)
        // done receives the validated name, which is how the new name is handed back.
        viewModel.onValidateButtonClicked()
        assertEquals("Box-Amis", viewModel.done.value)
    }
}
