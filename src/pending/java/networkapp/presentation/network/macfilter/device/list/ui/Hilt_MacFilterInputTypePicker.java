/*
 * Connects MacFilterInputTypePicker to Hilt: it holds a lazily created component manager, a
 * context wrapper bound to that component, and a flag that limits injection to one run. On attach,
 * either overload builds the wrapper and then looks up the component once. getContext hands out
 * the cached wrapper, onGetLayoutInflater gives views a fresh one, and ViewModel creation goes
 * through Hilt's fragment factory over the superclass default.
 */
package networkapp.presentation.network.macfilter.device.list.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import fr.evlevel.lib.ui.components.picker.ui.PickerBottomSheetDialogFragment;

public abstract class Hilt_MacFilterInputTypePicker extends PickerBottomSheetDialogFragment implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that the check outside the lock in generatedComponent never sees a partly built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Used only to serialize the first creation of componentManager.
     */
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: once the manager is set, calls skip the lock, and racing first
        // calls still share one manager.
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
        // Null while detached, unless the flag captured in initializeComponentContext disables the
        // check.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass default factory becomes the delegate of Hilt's factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // The wrapper is created once; the fix flag comes from the same base context.
        if (this.componentContext == null) {
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // The flag is set before the component is fetched, so repeated attaches do nothing here.
        if (!this.injected) {
            this.injected = true;
            // The injector declares no members; only the component and picker types are checked.
            MacFilterInputTypePicker_GeneratedInjector injector = (MacFilterInputTypePicker_GeneratedInjector) generatedComponent();
            MacFilterInputTypePicker picker = (MacFilterInputTypePicker) this;
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater's own context is wrapped anew on each call instead of reusing
        // componentContext.
        return onGetLayoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentContext2 = this.componentContext;
        // Fails when reattached to another activity, since componentContext still resolves to the
        // first one.
        Preconditions.checkState(componentContext2 == null || FragmentComponentManager.findActivity(componentContext2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // The same one-time step as in onAttach(Context); whichever overload runs first performs
        // it.
        if (!this.injected) {
            this.injected = true;
            MacFilterInputTypePicker_GeneratedInjector injector = (MacFilterInputTypePicker_GeneratedInjector) generatedComponent();
            MacFilterInputTypePicker picker = (MacFilterInputTypePicker) this;
            injector.getClass();
        }
    }
}
