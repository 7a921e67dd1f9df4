/*
 * Ties DevicePauseResultFragment to a Hilt fragment component. generatedComponent builds the
 * component manager once, and initializeComponentContext wraps the base context once. Both
 * onAttach overloads call these on attachment. getContext, inflation and the view-model factory
 * then all route through that same wrapper and component.
 */
package networkapp.presentation.network.diagnostic.station.result.pause.ui;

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

public abstract class Hilt_DevicePauseResultFragment extends AppBarFragment implements GeneratedComponentManager {
    /**
     * Null until the first attach, or the first getContext call that has a base context. It is
     * never replaced afterwards.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking, where the lock is taken only while the manager is still null.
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
        // A detached fragment yields null unless the flag, which is set only alongside the
        // wrapper, marks the fix disabled. In that case the stale wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone see the fragment-bound wrapper instead of the
        // inflater's original context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
        // If a wrapper already exists, its activity must be this one. A fragment kept across
        // activity recreation fails here with IllegalStateException.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // When the host is an activity, AndroidX's onAttach(Context) calls this overload first, so
        // the flag stops the Context overload from repeating the lookup.
        if (!injected) {
            injected = true;
            // The injector has nothing to inject; the casts only check the component and fragment types.
            DevicePauseResultFragment_GeneratedInjector injector = (DevicePauseResultFragment_GeneratedInjector) generatedComponent();
            DevicePauseResultFragment fragment = (DevicePauseResultFragment) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The injector has nothing to inject; the casts only check the component and fragment types.
            DevicePauseResultFragment_GeneratedInjector injector = (DevicePauseResultFragment_GeneratedInjector) generatedComponent();
            DevicePauseResultFragment fragment = (DevicePauseResultFragment) this;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory creates its own view models and passes any other request to the
        // superclass factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
