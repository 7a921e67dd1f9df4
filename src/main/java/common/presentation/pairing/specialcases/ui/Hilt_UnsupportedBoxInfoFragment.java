/*
 * Base for an AppBarFragment screen that hooks the fragment into Hilt. Attaching creates one
 * context wrapper for the fragment, then lazily builds a FragmentComponentManager and casts its
 * component to UnsupportedBoxInfoFragment_GeneratedInjector, once, as tracked by the injected
 * flag. The same wrapper backs getContext, a fragment-bound inflater clone handles layouts, and
 * view-model creation goes through a factory layered on the default.
 */
package common.presentation.pairing.specialcases.ui;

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

public abstract class Hilt_UnsupportedBoxInfoFragment extends AppBarFragment implements GeneratedComponentManager<Object> {
    /**
     * Stays null until generatedComponent first runs; volatile so the double-checked lock hands
     * other threads a complete manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    public FragmentContextWrapper componentContext;
    /**
     * Copied from FragmentGetContextFix alongside the wrapper; decides whether getContext may
     * return the cached wrapper after detach.
     */
    public boolean disableGetContextFix;
    public boolean injected;

    public Hilt_UnsupportedBoxInfoFragment() {
        componentManagerLock = new Object();
        injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // The outer check avoids locking on every call; the inner one stops a second manager if
        // two threads race past the first.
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
        // Example: after onDetach the base context is null, so with the flag false this yields
        // null; with it true the old wrapper is returned.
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
        // Only a first attach, or one from the same activity, passes; otherwise
        // IllegalStateException is thrown.
        Preconditions.checkState(componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            UnsupportedBoxInfoFragment_GeneratedInjector injector = (UnsupportedBoxInfoFragment_GeneratedInjector) generatedComponent();
            // The injector has nothing to inject; only its presence is checked.
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        // The base call may already have run the Activity overload, which sets injected, so the
        // block below then does nothing.
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            UnsupportedBoxInfoFragment_GeneratedInjector injector = (UnsupportedBoxInfoFragment_GeneratedInjector) generatedComponent();
            // The injector has nothing to inject; only its presence is checked.
            injector.getClass();
        }
    }

    public final void initializeComponentContext() {
        // The null check makes this idempotent; the wrapper and flag are fixed from the first
        // attach on.
        if (componentContext == null) {
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @NonNull
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass's default factory, so view models requested without an explicit
        // factory are created through this fragment's component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
