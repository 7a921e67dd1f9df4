/*
 * Connects RepeaterLocationPickerFragment to Hilt: it lazily creates a component manager for the
 * fragment, wraps the fragment's context so it resolves against that component, and runs a
 * one-time injection step on attach. generatedComponent builds the manager on first use. Both
 * onAttach overloads set up the wrapper before asking for the component.
 * getDefaultViewModelProviderFactory routes ViewModel creation through Hilt's fragment factory,
 * layered over the superclass default.
 */
package networkapp.presentation.home.details.repeater.location.ui;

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

import fr.evlevel.lib.ui.components.picker.ui.PickerFullScreenDialogFragment;

public abstract class Hilt_RepeaterLocationPickerFragment extends PickerFullScreenDialogFragment implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that the unlocked first check in generatedComponent sees a manager fully built
     * by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * This lock guards only the creation of componentManager.
     */
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: after the manager exists no lock is taken, and two racing first
        // callers still end up sharing one manager.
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
        // Returns null while detached, unless the flag stored at wrapper creation disables this
        // check.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the delegate that Hilt's fragment factory wraps.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // The wrapper is built once, and the fix flag is read from the same base context.
        if (this.componentContext == null) {
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // The flag is set before the component lookup, so a repeat attach skips this block.
        if (!this.injected) {
            this.injected = true;
            // The injector declares no members; only the component and fragment types are checked.
            RepeaterLocationPickerFragment_GeneratedInjector injector = (RepeaterLocationPickerFragment_GeneratedInjector) generatedComponent();
            RepeaterLocationPickerFragment fragment = (RepeaterLocationPickerFragment) this;
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // A new wrapper is made around the inflater's own context on each call, separate from
        // componentContext.
        return onGetLayoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentContext2 = this.componentContext;
        // Attaching again to a different activity fails, since the cached wrapper still points at
        // the first one.
        Preconditions.checkState(componentContext2 == null || FragmentComponentManager.findActivity(componentContext2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // This is the same one-time step as in onAttach(Context); whichever overload runs first
        // performs it.
        if (!this.injected) {
            this.injected = true;
            RepeaterLocationPickerFragment_GeneratedInjector injector = (RepeaterLocationPickerFragment_GeneratedInjector) generatedComponent();
            RepeaterLocationPickerFragment fragment = (RepeaterLocationPickerFragment) this;
            injector.getClass();
        }
    }
}
