/*
 * Attaches a full-screen picker dialog fragment to Dagger Hilt. It passes its two Parcelable type
 * parameters on to the picker base class. It lazily creates a component manager and a wrapper
 * around the host context. Attach, getContext, inflation and view-model creation all go through
 * them. The component is looked up once per instance, on the first attach.
 */
package networkapp.presentation.vpn.server.user.configure.ip.ui;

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

/**
 * S and T are passed to the picker base class unchanged. Nothing in this class reads them.
 */
public abstract class Hilt_IpSelectionPicker<S extends Parcelable, T extends Parcelable> extends PickerFullScreenDialogFragment<S, T> implements GeneratedComponentManager {

    /**
     * Assigned at most once, inside the lock in generatedComponent. The volatile write publishes
     * it to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean disableGetContextFix;

    public ViewComponentManager.FragmentContextWrapper componentContext;

    public boolean injected = false;

    public final void initializeComponentContext() {
        // Building the wrapper requires a host context; afterwards the wrapper is kept and reused.
        if (componentContext == null) {
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while detached, unless the host context turned off this behaviour when the
        // wrapper was built.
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

    public final Object generatedComponent() {
        // Double-checked locking: the unlocked read skips the lock once the manager exists, and
        // the locked read prevents two managers.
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
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
        // An existing wrapper from an earlier attach must resolve to the same activity. Otherwise
        // attach fails, because the picker instance was carried over to a new host.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Each picker instance does the component lookup only once across all attaches and both
        // overloads.
        if (!injected) {
            injected = true;
            // Nothing to inject; the cast only checks the component type.
            IpSelectionPicker_GeneratedInjector injector = (IpSelectionPicker_GeneratedInjector) generatedComponent();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Nothing to inject; the cast only checks the component type.
            IpSelectionPicker_GeneratedInjector injector = (IpSelectionPicker_GeneratedInjector) generatedComponent();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The returned inflater is a clone bound to the wrapper, so inflated views can reach the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
