/*
 * Ties a bottom message dialog to Hilt: a FragmentComponentManager, built on first use, supplies
 * the component, and the fragment's context, layout inflater and default view model factory are
 * all routed through it. Attaching builds the context wrapper first and then resolves the
 * component once, guarded by the injected flag. getContext hands out the wrapper instead of the
 * host context, and returns null while detached unless the context fix is disabled.
 */
package common.presentation.pairing.help.wifi.home.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import common.presentation.messaging.display.bottom.ui.BottomMessageDialog;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Binds this bottom message to its own dependency component; T passes through to BottomMessageDialog
 * unchanged.
 */
public abstract class Hilt_LocationPermissionDeniedBottomMessage<T extends Parcelable> extends BottomMessageDialog<T> implements GeneratedComponentManager {
    /**
     * Built once and never reset, so it keeps wrapping the first host context; onAttach(Activity)
     * rejects a later attach to another activity.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Stays false until the first initializeComponentContext, so a fragment that was never
     * attached reports a null context.
     */
    public boolean disableGetContextFix;

    /**
     * volatile so that the unlocked first check in generatedComponent sees a manager fully built
     * by another thread.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * In androidx, super.onAttach(Context) calls onAttach(Activity) when the host is an activity,
     * so both overloads run; this flag lets only the first one do the injection step.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // Double-checked locking: if two threads both find null, the second to take the lock
            // sees the manager the first one set and reuses it.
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
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            // Wraps the host context so that lookups made through it reach this fragment's
            // component.
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
        Preconditions.checkState(wrapper == null
                || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // generatedComponent creates the manager if needed; the cast throws if the component
            // does not implement the injector interface.
            LocationPermissionDeniedBottomMessage_GeneratedInjector injector = (LocationPermissionDeniedBottomMessage_GeneratedInjector) generatedComponent();
            // The entry point has no members to inject; only its presence is checked.
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            LocationPermissionDeniedBottomMessage_GeneratedInjector injector = (LocationPermissionDeniedBottomMessage_GeneratedInjector) generatedComponent();
            // The entry point has no members to inject; only its presence is checked.
            injector.getClass();
        }
    }

    @CallSuper
    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
