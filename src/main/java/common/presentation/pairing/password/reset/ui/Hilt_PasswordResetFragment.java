/*
 * Connects a fragment with an app bar to Hilt's dependency graph without injecting any members. On
 * the first attach it wraps the host context, creates the fragment component under a lock and
 * casts it to an injector interface with no methods, which only checks that the component supports
 * this fragment. getContext hands out that wrapper, and onGetLayoutInflater clones the inflater
 * around a wrapper so that inflated views reach the same component. The fields that guard setup
 * are never reset, so setup happens once per instance.
 */
package common.presentation.pairing.password.reset.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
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

public abstract class Hilt_PasswordResetFragment
        extends AppBarFragment
        implements GeneratedComponentManager<Object> {
    /**
     * Host context wrapper for this fragment, set once in initializeComponentContext and kept for
     * the life of the instance.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;

    /**
     * Component holder created on demand; volatile is needed for the double-checked locking in
     * generatedComponent.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Dedicated monitor, so creating the manager does not lock on the fragment itself.
     */
    public final Object componentManagerLock = new Object();

    /**
     * Stays false until the wrapper exists, which makes getContext return null for a fragment that
     * has no host.
     */
    public boolean disableGetContextFix;

    /**
     * Guards the injector cast, so it runs only once even though both onAttach overloads attempt
     * it.
     */
    public boolean injected = false;

    @NonNull
    @Override
    public final Object generatedComponent() {
        // Checked twice, once without the lock and once under it, so concurrent first calls end
        // with exactly one manager.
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
        // Without a host, and unless the flag was set when the wrapper was built, no context is
        // returned, so a stale wrapper does not leak out.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to Hilt's fragment factory as its fallback delegate.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // Creating the wrapper and reading the flag happen together, so the flag always reflects
        // the host context the wrapper was built from.
        if (componentContext == null) {
            componentContext =
                    (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(
                    super.getContext());
        }
    }

    @MainThread
    @CallSuper
    @Override
    public final void onAttach(@NonNull Context context) {
        // The superclass call may already run onAttach(Activity) and its injection; the flag check
        // below keeps this path from repeating it.
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // A component that does not implement this interface makes the cast throw
            // ClassCastException during attach.
            PasswordResetFragment_GeneratedInjector injector =
                    (PasswordResetFragment_GeneratedInjector) generatedComponent();
            // The injector has no members to inject; only require it to be present
            injector.getClass();
        }
    }

    @NonNull
    @Override
    @CallSuper
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        // Make sure that the cloned inflater uses our ViewComponentManager
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater returned is a clone, so the inflater obtained from the superclass stays
        // unwrapped.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @MainThread
    @CallSuper
    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
        // When a wrapper already exists, its activity must be the one being attached; otherwise
        // the state check fails, because the wrapper would still point at the earlier activity.
        Preconditions.checkState(
                wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            PasswordResetFragment_GeneratedInjector injector =
                    (PasswordResetFragment_GeneratedInjector) generatedComponent();
            // The injector has no members to inject; only require it to be present
            injector.getClass();
        }
    }
}
