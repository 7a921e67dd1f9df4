/*
 * Ties the MacFilterInputTypePicker's PickerBottomSheetDialogFragment base to Hilt. A
 * FragmentComponentManager is made on first demand, and on the first attach its component is cast
 * to MacFilterInputTypePicker_GeneratedInjector and its inject method is called. The host context
 * is wrapped once into componentContext, which getContext returns. Each layout inflater is cloned
 * around a new fragment-bound wrapper, and ViewModels come from Hilt's factory over the superclass
 * factory. Attach has to happen before getContext yields anything but null, and the cached wrapper
 * lets a move to another activity be caught.
 */
package networkapp.presentation.network.macfilter.list.ui;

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
     * Volatile so the lock-free read in generatedComponent never observes a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Defaults to false, so before the first attach a detached picker reports a null context.
     */
    public boolean disableGetContextFix;

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: racing first calls build one manager between them, and later
        // calls skip the lock entirely.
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
            // Created only when missing, so reattaching keeps the wrapper from the first host.
            componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // While detached this returns null, unless the flag cached on first wrap disables the
        // check; then the earlier wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory takes the superclass factory as its delegate for ViewModels outside Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Shared with the Activity overload so that, however many attach callbacks run, injection
        // happens only once.
        if (!injected) {
            injected = true;
            MacFilterInputTypePicker_GeneratedInjector injector = (MacFilterInputTypePicker_GeneratedInjector) generatedComponent();
            MacFilterInputTypePicker picker = (MacFilterInputTypePicker) this;
            injector.injectMacFilterInputTypePicker();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone receive a wrapper around the inflater that is bound to
        // this picker.
        return layoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        // Fails if the cached wrapper belongs to another activity; the first attach passes because
        // no wrapper exists yet.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            MacFilterInputTypePicker_GeneratedInjector injector = (MacFilterInputTypePicker_GeneratedInjector) generatedComponent();
            MacFilterInputTypePicker picker = (MacFilterInputTypePicker) this;
            injector.injectMacFilterInputTypePicker();
        }
    }
}
