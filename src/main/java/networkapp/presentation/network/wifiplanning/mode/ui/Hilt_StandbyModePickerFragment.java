/*
 * Wires Hilt into a picker bottom sheet, passing both Parcelable type parameters through to the
 * superclass unchanged. Attach builds a context wrapper once, and the first attach requests the
 * fragment's component from a component manager created lazily behind a lock. The wrapper is what
 * getContext returns and what inflated views receive through the cloned layout inflater. All reads
 * of the host context for the wrapper and the get-context flag happen in
 * initializeComponentContext, on its first call only.
 */
package networkapp.presentation.network.wifiplanning.mode.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import fr.evlevel.lib.ui.components.picker.ui.PickerBottomSheetDialogFragment;

public abstract class Hilt_StandbyModePickerFragment<T extends Parcelable, R extends Parcelable> extends PickerBottomSheetDialogFragment<T, R> implements GeneratedComponentManager {
    /**
     * Never reset in this class; once set, initializeComponentContext leaves it and the flag
     * unchanged.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Volatile so the lock-free read in generatedComponent sees a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix;
    public final Object componentManagerLock = new Object();
    /**
     * Shared by both attach overloads, so whichever runs first does the lookup and the other skips
     * it.
     */
    public boolean injected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Fast path without locking once set; the repeat test under componentManagerLock covers
        // threads that raced past the first test.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Example: with no host and the flag false this returns null; with the flag true it falls
        // through and returns the kept wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // The flag is read from the same host context as the wrapper, so both reflect the
            // first attach.
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // super runs first so super.getContext() returns the new host before the wrapper is built
        // from it.
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The generated injector declares no members, so there is nothing to inject.
            StandbyModePickerFragment_GeneratedInjector injector = (StandbyModePickerFragment_GeneratedInjector) generatedComponent();
            StandbyModePickerFragment fragment = (StandbyModePickerFragment) this;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with this fragment's wrapper makes every view inflated here see the wrapper as
        // its context.
        return localInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.componentContext;
        // Example: a fragment kept across activity recreation still has a wrapper from the old
        // activity, so this check fails on the new one.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The generated injector declares no members, so there is nothing to inject.
            StandbyModePickerFragment_GeneratedInjector injector = (StandbyModePickerFragment_GeneratedInjector) generatedComponent();
            StandbyModePickerFragment fragment = (StandbyModePickerFragment) this;
        }
    }
}
