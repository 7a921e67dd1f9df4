package networkapp.presentation.remote.wifiactivation.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

import networkapp.presentation.network.wifiactivation.ui.WifiBoxActivationFragment;

/** Generated base class for Hilt fragment. */
public abstract class Hilt_RemoteWifiActivationFragment extends WifiBoxActivationFragment {

    public ViewComponentManager.FragmentContextWrapper componentContext;

    public boolean disableGetContextFix;

    public boolean injected = false;

    @Override
    public final Context getContext() {
        // With the fix flag set, the wrapper is returned even after the fragment has lost its host
        // context; without it, a detached fragment reports no context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        // The wrapper and the flag are set once, from the first context seen, and reused on later
        // calls.
        if (componentContext == null) {
            componentContext =
                    new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix =
                    FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        // Runs once per instance, from whichever onAttach overload is called first.
        if (!injected) {
            injected = true;
            RemoteWifiActivationFragment_GeneratedInjector injector =
                    (RemoteWifiActivationFragment_GeneratedInjector) generatedComponent();
            RemoteWifiActivationFragment fragment = (RemoteWifiActivationFragment) this;
            // The injector declares no members, so only the component is checked.
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a context that leads back to it, so they can reach
        // its component.
        return inflater.cloneInContext(
                new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
        // An existing wrapper must belong to the same activity; attaching to a different activity
        // throws IllegalStateException.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        initializeComponentContext();
        inject();
    }
}
