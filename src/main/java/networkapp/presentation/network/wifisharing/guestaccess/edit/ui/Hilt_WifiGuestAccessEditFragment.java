/*
 * Adds Hilt dependency injection to a dialog fragment with a sticky button and app bar by acting
 * as its superclass. On attach, the host context is wrapped, the component manager is lazily
 * built, and a one-time injection step runs, guarded by the injected flag. getContext returns the
 * same wrapper, and onGetLayoutInflater clones the inflater around a wrapper so that views can
 * resolve from this fragment's component. View models are created through a Hilt-aware factory.
 * The order inside onAttach matters, because the wrapper needs the base context that
 * super.onAttach sets.
 */
package networkapp.presentation.network.wifisharing.guestaccess.edit.ui;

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

public abstract class Hilt_WifiGuestAccessEditFragment extends StickyButtonAppBarDialogFragment
        implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper componentContext;

    /**
     * Volatile so that a manager stored under the lock is seen fully built by unlocked readers.
     */
    public volatile FragmentComponentManager componentManager;

    public boolean disableGetContextFix;

    public final Object componentManagerLock = new Object();

    /**
     * Flips to true on the first attach so that injection is never run twice for one instance.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The lock is taken only while no manager exists, and the repeated test under it keeps a
        // single instance.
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
        // Returns null when detached unless the context fix is disabled. In that case the cached
        // wrapper is still returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Non-Hilt view models fall through to the base factory passed here.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // The guard makes this idempotent: later calls keep the wrapper and the flag read at the
        // first attach.
        if (componentContext == null) {
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            WifiGuestAccessEditFragment_GeneratedInjector injector = (WifiGuestAccessEditFragment_GeneratedInjector) generatedComponent();
            WifiGuestAccessEditFragment fragment = (WifiGuestAccessEditFragment) this;
            injector.getClass();
        }
    }

    @Deprecated
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
        // Fails fast if the instance is reattached to a different activity than its cached wrapper
        // refers to.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeComponentContext();
        if (!injected) {
            injected = true;
            WifiGuestAccessEditFragment_GeneratedInjector injector = (WifiGuestAccessEditFragment_GeneratedInjector) generatedComponent();
            WifiGuestAccessEditFragment fragment = (WifiGuestAccessEditFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a wrapper, so views it inflates can reach this fragment's
        // component.
        return inflater.cloneInContext(
                (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
