/*
 * Gives ProfileEditFragment its Hilt wiring: a lazily created fragment component, a context
 * wrapper served by getContext and used when cloning the layout inflater, and a ViewModel factory
 * passed through Hilt. The wrapper is created once, on the first attach or on an earlier
 * getContext that finds a context. Attach then performs the injection casts a single time.
 */
package networkapp.presentation.profile.edit.profile.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import common.presentation.common.ui.stickybutton.StickyButtonAppBarDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base fragment that sets up the Hilt fragment component and the context wrapper used by it.
 */
public abstract class Hilt_ProfileEditFragment extends StickyButtonAppBarDialogFragment implements
        GeneratedComponentManager {

    /**
     * Component manager for this fragment, created lazily under {@link #componentManagerLock}.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Final, so every thread that creates componentManager synchronizes on this same monitor.
     */
    public final Object componentManagerLock = new Object();

    public ViewComponentManager.FragmentContextWrapper componentContext;

    /**
     * Read from the base context when the wrapper is created. While it is false, getContext
     * reports null whenever the fragment has no underlying context.
     */
    public boolean disableGetContextFix;

    public boolean injected = false;

    /**
     * The volatile read skips the lock once the manager exists. The repeated check inside the lock
     * means only one FragmentComponentManager is ever assigned.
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
        // Example: once detached, super.getContext() is null, so this returns null unless the flag
        // was set to true while the wrapper was created, in which case that wrapper comes back.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext =
                    (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix =
                    FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Calling super first makes the base context available before the wrapper is built from
        // it. The androidx base class may call onAttach(Activity) from here, which then handles
        // the check and injection.
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The injector declares no members; the casts still check the component and fragment types.
            ProfileEditFragment_GeneratedInjector injector =
                    (ProfileEditFragment_GeneratedInjector) generatedComponent();
            ProfileEditFragment fragment = (ProfileEditFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The layout inflater gets a wrapper around its own context rather than componentContext,
        // so views it inflates resolve back to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrappedContext = componentContext;
        // An existing wrapper must belong to this activity. Since it is never replaced, attaching
        // a kept instance to a new activity throws IllegalStateException here.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ProfileEditFragment_GeneratedInjector injector =
                    (ProfileEditFragment_GeneratedInjector) generatedComponent();
            ProfileEditFragment fragment = (ProfileEditFragment) this;
        }
    }
}
