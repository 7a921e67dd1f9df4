/*
 * Connects a fragment built on AppBarDialogFragment to Hilt injection. On attach, the base context
 * is wrapped once in a component-aware context, and the component manager is created only when
 * first needed. getContext and onGetLayoutInflater hand out that wrapper, so lookups reach this
 * fragment's component. Both onAttach overloads share the injected flag, so injection runs once
 * per instance.
 */
package networkapp.presentation.network.lan.dhcp.enable.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import common.presentation.common.ui.AppBarDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_DhcpEnableFragment extends AppBarDialogFragment implements GeneratedComponentManager {
    /**
     * Read from the base context together with the wrapper. When true, getContext returns the
     * wrapper even while the base context is null.
     */
    public boolean disableGetContextFix;
    public boolean injected;
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public final Object componentManagerLock = new Object();
    /**
     * volatile so that a thread skipping the lock still sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public Hilt_DhcpEnableFragment() {
        injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: the outer test avoids taking the lock once the manager exists, and the
        // inner test stops two threads from each creating one.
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
        // Before attach the base context is null, and unless the flag is set the caller gets null
        // rather than a wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    @CallSuper
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes view-model creation through Hilt, with the default factory as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // Needs an attached base context. The first call fixes both the wrapper and the flag for
        // every later call.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @CallSuper
    public final void onAttach(Context context) {
        // super runs first so the base context exists when the wrapper is built.
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            DhcpEnableFragment_GeneratedInjector injector = ((DhcpEnableFragment_GeneratedInjector) generatedComponent());
            DhcpEnableFragment fragment = (DhcpEnableFragment) this;
        }
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated here get the wrapper as their context, so they can reach this fragment's
        // component.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Deprecated
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
        // Throws IllegalStateException when a wrapper already exists for a different activity. For
        // example, a fragment kept from activity A and reattached to B fails. On first attach the
        // wrapper is null and the check passes.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            DhcpEnableFragment_GeneratedInjector injector = ((DhcpEnableFragment_GeneratedInjector) generatedComponent());
            DhcpEnableFragment fragment = (DhcpEnableFragment) this;
        }
    }
}
