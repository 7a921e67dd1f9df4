/*
 * Sets up dependency injection for the network usage dialog fragment, which extends
 * AppBarDialogFragment. A component manager is created lazily under a lock and produces the
 * component object. A context wrapper bound to this fragment is built once on attach and then
 * returned by getContext and used by the layout inflater. Both onAttach overloads build that
 * wrapper first and then resolve the component, with the injected flag limiting the lookup to one
 * run.
 */
package networkapp.presentation.network.diagnostic.station.result.usage.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import common.presentation.common.ui.AppBarDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_NetworkUsageFragment extends AppBarDialogFragment
        implements GeneratedComponentManager<Object> {

    /**
     * Stays null until initializeComponentContext first runs; nothing here resets it, so one
     * wrapper serves the fragment's whole life.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Read from the host context when the wrapper is built; while it is false, getContext returns
     * null whenever the base context is null.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so the unlocked null test in generatedComponent never sees a half-built manager
     * published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set on the first attach so the component lookup runs once, even when both onAttach overloads
     * are called.
     */
    public boolean injected = false;

    @Override
    @NonNull
    public final Object generatedComponent() {
        // The outer test skips the lock once the manager exists. The inner test stops two racing
        // threads from each building a manager.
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
    @Nullable
    public final Context getContext() {
        // Before attach the flag is still false and the base context is null, so callers get null
        // instead of a wrapper built on nothing.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so view models created for this fragment are built through
        // the component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // Makes later calls from getContext and either onAttach no-ops once the wrapper exists.
        if (componentContext == null) {
            componentContext = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // The first call to generatedComponent here creates the manager; the cast throws
        // ClassCastException if the component lacks the injector interface.
        if (!injected) {
            injected = true;
            // The entry point declares no injection method; only the casts remain.
            NetworkUsageFragment_GeneratedInjector injector = (NetworkUsageFragment_GeneratedInjector) generatedComponent();
            // Throws ClassCastException unless the runtime class is NetworkUsageFragment or a
            // subclass.
            NetworkUsageFragment fragment = (NetworkUsageFragment) this;
        }
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context tied to this fragment's component instead of the bare host
        // context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if a wrapper already exists for a different activity, as
        // when one instance is attached again after its activity is recreated.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Same one-time guard as in the Context overload, so whichever runs first does the lookup.
        if (!injected) {
            injected = true;
            // The entry point declares no injection method; only the casts remain.
            NetworkUsageFragment_GeneratedInjector injector = (NetworkUsageFragment_GeneratedInjector) generatedComponent();
            NetworkUsageFragment fragment = (NetworkUsageFragment) this;
        }
    }
}
