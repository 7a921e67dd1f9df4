/*
 * Gives BoxListFragment a dependency component and a context wrapper tied to it. Both onAttach
 * overrides build the wrapper through initializeComponentContext, then inject through
 * generatedComponent once, guarded by injected. getContext, onGetLayoutInflater and the view-model
 * factory hand out that wrapper or a wrapped factory, so views and view models reach the
 * fragment's bindings.
 */
package common.presentation.boxlist.list.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import common.presentation.main.ui.BottomBarAppBarFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base for BoxListFragment. It links the fragment to its component on attach, above
 * BottomBarAppBarFragment.
 */
public abstract class Hilt_BoxListFragment extends BottomBarAppBarFragment implements GeneratedComponentManager {
    /**
     * Created on the first initializeComponentContext call and kept afterwards, so a later attach
     * reuses it.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Built lazily with double-checked locking on componentManagerLock; volatile so a thread that
     * sees it set also sees it fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix;
    public final Object componentManagerLock = new Object();
    /**
     * Set before injecting, because both onAttach overrides can run for one attach and the second
     * must skip.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no host context this returns null, unless disableGetContextFix was set by an
        // earlier initialization.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // The body runs once: later calls keep the first wrapper and the flag read alongside it.
        if (componentContext == null) {
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((BoxListFragment_GeneratedInjector) generatedComponent()).injectBoxListFragment((BoxListFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the cloned inflater get the component-aware wrapper as their
        // context.
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentContext;
        // Example: wrapper built over activity A, then onAttach(B): findActivity gives A, not B,
        // so checkState fails.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((BoxListFragment_GeneratedInjector) generatedComponent()).injectBoxListFragment((BoxListFragment) this);
        }
    }
}
