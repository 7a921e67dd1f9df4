/*
 * Connects DebugFragment to Hilt: a component manager is created lazily for the fragment, its
 * context is replaced by a wrapper bound to that component, and a one-time injection step runs on
 * attach. Both onAttach overloads build the wrapper before calling generatedComponent, and the
 * injected flag keeps the step from repeating. ViewModels come from Hilt's fragment factory, which
 * wraps the superclass default, and inflated views get their own wrapper.
 */
package networkapp.presentation.more.debug.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import common.presentation.main.ui.BottomBarAppBarFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_DebugFragment extends BottomBarAppBarFragment implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that a manager published under the lock is fully visible to the unlocked check.
     */
    public volatile FragmentComponentManager componentManager;
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * This lock is held only while componentManager is first created.
     */
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: a lock is taken only while the manager is still null, so
        // concurrent first calls create exactly one manager.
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
        // Detached fragments get null, unless the stored flag disables this check.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory receives the superclass default factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // The factory method's result is cast to the wrapper type, so a different Context type
            // would throw ClassCastException here.
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Marked first, so the other onAttach overload or a later attach skips the lookup.
        if (!this.injected) {
            this.injected = true;
            // The injector declares no members; only the component and fragment types are checked.
            DebugFragment_GeneratedInjector injector = (DebugFragment_GeneratedInjector) generatedComponent();
            DebugFragment fragment = (DebugFragment) this;
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // No cast is needed here, because cloneInContext accepts any Context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentContext2 = this.componentContext;
        // Rejects an attach to a different activity than the one the cached wrapper was built
        // from.
        Preconditions.checkState(componentContext2 == null || FragmentComponentManager.findActivity(componentContext2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // This repeats the guarded step from onAttach(Context); only the first overload to run
        // gets past the flag.
        if (!this.injected) {
            this.injected = true;
            DebugFragment_GeneratedInjector injector = (DebugFragment_GeneratedInjector) generatedComponent();
            DebugFragment fragment = (DebugFragment) this;
            injector.getClass();
        }
    }
}
