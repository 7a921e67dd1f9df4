/*
 * Hooks Hilt into a sticky-button dialog fragment's lifecycle. Attaching builds a context wrapper,
 * and the first attach asks a lazily built component manager for the fragment's component.
 * getContext and inflated views see that wrapper instead of the raw host context. Both onAttach
 * overloads and getContext go through initializeComponentContext, so the wrapper is built once,
 * from the host context present at that first call.
 */
package networkapp.presentation.network.wifiplanning.configuration.ui;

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

public abstract class Hilt_WifiPlanningFragment extends StickyButtonAppBarDialogFragment implements GeneratedComponentManager {
    /**
     * Built once by initializeComponentContext and never cleared in this class, so it outlives a
     * detach.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Volatile, so a thread that reads a non-null value also sees a fully built manager; it is
     * only written under componentManagerLock.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked: the unlocked test skips the lock once the manager exists, and the second
        // test under the lock stops two racing threads from each building one.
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
        // Example: after detach, super.getContext() is null, so with the flag false this returns
        // null; with it true it returns the wrapper from the earlier attach.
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
        // Both values are read from the host context on the first call only, which is why the
        // attach paths call this after super.onAttach.
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The generated injector declares no members, so there is nothing to inject.
            WifiPlanningFragment_GeneratedInjector injector = (WifiPlanningFragment_GeneratedInjector) generatedComponent();
            WifiPlanningFragment fragment = (WifiPlanningFragment) this;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone uses this fragment's wrapper as its context, so views inflated through it see
        // the wrapper too.
        return localInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.componentContext;
        // A wrapper from an earlier attach must belong to this same activity; a retained fragment
        // reattached to a recreated activity fails here.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The generated injector declares no members, so there is nothing to inject.
            WifiPlanningFragment_GeneratedInjector injector = (WifiPlanningFragment_GeneratedInjector) generatedComponent();
            WifiPlanningFragment fragment = (WifiPlanningFragment) this;
        }
    }
}
