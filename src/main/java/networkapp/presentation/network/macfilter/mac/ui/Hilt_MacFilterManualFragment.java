/*
 * Ties MacFilterManualFragment's AppBarDialogFragment base to Hilt. A FragmentComponentManager is
 * created lazily, and its component is cast to MacFilterManualFragment_GeneratedInjector when the
 * fragment first attaches. Context lookups and view inflation go through fragment-bound wrappers,
 * and ViewModels come from Hilt's factory. componentContext is created once per instance on attach
 * and reused afterwards: getContext hands it out, and it lets a re-attach to another activity be
 * detected. The order is attach first, then context; until an attach has made the wrapper, a
 * detached fragment reports a null context.
 */
package networkapp.presentation.network.macfilter.mac.ui;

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

public abstract class Hilt_MacFilterManualFragment extends AppBarDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Written once under componentManagerLock; volatile makes the finished manager visible to
     * readers that skip the lock.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;

    /**
     * Guards against injecting twice, since both attach overloads reach the same code.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The outer check keeps later calls free of locking, and the inner check stops two racing
        // first callers from each building a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the host context once, together with the wrapper it belongs to.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // A null base context means the fragment is detached. Null is returned then, unless the
        // flag disables the check, in which case the cached wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed as the delegate for ViewModels that Hilt itself does
        // not provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // The flag is flipped before the injector runs, so an exception here leaves the instance
        // marked as injected.
        if (!injected) {
            injected = true;
            MacFilterManualFragment_GeneratedInjector injector = (MacFilterManualFragment_GeneratedInjector) generatedComponent();
            MacFilterManualFragment fragment = (MacFilterManualFragment) this;
            injector.injectMacFilterManualFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        // Cloning with a fragment-bound wrapper means views inflated by this inflater get the
        // wrapped context instead of the bare host context.
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        // On the first attach componentContext is null and the check passes. After that, the
        // activity behind the cached wrapper must be the same object as the new host, or this
        // fails.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            MacFilterManualFragment_GeneratedInjector injector = (MacFilterManualFragment_GeneratedInjector) generatedComponent();
            MacFilterManualFragment fragment = (MacFilterManualFragment) this;
            injector.injectMacFilterManualFragment();
        }
    }
}
