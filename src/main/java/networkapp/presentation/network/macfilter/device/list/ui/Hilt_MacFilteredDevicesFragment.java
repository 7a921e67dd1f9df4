/*
 * Gives a sticky-button dialog fragment a Hilt component and a context wrapper bound to it, which
 * getContext and onGetLayoutInflater return in place of the raw host context. Both onAttach
 * overloads build the wrapper once through initializeComponentContext, then cast the lazily built
 * component to the injector interface once per instance. The component manager is built under a
 * lock; the other fields are written during attach.
 */
package networkapp.presentation.network.macfilter.device.list.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import common.presentation.common.ui.stickybutton.StickyButtonAppBarDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_MacFilteredDevicesFragment extends StickyButtonAppBarDialogFragment implements GeneratedComponentManager {
    /**
     * Stays false until the wrapper is built, so getContext returns null while no host context
     * exists.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so reads outside the lock see a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Limits the injector cast to one run even when both onAttach overloads fire.
     */
    public boolean injected = false;
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        // The unlocked check skips the lock once the manager exists; the locked check stops two
        // threads that both saw null from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no host context and the fix not disabled, the result is null rather than a wrapper
        // around nothing.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // Later calls reuse the first wrapper, which the check in onAttach(Activity) compares
        // against.
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Called first so super.getContext() already returns the new host when the wrapper is
        // built.
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((MacFilteredDevicesFragment_GeneratedInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Builds a fresh wrapper on each call instead of reusing componentContext, so inflated
        // views get a context bound to this fragment's component.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper viewComponentManager$FragmentContextWrapper = this.componentContext;
        // Passes on first attach, when no wrapper exists; fails if the existing wrapper belongs to
        // a different activity, as for a fragment kept across activity recreation.
        Preconditions.checkState(viewComponentManager$FragmentContextWrapper == null || FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((MacFilteredDevicesFragment_GeneratedInjector) generatedComponent()).getClass();
        }
    }
}
