/*
 * Connects a fragment built on StickyButtonAppBarDialogFragment to Hilt injection. The base
 * context is wrapped once, on the first attach, and the component manager is created lazily under
 * a lock. getContext and onGetLayoutInflater expose the wrapper, so views and lookups resolve this
 * fragment's component. The injected flag, shared by both onAttach overloads, keeps injection to
 * one run per instance.
 */
package networkapp.presentation.network.lan.dhcp.iprange.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import common.presentation.common.ui.stickybutton.StickyButtonAppBarDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_DhcpIpRangeFragment extends StickyButtonAppBarDialogFragment implements GeneratedComponentManager {
    /**
     * Taken from the base context when the wrapper is made. When set, getContext keeps returning
     * the wrapper after the base context is gone.
     */
    public boolean disableGetContextFix;
    /**
     * Set by whichever onAttach overload runs first and never cleared here.
     */
    public boolean injected;
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public final Object componentManagerLock = new Object();
    /**
     * volatile so that the unlocked null test sees a completely constructed manager.
     */
    public volatile FragmentComponentManager componentManager;

    public Hilt_DhcpIpRangeFragment() {
        injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: only the first caller pays for the lock, and the second test
        // prevents two managers from being built.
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
        // Outside attach the base context is null, so without the flag set this returns null.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    @CallSuper
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt view models resolve, falling back to it otherwise.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // Runs its body once. Callers must have an attached base context, since the wrapper and
        // the flag both read it.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @CallSuper
    public final void onAttach(Context context) {
        // Calling super first guarantees a base context for the wrapper.
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            DhcpIpRangeFragment_GeneratedInjector injector = ((DhcpIpRangeFragment_GeneratedInjector) generatedComponent());
            DhcpIpRangeFragment fragment = (DhcpIpRangeFragment) this;
        }
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries the wrapper, so inflated views can find this fragment's
        // component.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Deprecated
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
        // A wrapper already tied to another activity raises IllegalStateException. For example, a
        // fragment retained from activity A and reattached to B. The first attach always passes
        // because the wrapper is still null.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            DhcpIpRangeFragment_GeneratedInjector injector = ((DhcpIpRangeFragment_GeneratedInjector) generatedComponent());
            DhcpIpRangeFragment fragment = (DhcpIpRangeFragment) this;
        }
    }
}
