package networkapp.presentation.remote.wifiactivation.ui;

import android.app.Activity;
import android.content.Context;

import networkapp.presentation.network.wifiactivation.ui.WifiBoxActivationFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Attaching injects once; the context wrapper is the one of [WifiBoxActivationFragment]'s own Hilt base. The
 * lifecycle overrides are final, so subclasses cannot skip either step.
 */
public abstract class Hilt_RemoteWifiActivationFragment extends WifiBoxActivationFragment {

    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach, when no wrapper exists yet; a later attach to a different
        // activity throws IllegalStateException.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(
                        componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final void inject() {
        // Both onAttach overloads reach this, and injected is never reset, so injection runs once
        // per instance, even across re-attach.
        if (!injected) {
            injected = true;
            // The generated injector declares no members; only the component and fragment types are checked.
            RemoteWifiActivationFragment_GeneratedInjector injector = (RemoteWifiActivationFragment_GeneratedInjector) generatedComponent();
            RemoteWifiActivationFragment fragment = (RemoteWifiActivationFragment) this;
        }
    }
}
