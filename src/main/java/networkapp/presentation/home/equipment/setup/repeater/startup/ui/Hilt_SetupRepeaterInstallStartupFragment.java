/*
 * Adds Hilt support to a fragment built on AppBarFragment and injects members into
 * SetupRepeaterInstallStartupFragment when it attaches. Attach first lets super set the base
 * context, then wraps it in a component context, then asks the lazily built fragment component to
 * inject this instance. getContext and the layout inflater hand out that wrapper, and the default
 * view-model factory goes through Hilt. The injected flag keeps injection to one run per instance.
 */
package networkapp.presentation.home.equipment.setup.repeater.startup.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import common.presentation.common.ui.AppBarFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SetupRepeaterInstallStartupFragment extends AppBarFragment implements GeneratedComponentManager
{
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Volatile, so a manager published inside the lock is seen complete by threads reading it
     * outside the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix;
    /**
     * Guards the inject call: once set, neither onAttach overload injects again.
     */
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * Creates the manager lazily under componentManagerLock, with a second null check inside the
     * lock, so only one exists per fragment.
     */
    @Override
    public final Object generatedComponent() {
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
        // Without a base context this returns null unless the flag set during wrapper creation
        // disables that; otherwise it returns the wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * A no-op after the first successful call; the base context must already be present.
     */
    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        if (!this.injected) {
            // Set before the component call, so a repeated attach skips injection; the cast to
            // SetupRepeaterInstallStartupFragment requires this instance to be of that subclass.
            this.injected = true;
            ((SetupRepeaterInstallStartupFragment_GeneratedInjector)this.generatedComponent()).injectSetupRepeaterInstallStartupFragment((SetupRepeaterInstallStartupFragment)this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views receive a context wrapper bound to this fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
        boolean b = false;
        // True on the first attach, with no wrapper yet, or when the wrapper's activity is the
        // same activity being attached.
        if (componentContext == null || FragmentComponentManager.findActivity((Context)componentContext) == activity) {
            b = true;
        }
        Preconditions.checkState(b, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((SetupRepeaterInstallStartupFragment_GeneratedInjector)this.generatedComponent()).injectSetupRepeaterInstallStartupFragment((SetupRepeaterInstallStartupFragment)this);
        }
    }
}
