/*
 * Hooks a generic picker bottom sheet into Hilt dependency injection. The component manager is
 * created lazily under a lock and supplies the component. On attach, that component is cast once
 * to PortForwardingDeviceInputTypePicker_GeneratedInjector, guarded by the injected flag. A
 * context wrapper is built from the framework context on first use. getContext returns that
 * wrapper and the layout inflater is cloned against it, so views resolve through the fragment's
 * component. ViewModels come from Hilt's fragment factory, which falls back to the framework
 * default.
 */
package networkapp.presentation.network.lan.port.picker.device.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import fr.evlevel.lib.ui.components.picker.ui.PickerBottomSheetDialogFragment;

public abstract class Hilt_PortForwardingDeviceInputTypePicker<T extends Parcelable, R extends Parcelable> extends PickerBottomSheetDialogFragment<T, R> implements GeneratedComponentManager {
    /**
     * Built once by initializeComponentContext and kept after detach, which lets
     * onAttach(Activity) compare the old host with the new one.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * volatile so the unlocked null check in generatedComponent sees a manager that another thread
     * has fully published.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix;
    public final Object componentManagerLock = new Object();
    /**
     * Set before the component lookup, so a second attach or the other onAttach overload skips the
     * lookup.
     */
    public boolean injected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: the common path reads the field without locking, and only early
        // callers contend for the lock, of which one constructs the manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // disableGetContextFix stays false until the wrapper is first built, so a detached
        // fragment reports null here. With the fix disabled it falls through and returns the
        // wrapper kept from an earlier attach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passing the framework default lets Hilt's factory handle the ViewModels it knows and
        // delegate the rest.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read once, together with the wrapper, and is not refreshed on later
            // attaches.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The injector declares no members, so only the component lookup remains
            PortForwardingDeviceInputTypePicker_GeneratedInjector injector = (PortForwardingDeviceInputTypePicker_GeneratedInjector) generatedComponent();
            PortForwardingDeviceInputTypePicker picker = (PortForwardingDeviceInputTypePicker) this;
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning leaves the framework inflater unchanged and binds only this fragment's inflated
        // views to the wrapper.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentContext;
        // Example: the first attach has no wrapper, so the check passes. A reattach to the same
        // activity also passes. A reattach to another activity fails the check below.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            PortForwardingDeviceInputTypePicker_GeneratedInjector injector = (PortForwardingDeviceInputTypePicker_GeneratedInjector) generatedComponent();
            PortForwardingDeviceInputTypePicker picker = (PortForwardingDeviceInputTypePicker) this;
            injector.getClass();
        }
    }
}
