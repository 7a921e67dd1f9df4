/*
 * Sets up Hilt injection for a fragment that sits under a bottom app bar. Attaching wraps the host
 * context in a FragmentContextWrapper and, a single time, asks for the fragment's component, which
 * is created on first request behind double-checked locking. From then on getContext and the
 * layout inflater use the wrapped context, and ViewModels are produced by Hilt's fragment factory.
 * The wrapper is first built during onAttach, where super.getContext() already returns the host
 * context.
 */
package common.presentation.more.apps.ui;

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

public abstract class Hilt_MoreAppsFragment extends BottomBarAppBarFragment implements GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Volatile because generatedComponent reads it without holding the lock; this keeps a
     * half-built manager from being seen.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean disableGetContextFix;
    /**
     * Set before the component is fetched, so both onAttach overloads together perform injection
     * only once.
     */
    public boolean injected = false;

    public final void initializeComponentContext() {
        // Only the first call creates the wrapper; reattaching keeps it, and onAttach(Activity)
        // checks that the activity still matches.
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // A detached fragment yields null, unless the fix is disabled, in which case the stored
        // wrapper is returned instead.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // MoreAppsFragment_GeneratedInjector has no methods, so no fields are injected; the cast
        // merely fails with ClassCastException if the component lacks the interface.
        if (!this.injected) {
            this.injected = true;
            ((MoreAppsFragment_GeneratedInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the wrapped context lets inflated views resolve Hilt bindings
        // through this fragment.
        return result.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentContext;
        // Reattaching to a different activity than the one behind the existing wrapper throws
        // IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((MoreAppsFragment_GeneratedInjector) generatedComponent()).getClass();
        }
    }
}
