/*
 * Gives a full-screen picker dialog fragment Hilt dependency injection by acting as its
 * superclass. On attach, onAttach wraps the host context in a component-aware wrapper, lazily
 * builds the fragment's component manager, and runs a one-time injection step guarded by the
 * injected flag. getContext then hands out the same wrapper, and onGetLayoutInflater uses a
 * wrapper to clone the inflater. The view-model factory is routed through Hilt, so both views and
 * view models resolve from this fragment's component. initializeComponentContext needs the base
 * fragment to already have a context, which both onAttach overloads ensure by calling super first.
 */
package networkapp.presentation.network.wifisettings.modify.type.ui;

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

import fr.evlevel.lib.ui.components.picker.ui.PickerFullScreenDialogFragment;

public abstract class Hilt_ConfigurationTypePicker<T extends Parcelable, R extends Parcelable>
        extends PickerFullScreenDialogFragment<T, R> implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper componentContext;

    /**
     * Volatile so that the double-checked locking in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public boolean disableGetContextFix;

    public final Object componentManagerLock = new Object();

    /**
     * Set on the first attach so that a detach and reattach does not repeat the injection step.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The unlocked test skips the lock once the manager exists. The second test under the lock
        // stops two racing threads from each creating a manager.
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
        // With no base context, as before attach or after detach, this returns null. If the
        // context fix is disabled, it returns the wrapper cached at the earlier attach instead.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // Only the first call builds the wrapper and reads the flag, both from the base context at
        // that moment, so later calls keep the first attach's values.
        if (componentContext == null) {
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ConfigurationTypePicker_GeneratedInjector injector = (ConfigurationTypePicker_GeneratedInjector) generatedComponent();
            ConfigurationTypePicker picker = (ConfigurationTypePicker) this;
            injector.getClass();
        }
    }

    @Deprecated
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
        // Fails when a wrapper already exists for a different activity, that is, when one fragment
        // instance is attached to a new host.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeComponentContext();
        if (!injected) {
            injected = true;
            ConfigurationTypePicker_GeneratedInjector injector = (ConfigurationTypePicker_GeneratedInjector) generatedComponent();
            ConfigurationTypePicker picker = (ConfigurationTypePicker) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a wrapper lets views inflated for this fragment reach its
        // component through their context.
        return inflater.cloneInContext(
                (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
