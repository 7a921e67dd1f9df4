/*
 * Hilt base for WifiPasswordDisplayFragment that gives it a lazily built component and performs
 * injection on its first attach. The fragment-context wrapper is created directly through its
 * constructor, cached in componentContext, and reused by getContext. Either onAttach overload
 * casts generatedComponent() to WifiPasswordDisplayFragment_GeneratedInjector and calls its hook
 * once, tracked by injected. The inflater is cloned with a fresh wrapper, and ViewModels come from
 * Hilt's fragment factory.
 */
package networkapp.presentation.home.details.server.password.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import common.presentation.common.ui.AppBarFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_WifiPasswordDisplayFragment extends AppBarFragment implements GeneratedComponentManager {

    /**
     * Wrapper around the host context, created on the first attach and not reset on detach.
     */
    public ViewComponentManager$FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Volatile so a thread that skips the lock in generatedComponent still sees a fully
     * constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Unlocked check first; the lock is taken only while the manager is still null.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // The manager builds the component on first request; its result is cast to the injector
        // interface in onAttach.
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null while detached, so callers do not get the stale wrapper, unless the flag
        // from the host context disabled this.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }

        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Falls back to the fragment's default factory for ViewModels Hilt does not supply.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            // Only the first call builds the wrapper; the flag below is read from the same host
            // context.
            componentContext = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Set before injecting, so a nested call from super.onAttach(context) into
        // onAttach(Activity) cannot inject twice.
        if (!injected) {
            injected = true;
            WifiPasswordDisplayFragment_GeneratedInjector injector = (WifiPasswordDisplayFragment_GeneratedInjector) generatedComponent();
            WifiPasswordDisplayFragment fragment = (WifiPasswordDisplayFragment) this;
            injector.injectWifiPasswordDisplayFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater in a new context bound to this fragment before cloning.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager$FragmentContextWrapper wrappedContext = componentContext;
        // Throws IllegalStateException if an earlier wrapper's activity differs from the one now
        // attaching.
        Preconditions.checkState(
                wrappedContext == null
                        || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // Keeps the wrapper available when this overload runs before onAttach(Context) finishes.
        initializeComponentContext();
        if (!injected) {
            injected = true;
            WifiPasswordDisplayFragment_GeneratedInjector injector = (WifiPasswordDisplayFragment_GeneratedInjector) generatedComponent();
            WifiPasswordDisplayFragment fragment = (WifiPasswordDisplayFragment) this;
            injector.injectWifiPasswordDisplayFragment();
        }
    }
}
