/*
 * Ties WifiRangeResultFragment to a Hilt fragment component. The first attach wraps the base
 * context and looks up the component. After that, getContext, the inflater clone and the
 * view-model factory share that single wrapper and component. Because the wrapper holds the first
 * activity, attaching the same instance to another activity is rejected.
 */
package networkapp.presentation.network.diagnostic.station.result.range.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import common.presentation.common.ui.AppBarFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_WifiRangeResultFragment extends AppBarFragment implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Guards the component lookup. It is true after the first attach and stays true even if the
     * fragment is attached again.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Without the inner check, two threads passing the outer check together could each build a
        // separate manager.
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
        // With the fix enabled, a missing base context means the fragment is detached, so null is
        // returned rather than a wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            // The flag is read at the same moment as the wrapper is made, so it reflects the first
            // base context only.
            componentContext = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
        // findActivity walks the wrapper's context chain. A mismatch with the new activity
        // triggers IllegalStateException.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The injector has nothing to inject; the casts only check the component and fragment types.
            WifiRangeResultFragment_GeneratedInjector injector = (WifiRangeResultFragment_GeneratedInjector) generatedComponent();
            WifiRangeResultFragment fragment = (WifiRangeResultFragment) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Ensures the wrapper and component exist for non-activity hosts, where the activity
        // overload is never called.
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The injector has nothing to inject; the casts only check the component and fragment types.
            WifiRangeResultFragment_GeneratedInjector injector = (WifiRangeResultFragment_GeneratedInjector) generatedComponent();
            WifiRangeResultFragment fragment = (WifiRangeResultFragment) this;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory, which Hilt falls back to for view models it does not
        // create itself.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
