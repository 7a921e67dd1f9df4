/*
 * Gives a bottom-sheet picker dialog fragment Hilt dependency injection by acting as its
 * superclass. Attaching creates a component-aware wrapper around the host context, lazily builds
 * the component manager, and runs a single injection step guarded by the injected flag. getContext
 * returns that wrapper, onGetLayoutInflater clones the inflater around a wrapper, and view models
 * come from a Hilt-aware factory. Every path that builds the wrapper runs after super.onAttach,
 * because the wrapper is made from the base fragment's context.
 */
package networkapp.presentation.network.wifisettings.picker.network.ui;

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

public abstract class Hilt_ReconnectionNetworkPicker<T extends Parcelable, R extends Parcelable>
        extends PickerBottomSheetDialogFragment<T, R> implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper componentContext;

    /**
     * Volatile, because generatedComponent reads it outside the lock and must see a completely
     * constructed manager.
     */
    public volatile FragmentComponentManager componentManager;

    public boolean disableGetContextFix;

    public final Object componentManagerLock = new Object();

    /**
     * Guards injection so that it runs once per instance, even across repeated attaches.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The check runs twice, once without and once with the lock, so only one
        // FragmentComponentManager is ever stored.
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
        // If the base fragment has no context and the fix is not disabled, the result is null,
        // matching plain fragment behaviour. Otherwise the cached wrapper is returned, even while
        // detached.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory so that view models Hilt does not provide still come from the
        // usual default factory.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // Runs its body once: the wrapper and the flag are taken from the base context at the
        // first call and never refreshed.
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
            ReconnectionNetworkPicker_GeneratedInjector injector = (ReconnectionNetworkPicker_GeneratedInjector) generatedComponent();
            ReconnectionNetworkPicker picker = (ReconnectionNetworkPicker) this;
            injector.getClass();
        }
    }

    @Deprecated
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
        // Rejects a second attach to a different activity, since the cached wrapper would still
        // point at the old one.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeComponentContext();
        if (!injected) {
            injected = true;
            ReconnectionNetworkPicker_GeneratedInjector injector = (ReconnectionNetworkPicker_GeneratedInjector) generatedComponent();
            ReconnectionNetworkPicker picker = (ReconnectionNetworkPicker) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The wrapped inflater gives inflated views a context linked to this fragment's component.
        return inflater.cloneInContext(
                (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
