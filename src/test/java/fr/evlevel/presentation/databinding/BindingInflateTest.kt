/*
 * Inflates generated view bindings under the app theme and checks what they bind. The cases cover
 * direct children, nested bindings for included layouts, a layout swapped in through a ViewStub,
 * and a layout placed in a container. The last case checks the error raised when a binding is
 * applied to another layout. All tests share one themed inflater, with no activity.
 */
package fr.evlevel.presentation.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import fr.evlevel.lib.ui.components.databinding.FeatureWelcomeBinding
import fr.evlevel.network.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {

    /**
     * The themed wrapper lets layouts that use theme attributes resolve them while inflating
     * without an activity.
     */
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Network)
    )

    @Test
    fun bindingsInflateTheirLayouts() {
        // plain root: every looked-up view is found with the type the binding casts to
        val authorization = PairingBoxAuthorizationFragmentBinding.inflate(inflater)
        listOf(authorization.animationView, authorization.description, authorization.help, authorization.title)
            .forEach { assertNotNull(it) }

        // included layouts are bound as nested bindings under the include's id
        val connection = DeviceDetailConnectionBinding.inflate(inflater)
        assertNotNull(connection.accessPoint.deviceDetailGatewayName)
        assertNotNull(connection.deviceDetailsRate.deviceDetailDownRate)
        // The separator sits directly in the root, not inside an include, so its parent is the
        // binding's root view.
        assertSame(connection.rootView, connection.separator.parent)
        // An include's id overrides the included layout's own root id, so the nested root carries
        // the include's id.
        assertEquals(R.id.accessPoint, connection.accessPoint.rootView.id)

        // an included layout whose root is one of the app's views is bound by casting that root
        val profile = ProfileDetailsFragmentBinding.inflate(inflater)
        assertEquals(R.id.profileAppBar, profile.profileAppBar.profileDetailsAppBarLayout.id)

        // the pairing start screen swaps its stub for the discovery layout, which then binds
        val start = inflater.inflate(R.layout.pairing_start, null, false)
        // Binding the start layout while the stub is still in place checks that it binds before
        // the stub is inflated.
        PairingStartBinding.bind(start)
        // ViewStub.inflate replaces the stub with the chosen layout and returns the new root,
        // which is then bound on its own.
        val discovery = start.requireViewById<ViewStub>(R.id.pairingStartRoot).apply {
            layoutResource = R.layout.pairing_box_start_discovery_fragment
        }.inflate()
        assertNotNull(PairingBoxStartDiscoveryFragmentBinding.bind(discovery).boxStartDiscoveryValidateButton)
    }

    @Test
    fun inflatedLayoutsCanBeAttachedThroughTheirBinding() {
        val container = FrameLayout(inflater.context)
        // Each binding is inflated with no parent, so its root can be added to a container
        // afterwards.
        container.addView(FeatureWelcomeBinding.inflate(inflater).rootView)
        container.addView(DeviceDetailFragmentBinding.inflate(inflater).rootView)
        container.addView(RemoteLocalWifiActivationFragmentBinding.inflate(inflater).rootView)
        listOf(R.id.primaryButton, R.id.deviceDetailToolbar, R.id.wifiActivationLoadingButton)
            .forEach { assertNotNull(container.findViewById<View>(it)) }
    }

    @Test
    fun bindingAnotherLayoutNamesTheMissingView() {
        val other = inflater.inflate(R.layout.pairing_box_start_discovery_fragment, null, false) as ViewGroup
        // Binding a layout that lacks a required id raises a NullPointerException. Its message
        // ends with the missing id's resource name, here the animation view.
        val error = runCatching { PairingBoxAuthorizationFragmentBinding.bind(other) }.exceptionOrNull()
        assertTrue(error is NullPointerException)
        assertTrue(error!!.message!!, error.message!!.endsWith("id/animation_view"))
    }
}
