/*
 * Provides a bottom-bar app-bar fragment with its Hilt fragment component and a context that wraps
 * the host's. The first call to generatedComponent builds the manager under a lock, and later
 * calls reuse it. Attach wraps the host context, then fetches the component once and casts it to
 * the WAN-state injector interface. getContext, onGetLayoutInflater and the ViewModel factory all
 * expose that component to whatever they create.
 */
package networkapp.presentation.home.connection.state.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import common.presentation.main.ui.BottomBarAppBarFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_WanStateFragment extends BottomBarAppBarFragment implements GeneratedComponentManager {
    /**
     * Lazily built from the host context, then kept for every later getContext call and attach.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Stays false until the wrapper is built, so a fragment that was never attached returns null
     * from getContext.
     */
    public boolean disableGetContextFix;

    /**
     * Volatile is required for the double-checked read in generatedComponent to see a fully
     * initialised manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Ensures the component lookup runs once per instance, even when both onAttach overloads run.
     */
    public boolean injected = false;

    /**
     * After the first call the lock is never taken again; the re-check inside it keeps the manager
     * a single instance.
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
        // Returns null when there is no host and the fix is active. Otherwise it builds the
        // wrapper if needed and returns it.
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
     * Uses the base factory as the delegate of the component-aware factory, so component-bound
     * ViewModels can be created too.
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
        // A second attach to a different activity throws IllegalStateException, since the wrapper
        // built on the first attach still refers to the old activity.
        Preconditions.checkState(wrapper == null
                || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The cast fails with ClassCastException if the component is missing the WAN-state
            // injector interface.
            WanStateFragment_GeneratedInjector injector = (WanStateFragment_GeneratedInjector) generatedComponent();
            // The entry point has no members to inject; only its presence is checked.
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(final Context context) {
        // Does not check the activity like the other overload, but it still respects the injected
        // flag.
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            WanStateFragment_GeneratedInjector injector = (WanStateFragment_GeneratedInjector) generatedComponent();
            // The entry point has no members to inject; only its presence is checked.
            injector.getClass();
        }
    }

    @CallSuper
    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context in a clone, so inflated views can resolve component
        // bindings while the source inflater stays as it was.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
