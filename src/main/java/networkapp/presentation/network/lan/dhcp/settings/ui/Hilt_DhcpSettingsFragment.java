/*
 * Connects a fragment built on AppBarFragment to Hilt injection. On the first attach it wraps the
 * base context in a component-aware context, and it creates the component manager lazily under a
 * lock. getContext and onGetLayoutInflater both expose that wrapper, so lookups and inflated views
 * reach this fragment's component. The injected flag, shared by both onAttach overloads, limits
 * injection to one run per instance.
 */
package networkapp.presentation.network.lan.dhcp.settings.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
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

public abstract class Hilt_DhcpSettingsFragment extends AppBarFragment implements GeneratedComponentManager {
    /**
     * Read from the base context together with the wrapper. When true, getContext returns the
     * wrapper even with a null base context.
     */
    public boolean disableGetContextFix;
    /**
     * Set by whichever onAttach overload runs first and never cleared here.
     */
    public boolean injected;
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public final Object componentManagerLock = new Object();
    /**
     * volatile so that the unlocked check sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public Hilt_DhcpSettingsFragment() {
        injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: the lock is taken only while the manager is still null, and the inner
        // check prevents duplicate creation.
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
    @CallSuper
    @Nullable
    public final Context getContext() {
        // Outside attach the base context is null, so null is returned unless the flag is set.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    @CallSuper
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt view models resolve through this wrapper, with the default factory as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // Only the first call builds anything. The base context must already be attached.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @CallSuper
    public final void onAttach(Context context) {
        // super first so the base context exists when wrapping.
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            DhcpSettingsFragment_GeneratedInjector injector = ((DhcpSettingsFragment_GeneratedInjector) generatedComponent());
            DhcpSettingsFragment fragment = (DhcpSettingsFragment) this;
        }
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone's wrapper context lets inflated views find this fragment's component.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Deprecated
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
        // Throws IllegalStateException when an existing wrapper belongs to a different activity,
        // such as a fragment kept from activity A and reattached to B. The first attach passes
        // because the wrapper is null.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            DhcpSettingsFragment_GeneratedInjector injector = ((DhcpSettingsFragment_GeneratedInjector) generatedComponent());
            DhcpSettingsFragment fragment = (DhcpSettingsFragment) this;
        }
    }
}
