/*
 * Base dialog-less screen fragment that gives ServerDisplaySettings a Hilt component on top of
 * BottomBarAppBarFragment. On attach, the host context is wrapped once and the component is looked
 * up once, guarded by the injected flag. getContext and onGetLayoutInflater return wrapped
 * contexts, and getDefaultViewModelProviderFactory sends view model creation through Hilt's
 * fragment factory. generatedComponent creates the component manager lazily and thread-safely.
 */
package networkapp.presentation.home.details.server.display.settings.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import common.presentation.main.ui.BottomBarAppBarFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ServerDisplaySettingsFragment extends BottomBarAppBarFragment implements GeneratedComponentManager {
    /**
     * Host context wrapper, built on the first initializeComponentContext call and kept
     * afterwards.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Volatile so a thread skipping the lock in generatedComponent never sees a half-built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Captured together with the wrapper; when false, getContext returns null after the host
     * context goes away.
     */
    public boolean disableGetContextFix;
    public final Object componentManagerLock = new Object();
    /**
     * Guards the component lookup so it runs once even if both onAttach overloads are called.
     */
    public boolean injected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // The inner null check under the lock keeps two racing threads from each creating a
        // manager.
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
        // A null host context gives null unless the fix is disabled, in which case the earlier
        // wrapper is still handed out.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the inherited default factory, which stays available as its
        // delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // Calls super.getContext directly, since the overridden getContext would re-enter this
            // method.
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // The superclass attach has to finish first, or super.getContext would still be null when
        // the wrapper is built.
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The generated component must implement the injector interface
            ServerDisplaySettingsFragment_GeneratedInjector injector = (ServerDisplaySettingsFragment_GeneratedInjector) generatedComponent();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a wrapper context linked to this fragment instead of the plain
        // inflater context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.componentContext;
        // A wrapper whose activity differs from the one now passed in means the instance is being
        // attached to a second host, and checkState then fails.
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The generated component must implement the injector interface
            ServerDisplaySettingsFragment_GeneratedInjector injector = (ServerDisplaySettingsFragment_GeneratedInjector) generatedComponent();
        }
    }
}
