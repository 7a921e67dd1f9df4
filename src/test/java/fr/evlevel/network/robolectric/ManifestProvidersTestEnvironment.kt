package fr.evlevel.network.robolectric

import javax.inject.Inject
import javax.inject.Named
import org.robolectric.android.internal.AndroidTestEnvironment
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.ShadowProvider
import org.robolectric.pluginapi.Sdk
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric's test environment with the manifest's content providers installed before
 * `Application.onCreate`, as Android does: `FirebaseInitProvider` starts Firebase from the app's
 * own settings before `FbxApplication.onCreate` reads Remote Config. Robolectric has the switch
 * but leaves it off; [Spec] is found as a plugin through META-INF/services.
 */
class ManifestProvidersTestEnvironment @Inject constructor(
    @Named("runtimeSdk") runtimeSdk: Sdk,
    @Named("compileSdk") compileSdk: Sdk,
    shadowProviders: Array<ShadowProvider>,
    lifecyclePlugins: Array<TestEnvironmentLifecyclePlugin>,
) : AndroidTestEnvironment(runtimeSdk, compileSdk, shadowProviders, lifecyclePlugins) {

    init {
        setInstallContentProviders(true)
    }

    class Spec : AndroidSandbox.TestEnvironmentSpec(ManifestProvidersTestEnvironment::class.java)
}
