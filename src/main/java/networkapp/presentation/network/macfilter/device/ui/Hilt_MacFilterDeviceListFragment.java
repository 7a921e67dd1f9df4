/*
 * Connects an AppBarDialogFragment to Hilt: a FragmentComponentManager is built on first demand,
 * and the fragment's context, layout inflater and default ViewModel factory all go through Hilt
 * wrappers. On attach, the host context is wrapped once and cached in componentContext. getContext
 * returns that wrapper, and the Activity overload of onAttach checks it against the new host. The
 * first attach also casts the component to MacFilterDeviceListFragment_GeneratedInjector and calls
 * its inject method, and the injected flag limits that to one call per instance.
 */
package networkapp.presentation.network.macfilter.device.ui;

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

public abstract class Hilt_MacFilterDeviceListFragment extends AppBarDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager that another
     * thread has fully built.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;

    /**
     * Set before the injector call, so if that call throws, a later attach does not retry it.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking means only the first caller builds the manager while holding the
        // lock; later calls return without synchronizing.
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
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read only when the wrapper is first made and is not refreshed on later
            // attaches.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // When detached (base context null), this returns null unless the cached flag turns the
        // check off; in that case the wrapper kept from the earlier attach is returned.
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
        // Both onAttach overloads can run for one attach, and this flag lets only the first of
        // them inject.
        if (!injected) {
            injected = true;
            MacFilterDeviceListFragment_GeneratedInjector injector = (MacFilterDeviceListFragment_GeneratedInjector) generatedComponent();
            MacFilterDeviceListFragment fragment = (MacFilterDeviceListFragment) this;
            injector.injectMacFilterDeviceListFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        // Fails with this message when a wrapper already exists for a different activity, meaning
        // one instance has moved to a new host. The first attach always passes because
        // componentContext is still null.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            MacFilterDeviceListFragment_GeneratedInjector injector = (MacFilterDeviceListFragment_GeneratedInjector) generatedComponent();
            MacFilterDeviceListFragment fragment = (MacFilterDeviceListFragment) this;
            injector.injectMacFilterDeviceListFragment();
        }
    }
}
