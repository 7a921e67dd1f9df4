/*
 * Gives an advice dialog fragment its Hilt wiring. On attach it creates one wrapper around the
 * host context, and on the first attach it fetches the fragment's component from a manager that
 * generatedComponent creates on demand. getContext returns the wrapper, and onGetLayoutInflater
 * gives inflated views a wrapper tied to this fragment. The wrapper and the get-context flag are
 * read from the host only in initializeComponentContext, whichever of the attach overloads or
 * getContext reaches it first.
 */
package networkapp.presentation.network.wifiplanning.help.advice.ui;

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

import fr.evlevel.lib.ui.components.advice.ui.AdviceDialogFragment;

public abstract class Hilt_StandbyModeAdviceDialogFragment extends AdviceDialogFragment implements GeneratedComponentManager {
    /**
     * Kept across detach and reattach; onAttach(Activity) compares its activity with each new
     * host.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix;
    /**
     * Monitor used only while creating componentManager.
     */
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Only the first thread to pass both null tests under the lock creates the manager; later
        // calls return through the volatile read without locking.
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
        // With the flag false, a detached fragment reports no context; with it true, the wrapper
        // from the earlier attach is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // The flag comes from the same host context as the wrapper, so both fields reflect the
            // first attach.
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // A later attach, or the other overload running after this one, sees true and skips the
        // component lookup.
        if (!this.injected) {
            this.injected = true;
            // The generated injector declares no members, so there is nothing to inject.
            StandbyModeAdviceDialogFragment_GeneratedInjector injector = (StandbyModeAdviceDialogFragment_GeneratedInjector) generatedComponent();
            StandbyModeAdviceDialogFragment fragment = (StandbyModeAdviceDialogFragment) this;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the cloned inflater's context ties every view inflated from it to this
        // fragment.
        return localInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.componentContext;
        // A mismatch throws; a fragment whose wrapper points at an old activity cannot be attached
        // to a new one.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The generated injector declares no members, so there is nothing to inject.
            StandbyModeAdviceDialogFragment_GeneratedInjector injector = (StandbyModeAdviceDialogFragment_GeneratedInjector) generatedComponent();
            StandbyModeAdviceDialogFragment fragment = (StandbyModeAdviceDialogFragment) this;
        }
    }
}
