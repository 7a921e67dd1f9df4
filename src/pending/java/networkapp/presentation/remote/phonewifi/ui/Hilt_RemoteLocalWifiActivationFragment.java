package networkapp.presentation.remote.phonewifi.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import common.presentation.common.wifiactivation.ui.WifiActivationBaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_RemoteLocalWifiActivationFragment extends WifiActivationBaseFragment {
    public FragmentContextWrapper componentContext;

    public boolean disableGetContextFix;

    public boolean injected = false;
    public Hilt_RemoteLocalWifiActivationFragment() {
    }

    @Override
    public final Context getContext() {
        // Null while detached unless the fix is disabled; then the first wrapper is returned,
        // since it is never cleared.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        // Both attach overloads call this for one attach; the flag makes the component lookup
        // happen once.
        if (!injected) {
            injected = true;
            // No members to inject; the cast only checks the component type.
            RemoteLocalWifiActivationFragment_GeneratedInjector injector = (RemoteLocalWifiActivationFragment_GeneratedInjector) generatedComponent();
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
        // Views inflated through this inflater get the fragment's wrapper as their context.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrappedContext = componentContext;
        // A wrapper kept from an earlier attach must belong to this same activity, so a retained
        // fragment moved to another activity fails here.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
