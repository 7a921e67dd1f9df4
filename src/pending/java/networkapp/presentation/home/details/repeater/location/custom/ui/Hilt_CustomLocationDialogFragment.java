/*
 * Hooks CustomLocationDialogFragment into Hilt by swapping the fragment's context for a
 * component-aware wrapper and running a one-time injection step on attach. Both onAttach overloads
 * call initializeComponentContext first and inject second, so the wrapper exists before the
 * component is looked up. getContext returns that same cached wrapper. onGetLayoutInflater clones
 * the inflater around a fresh wrapper so inflated views can also reach the fragment's component.
 */
package networkapp.presentation.home.details.repeater.location.custom.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

import fr.evlevel.lib.ui.components.input.ui.InputDialogFragment;

public abstract class Hilt_CustomLocationDialogFragment extends InputDialogFragment {

    /**
     * Cached wrapper returned by getContext. It stays null until the first attach, or until a
     * getContext call that gets past the detached check.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // While detached this returns null, unless the flag read from the base context disables
        // the check; in that case the cached wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        // The body runs once, and the flag is read from the same base context the wrapper is built
        // on.
        if (this.componentContext == null) {
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        // The flag is set first, so a call from the other onAttach overload or a later attach does
        // nothing.
        if (!this.injected) {
            this.injected = true;
            // The injector declares no members; only the component and fragment types are checked.
            CustomLocationDialogFragment_GeneratedInjector injector = (CustomLocationDialogFragment_GeneratedInjector) generatedComponent();
            CustomLocationDialogFragment fragment = (CustomLocationDialogFragment) this;
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call wraps the inflater's own context in a new wrapper rather than reusing
        // componentContext.
        return onGetLayoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentContext2 = this.componentContext;
        // Reattaching to a different activity fails here, because the cached wrapper would still
        // resolve against the first one.
        Preconditions.checkState(componentContext2 == null || FragmentComponentManager.findActivity(componentContext2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
