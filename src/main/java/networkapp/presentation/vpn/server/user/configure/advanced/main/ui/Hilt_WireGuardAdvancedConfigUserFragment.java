/*
 * Attaches the WireGuard advanced-configuration fragment to Dagger Hilt. It lazily builds a
 * component manager and a wrapped host context, and routes getContext, inflation and view-model
 * creation through them. The wrapper is created on the first attach, or on a context request with
 * a host present, and is then reused. The component lookup runs once per instance, guarded by the
 * injected flag.
 */
package networkapp.presentation.vpn.server.user.configure.advanced.main.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import common.presentation.common.ui.AppBarFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_WireGuardAdvancedConfigUserFragment extends AppBarFragment implements GeneratedComponentManager {
    /**
     * Stays null until generatedComponent first runs. After that it holds the same manager for the
     * life of the fragment.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Decides whether getContext may still return the wrapper after the host context becomes null.
     */
    public boolean disableGetContextFix;

    public ViewComponentManager.FragmentContextWrapper componentContext;

    public boolean injected = false;

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read from the same host context that the wrapper is built from, and only
            // once.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: before attach, super.getContext() is null and the flag is still false, so the
        // method returns null without building anything.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models made through this factory can resolve Hilt bindings. Other requests fall
        // back to the inherited factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Every call returns the component held by the single manager created above.
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
        // Only the first attach, when no wrapper exists yet, or an attach to the same activity
        // gets past this check.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Nothing to inject; the cast only checks the component type.
            WireGuardAdvancedConfigUserFragment_GeneratedInjector injector = (WireGuardAdvancedConfigUserFragment_GeneratedInjector) generatedComponent();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Flipping the flag before the lookup means a reentrant onAttach from the superclass finds
        // it already set.
        if (!injected) {
            injected = true;
            // Nothing to inject; the cast only checks the component type.
            WireGuardAdvancedConfigUserFragment_GeneratedInjector injector = (WireGuardAdvancedConfigUserFragment_GeneratedInjector) generatedComponent();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get the wrapped context instead of the raw one from the
        // superclass inflater.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
