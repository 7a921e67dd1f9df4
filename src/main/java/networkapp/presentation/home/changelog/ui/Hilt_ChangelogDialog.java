/*
 * Connects an advice dialog to its Hilt fragment component and wraps its context so lookups go
 * through that component. One component manager is built lazily and shared across threads. Either
 * onAttach overload wraps the host context, then fetches the component once and casts it to the
 * changelog injector interface. The context, the inflater and the ViewModel factory returned here
 * all carry the component, so dependencies are available to anything built from this dialog.
 */
package networkapp.presentation.home.changelog.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import fr.evlevel.lib.ui.components.advice.ui.AdviceDialogFragment;

public abstract class Hilt_ChangelogDialog extends AdviceDialogFragment implements GeneratedComponentManager {
    /**
     * Built once from the host context and reused for as long as this instance exists, across
     * later attaches.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Defaults to false until the wrapper is built, so a never-attached dialog returns null from
     * getContext.
     */
    public boolean disableGetContextFix;

    /**
     * Volatile so the unlocked null check in generatedComponent never sees a half-constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Guards the component lookup, so it happens once per instance even when both attach overloads
     * run.
     */
    public boolean injected = false;

    /**
     * Double-checked locking: after the first call, no lock is taken, and only one manager is ever
     * assigned.
     */
    @Override
    public final Object generatedComponent() {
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
        // Returns null only while detached with the fix on. Otherwise it builds the wrapper if
        // needed and returns it.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Wraps the base factory so ViewModels bound in the component resolve, with the base factory
     * kept as the delegate.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
        // Reattaching this instance to another activity fails here, because the wrapper built
        // earlier is tied to the first activity. A fresh instance always passes.
        Preconditions.checkState(wrapper == null
                || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // A ClassCastException here means the component lacks the changelog injector
            // interface.
            ChangelogDialog_GeneratedInjector injector = (ChangelogDialog_GeneratedInjector) generatedComponent();
            // The entry point has no members to inject; only its presence is checked.
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(final Context context) {
        // Skips the activity comparison done in the Activity overload; the injected flag still
        // limits the lookup to one.
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ChangelogDialog_GeneratedInjector injector = (ChangelogDialog_GeneratedInjector) generatedComponent();
            // The entry point has no members to inject; only its presence is checked.
            injector.getClass();
        }
    }

    @CallSuper
    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a wrapped context, so inflated views can resolve dependencies from the
        // component without changing the parent inflater.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
