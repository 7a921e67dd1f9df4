/*
 * Gives a sticky-button app-bar fragment, not a dialog, a Hilt component and a context wrapper
 * bound to it. Attaching runs initializeComponentContext once, then casts the component, created
 * lazily in generatedComponent under componentManagerLock, to the injector interface one time.
 * Afterwards getContext returns the wrapper and onGetLayoutInflater clones the inflater around a
 * new wrapper, so inflated views use the component too.
 */
package networkapp.presentation.network.macfilter.home.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import common.presentation.common.ui.stickybutton.StickyButtonAppBarFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_MacFilterFragment extends StickyButtonAppBarFragment implements GeneratedComponentManager {
    /**
     * False until the wrapper is built, which makes getContext return null before attach.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so the null test outside the lock sees a completed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Two checks around the lock: the first avoids locking after creation, the second keeps
        // racing threads from building two managers.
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
        // No host context and the fix not disabled means null instead of a wrapper.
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
        // Creates the wrapper only once; later calls leave both fields unchanged.
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Called before initializeComponentContext so the wrapper is built on the newly attached
        // context.
        super.onAttach(context);
        initializeComponentContext();
        // One flag for both overloads keeps the injector cast to a single run.
        if (!this.injected) {
            this.injected = true;
            ((MacFilterFragment_GeneratedInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater freshly on each call rather than reusing componentContext.
        return layoutInflaterOnGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper viewComponentManager$FragmentContextWrapper = this.componentContext;
        // Passes on first attach with no wrapper; with a wrapper, its activity must equal the
        // attaching one, else the state check fails.
        Preconditions.checkState(viewComponentManager$FragmentContextWrapper == null || FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((MacFilterFragment_GeneratedInjector) generatedComponent()).getClass();
        }
    }
}
