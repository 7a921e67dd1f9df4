/*
 * Adds Hilt support to WakeOnLanFragment on top of AppBarFragment. A FragmentComponentManager is
 * created on demand under componentManagerLock and yields the component. Attaching builds a
 * context wrapper once, then casts the component to WakeOnLanFragment_GeneratedInjector a single
 * time. The wrapper backs getContext and cloned layout inflaters. Default ViewModel creation is
 * delegated to Hilt's fragment factory, which wraps the framework one.
 */
package networkapp.presentation.network.lan.wol.ui;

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

public abstract class Hilt_WakeOnLanFragment extends AppBarFragment implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    /**
     * Stays false until initializeComponentContext reads the library flag from the host context.
     */
    public boolean disableGetContextFix;
    /**
     * Plain Object used only as this instance's lock for creating the manager.
     */
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Delegates to the manager, which supplies the component for this fragment.
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        // Returns the wrapper rather than the host context, so lookups made through getContext
        // reach the fragment's component.
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the framework default, which remains the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach, so super.getContext() is already set when the wrapper is
        // built.
        initializeComponentContext();
        if (!this.injected) {
            // The guard means attaching again, or running the second onAttach overload, does not
            // repeat the lookup.
            this.injected = true;
            // The injector declares no members, so only the component lookup remains
            WakeOnLanFragment_GeneratedInjector injector = (WakeOnLanFragment_GeneratedInjector) generatedComponent();
            WakeOnLanFragment fragment = (WakeOnLanFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentContext;
        // Compares by identity against the activity found by unwrapping the stored wrapper.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Placed after the check, so the comparison uses the wrapper from the earlier attach.
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            WakeOnLanFragment_GeneratedInjector injector = (WakeOnLanFragment_GeneratedInjector) generatedComponent();
            WakeOnLanFragment fragment = (WakeOnLanFragment) this;
            injector.getClass();
        }
    }
}
