/*
 * Gives an app-bar dialog fragment a Hilt component and a context wrapper bound to it, and returns
 * that wrapper from getContext and, through a cloned inflater, to inflated views. Each onAttach
 * overload first builds the wrapper via initializeComponentContext, then casts the lazily created
 * component to the injector interface, guarded by the injected flag so this happens once.
 * ViewModels requested with this fragment as owner go through the Hilt factory from
 * getDefaultViewModelProviderFactory.
 */
package networkapp.presentation.network.macfilter.device.manual.ui;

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

public abstract class Hilt_MacFilterManualFragment extends AppBarDialogFragment implements GeneratedComponentManager {
    /**
     * Set only together with componentContext; read by getContext to decide what to return when
     * the host context is null.
     */
    public boolean disableGetContextFix;
    /**
     * Written only inside the lock; volatile makes the unlocked null test reliable.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second test inside the lock stops two threads that both saw
        // null from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, with the fix flag still false, this yields null.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // Only the first call builds the wrapper and reads the flag; both come from the same host
        // context.
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Runs before initializeComponentContext, so the wrapper wraps the context being attached.
        super.onAttach(context);
        initializeComponentContext();
        // Shared with onAttach(Activity), so attaching through both overloads still casts only
        // once.
        if (!this.injected) {
            this.injected = true;
            ((MacFilterManualFragment_GeneratedInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call makes a new wrapper around the inflater instead of reusing componentContext.
        return layoutInflaterOnGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper viewComponentManager$FragmentContextWrapper = this.componentContext;
        // A null wrapper means first attach and passes; otherwise the wrapper's activity must be
        // the one now attaching, or the state check fails.
        Preconditions.checkState(viewComponentManager$FragmentContextWrapper == null || FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((MacFilterManualFragment_GeneratedInjector) generatedComponent()).getClass();
        }
    }
}
