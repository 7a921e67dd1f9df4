/*
 * Connects the duration picker, a PickerFullScreenDialogFragment generic over two Parcelable
 * types, to Hilt. Attach first builds a FragmentContextWrapper around the host context, then casts
 * the lazily created component to DurationPicker_GeneratedInjector once, guarded by injected.
 * getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory route the fragment, its
 * inflated views and its view models through that component.
 */
package networkapp.presentation.network.wifisharing.guestaccess.picker.duration.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import fr.evlevel.lib.ui.components.picker.ui.PickerFullScreenDialogFragment;

public abstract class Hilt_DurationPicker<T extends Parcelable, R extends Parcelable> extends PickerFullScreenDialogFragment<T, R> implements GeneratedComponentManager {
    /**
     * Created on the first call to initializeComponentContext and kept for the life of the
     * instance, including across detach.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;

    public boolean injected;
    public final Object componentManagerLock;
    /**
     * Lazily set by generatedComponent; volatile is what makes its double-checked locking hold
     * across threads.
     */
    public volatile FragmentComponentManager componentManager;

    public Hilt_DurationPicker() { this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized(this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Nullable
    @Override
    public final Context getContext() {
        // Example: before any attach the base context is null and the flag is false, so null comes
        // back; after attach the wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.componentContext;
        }
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the fragment's own default factory, which still serves view models Hilt does not
        // supply.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // The guard makes repeat calls harmless; the wrapper and the flag are set together only on
        // the first.
        if (this.componentContext == null) {
            Context parentContext = super.getContext();
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(parentContext, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The injector declares no members; only the component is checked for null.
            ((DurationPicker_GeneratedInjector)this.generatedComponent()).getClass();
        }

    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater handed to the fragment is cloned so its context is the wrapper, giving
        // inflated views the same component access.
        return layoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.componentContext;
        // A null wrapper means first attach; otherwise the wrapper must resolve to this activity
        // or checkState throws.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((DurationPicker_GeneratedInjector)this.generatedComponent()).getClass();
        }

    }
}
