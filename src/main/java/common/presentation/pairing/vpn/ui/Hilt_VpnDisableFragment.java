/*
 * Base for an AppBarFragment screen that connects the fragment to Hilt. On the first attach it
 * wraps the host context for this fragment, creates a FragmentComponentManager on demand and casts
 * its component to VpnDisableFragment_GeneratedInjector, with the injected flag keeping the lookup
 * to one. That wrapper then serves getContext, inflation uses a clone of the inflater bound to the
 * fragment, and view models are made by a factory wrapped around the default.
 */
package common.presentation.pairing.vpn.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import common.presentation.common.ui.AppBarFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_VpnDisableFragment extends AppBarFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile and set under componentManagerLock, so the manager is created once and seen whole
     * by every thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    /**
     * First built during attach and kept after detach; the Activity onAttach compares its activity
     * with the new one.
     */
    public FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected;

    public Hilt_VpnDisableFragment() {
        componentManagerLock = new Object();
        injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second test under the lock keeps two concurrent callers from
        // each building a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Unattached fragments report null here unless the fix is disabled, which lets the wrapper
        // cached at attach be returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    @NonNull
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper componentContext = this.componentContext;
        // The first attach passes since no wrapper exists yet; a later one from another activity
        // throws IllegalStateException.
        Preconditions.checkState(componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            VpnDisableFragment_GeneratedInjector injector = (VpnDisableFragment_GeneratedInjector) generatedComponent();
            // The injector has nothing to inject; only its presence is checked.
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Usually already set, since super.onAttach calls onAttach(Activity) when the host is an
        // activity.
        if (!injected) {
            injected = true;
            VpnDisableFragment_GeneratedInjector injector = (VpnDisableFragment_GeneratedInjector) generatedComponent();
            // The injector has nothing to inject; only its presence is checked.
            injector.getClass();
        }
    }

    public final void initializeComponentContext() {
        // Builds the wrapper and reads the fix flag together, only on the first call.
        if (componentContext == null) {
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @NonNull
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
