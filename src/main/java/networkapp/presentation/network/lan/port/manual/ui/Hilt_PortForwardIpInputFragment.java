/*
 * Base class for a dialog fragment that links the fragment to a Hilt fragment component. On attach
 * it builds a context wrapper and, only the first time, creates the component. The layout
 * inflater, getContext and the default ViewModel factory all go through that component. The
 * component manager is created at most once, even under concurrent calls, through a double-checked
 * lock. The Activity overload of onAttach also refuses a reattach to a different activity than the
 * first one.
 */
package networkapp.presentation.network.lan.port.manual.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import common.presentation.common.ui.AppBarDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_PortForwardIpInputFragment extends AppBarDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Wrapper around the host context, built the first time it is needed and then kept; getContext
     * returns it and the attach check reads it.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Read once, when the wrapper is built; when true, getContext goes on to the wrapper even
     * while the fragment has no host context.
     */
    public boolean disableGetContextFix;
    /**
     * Set before the component is first requested, so a later onAttach skips that step.
     */
    public boolean injected;
    // Should be volatile so instantiated on the same object with double-checked locking
    public volatile FragmentComponentManager componentManager;
    /**
     * Dedicated lock for creating componentManager, so the fragment's own monitor is not used.
     */
    public final Object componentManagerLock = new Object();

    public Hilt_PortForwardIpInputFragment() {
        super();
        injected = false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Object generatedComponent() {
        // The unlocked read skips the lock once the manager exists; the second check inside the
        // lock keeps two threads that both saw null from each creating a manager.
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
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ViewComponentManager.FragmentContextWrapper contextWrapper = componentContext;
        // True on the first attach, when no wrapper exists yet, or when the wrapper's activity is
        // the one passed now; a reattach to another activity makes the check below fail.
        final boolean b = contextWrapper == null || FragmentComponentManager.findActivity((Context)contextWrapper) == activity;
        Preconditions.checkState(b, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Runs after the check, so a first attach builds the wrapper from the new host context;
        // later calls leave the existing wrapper unchanged.
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The injector declares no members; only the component has to be created.
            PortForwardIpInputFragment_GeneratedInjector.class.cast(generatedComponent());
        }
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Same one-time step as the Activity overload, but without the same-activity check.
        if (!injected) {
            injected = true;
            // The injector declares no members; only the component has to be created.
            PortForwardIpInputFragment_GeneratedInjector.class.cast(generatedComponent());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a context that wraps both the inflater and this fragment, so
        // views inflated here get a context linked to this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Context getContext() {
        // With no host context and the fix not disabled, returns null, as the plain fragment
        // would.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        this.initializeComponentContext();
        return (Context)this.componentContext;
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            // Wraps super.getContext() and not the overridden getContext, which would call back
            // into this method.
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes this fragment and the superclass factory to DefaultViewModelFactories, which
        // returns the factory used for this fragment's ViewModels.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
