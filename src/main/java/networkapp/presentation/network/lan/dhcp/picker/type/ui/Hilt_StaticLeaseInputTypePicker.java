/*
 * Connects a bottom-sheet picker fragment to Hilt injection, passing its two Parcelable type
 * parameters straight to PickerBottomSheetDialogFragment. On the first attach, the base context is
 * wrapped in a component-aware context, and the component manager is built lazily under a lock.
 * getContext and onGetLayoutInflater hand out that wrapper, so lookups reach this picker's
 * component. Both onAttach overloads share one injected flag, so the injection step runs at most
 * once per instance.
 */
package networkapp.presentation.network.lan.dhcp.picker.type.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import fr.evlevel.lib.ui.components.picker.ui.PickerBottomSheetDialogFragment;

public abstract class Hilt_StaticLeaseInputTypePicker<T extends Parcelable, R extends Parcelable> extends PickerBottomSheetDialogFragment<T, R> implements GeneratedComponentManager {
    /**
     * Read from the base context alongside the wrapper. When true, getContext returns the wrapper
     * even once the base context is null.
     */
    public boolean disableGetContextFix;
    /**
     * Flipped by the first onAttach overload to run and never reset here.
     */
    public boolean injected;
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public final Object componentManagerLock = new Object();
    /**
     * volatile so that a reader outside the lock sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public Hilt_StaticLeaseInputTypePicker() {
        injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: the outer test skips locking after creation, and the inner one keeps two
        // threads from creating two managers.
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
    @CallSuper
    @Nullable
    public final Context getContext() {
        // When detached, the base context is null, and unless the flag is set the caller receives
        // null.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    @CallSuper
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models are created through Hilt first, falling back to the default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // Only the first call does work. It requires an attached base context for both the wrapper
        // and the flag.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @CallSuper
    public final void onAttach(Context context) {
        // super must run first so the base context is available to wrap.
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            StaticLeaseInputTypePicker_GeneratedInjector injector = ((StaticLeaseInputTypePicker_GeneratedInjector) generatedComponent());
            StaticLeaseInputTypePicker picker = (StaticLeaseInputTypePicker) this;
        }
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views receive the wrapper as their context and can therefore resolve this
        // picker's component.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Deprecated
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
        // Throws IllegalStateException if an existing wrapper points at another activity. For
        // example, a picker retained from activity A and attached to B. On the first attach the
        // wrapper is null, so this passes.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            StaticLeaseInputTypePicker_GeneratedInjector injector = ((StaticLeaseInputTypePicker_GeneratedInjector) generatedComponent());
            StaticLeaseInputTypePicker picker = (StaticLeaseInputTypePicker) this;
        }
    }
}
