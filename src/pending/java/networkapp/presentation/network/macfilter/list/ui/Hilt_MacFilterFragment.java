/*
 * Ties MacFilterFragment's AppBarDialogFragment base to Hilt. A component manager is created once
 * on first request, and on the first attach its component is cast to
 * MacFilterFragment_GeneratedInjector and its inject method is called. The host context and each
 * layout inflater are wrapped directly in new FragmentContextWrapper instances bound to this
 * fragment. getContext and the attach check share the cached componentContext. The injected flag
 * keeps injection to a single call for this instance's lifetime.
 */
package networkapp.presentation.network.macfilter.list.ui;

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

public abstract class Hilt_MacFilterFragment extends AppBarDialogFragment implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;

    /**
     * Dedicated monitor so that building the component manager never contends with other locks on
     * the fragment.
     */
    public final Object componentManagerLock = new Object();

    /**
     * Cached after the first attach and never cleared, so a later detach still sees the same
     * wrapper.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Only the first caller, inside the lock, constructs the manager; every later call returns
        // its component straight away.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            // The wrapper is built straight from the host context returned by super.getContext,
            // and the null check above means this happens once.
            componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless the cached flag says otherwise, and then it returns
        // the wrapper left from the previous attach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Both attach overloads can run for one attach; only the first one to reach here performs
        // injection.
        if (!injected) {
            // Marked before injecting, so a throwing injector is not called a second time.
            injected = true;
            MacFilterFragment_GeneratedInjector injector = (MacFilterFragment_GeneratedInjector) generatedComponent();
            MacFilterFragment fragment = (MacFilterFragment) this;
            injector.injectMacFilterFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflater clone gets a fresh wrapper around the inflater, so inflated views see a
        // context bound to this fragment.
        return layoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        // Rejects reusing the instance under a different activity: the activity found behind the
        // cached wrapper must be identical to the new host.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            MacFilterFragment_GeneratedInjector injector = (MacFilterFragment_GeneratedInjector) generatedComponent();
            MacFilterFragment fragment = (MacFilterFragment) this;
            injector.injectMacFilterFragment();
        }
    }
}
