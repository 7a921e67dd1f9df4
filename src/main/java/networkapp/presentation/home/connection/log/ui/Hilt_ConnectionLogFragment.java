/*
 * Supplies an app-bar fragment with its Hilt fragment component and a context wrapped around the
 * host's. The component manager is created on first demand under a lock and then shared. Attaching
 * wraps the host context and fetches the component once, cast to the connection-log injector
 * interface. The same component then backs getContext, the layout inflater and the default
 * ViewModel factory.
 */
package networkapp.presentation.home.connection.log.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import common.presentation.common.ui.AppBarFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ConnectionLogFragment extends AppBarFragment implements GeneratedComponentManager {
    /**
     * Created on first need from the host context, then returned unchanged by every later
     * getContext call.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Only set once the wrapper exists. Before that it is false, so a detached fragment's
     * getContext returns null.
     */
    public boolean disableGetContextFix;

    /**
     * Volatile so the fast unlocked read in generatedComponent is a safe publication of the
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Flipped before the lookup, so a second attach callback on the same instance skips it.
     */
    public boolean injected = false;

    /**
     * The inner null check matters: two threads that both pass the outer one would otherwise each
     * create a manager.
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
        // With the fix active, this returns null while detached. With it disabled, an existing
        // wrapper is still returned.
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
     * Hands the base factory to the component's factory as its fallback, so ViewModels bound in
     * the component are also available.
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
        // The first attach passes with a null wrapper. Attaching the same instance to a second
        // activity throws, because the wrapper still holds the first one.
        Preconditions.checkState(wrapper == null
                || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Throws ClassCastException if the component does not implement this fragment's
            // injector interface.
            ConnectionLogFragment_GeneratedInjector injector = (ConnectionLogFragment_GeneratedInjector) generatedComponent();
            // The entry point has no members to inject; only its presence is checked.
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(final Context context) {
        // Shares the injected flag with the Activity overload but does not compare activities.
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ConnectionLogFragment_GeneratedInjector injector = (ConnectionLogFragment_GeneratedInjector) generatedComponent();
            // The entry point has no members to inject; only its presence is checked.
            injector.getClass();
        }
    }

    @CallSuper
    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater uses a wrapped context, letting inflated views reach the component;
        // the original inflater is not modified.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
