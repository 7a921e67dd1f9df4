/*
 * Adds Hilt wiring to a bottom message dialog, passing its Parcelable type parameter straight to
 * the superclass. The first attach builds a wrapper around the host context and, once per
 * instance, looks up the fragment's component through a manager that generatedComponent creates
 * lazily. getContext hands out that wrapper, and the layout inflater is cloned so views inflated
 * from it use a wrapper tied to this fragment. initializeComponentContext is the single place
 * where the host context is read into the wrapper and the get-context flag.
 */
package networkapp.presentation.network.wifiplanning.help.message.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import common.presentation.messaging.display.bottom.ui.BottomMessageDialog;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_WifiPlanningHelpFragment<T extends Parcelable> extends BottomMessageDialog<T> implements GeneratedComponentManager {
    /**
     * Stays set after detach; the activity check in onAttach(Activity) relies on it still holding
     * the first host.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    /**
     * Read once from the host; it decides whether getContext returns null or the kept wrapper when
     * the fragment has no host.
     */
    public boolean disableGetContextFix;
    public final Object componentManagerLock = new Object();
    /**
     * Flipped before the lookup, so the component is fetched at most once per instance, even when
     * both attach overloads run.
     */
    public boolean injected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // The second null test inside the lock is what keeps two threads arriving together from
        // building two managers.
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
        // Example: a detached fragment with the flag false gets null here and never reaches
        // initializeComponentContext.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed to Hilt's helper as its delegate, and the helper's
        // result becomes the fragment's default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Calling this before attach would read a null host, so the attach paths run
            // super.onAttach first.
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
            WifiPlanningHelpFragment_GeneratedInjector injector = (WifiPlanningHelpFragment_GeneratedInjector) generatedComponent();
            WifiPlanningHelpFragment fragment = (WifiPlanningHelpFragment) this;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        return localInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.componentContext;
        // If an earlier attach left a wrapper, its activity must be this one; otherwise the state
        // check throws.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The generated injector declares no members, so there is nothing to inject.
            WifiPlanningHelpFragment_GeneratedInjector injector = (WifiPlanningHelpFragment_GeneratedInjector) generatedComponent();
            WifiPlanningHelpFragment fragment = (WifiPlanningHelpFragment) this;
        }
    }
}
