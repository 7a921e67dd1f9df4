/*
 * Hilt base for WifiHelpPwdOnDisplayFragment that joins the fragment to a lazily built Hilt
 * component and injects it on first attach. Both onAttach overloads first build the wrapped
 * context once. They then cast generatedComponent() to
 * WifiHelpPwdOnDisplayFragment_GeneratedInjector and call its inject hook, with the injected flag
 * keeping that to a single run. getContext and onGetLayoutInflater hand out contexts wrapped with
 * this fragment, and the ViewModel factory is routed through Hilt.
 */
package networkapp.presentation.home.details.server.password.help.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import common.presentation.common.ui.AppBarDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_WifiHelpPwdOnDisplayFragment extends AppBarDialogFragment implements GeneratedComponentManager {

    /**
     * Host context wrapped with this fragment; set once by initializeComponentContext and never
     * cleared here, so it survives a detach.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Volatile so the double-checked locking in generatedComponent publishes a fully built manager
     * to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // A second null check inside the lock stops two racing callers from each creating
                // a manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no host (before attach or after detach), return null instead of the stale wrapper
        // unless the flag read at attach time disabled this check.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }

        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt-aware ViewModels are created through Hilt, while others fall back to the default
        // factory passed in.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // Runs only once, so later attaches reuse the first wrapper; onAttach(Activity) checks
        // that it still belongs to the same activity.
        if (componentContext == null) {
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // super.onAttach(context) can route into onAttach(Activity) below, which sets injected
        // first, so injection still happens only once.
        if (!injected) {
            injected = true;
            WifiHelpPwdOnDisplayFragment_GeneratedInjector injector = (WifiHelpPwdOnDisplayFragment_GeneratedInjector) generatedComponent();
            WifiHelpPwdOnDisplayFragment fragment = (WifiHelpPwdOnDisplayFragment) this;
            injector.injectWifiHelpPwdOnDisplayFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clone the inflater with a fragment-aware context so views inflated here can reach this
        // fragment's bindings.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrappedContext = componentContext;
        // Throws IllegalStateException when the wrapper from an earlier attach points to a
        // different activity, as with a fragment kept across activity recreation.
        Preconditions.checkState(
                wrappedContext == null
                        || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            WifiHelpPwdOnDisplayFragment_GeneratedInjector injector = (WifiHelpPwdOnDisplayFragment_GeneratedInjector) generatedComponent();
            WifiHelpPwdOnDisplayFragment fragment = (WifiHelpPwdOnDisplayFragment) this;
            injector.injectWifiHelpPwdOnDisplayFragment();
        }
    }
}
