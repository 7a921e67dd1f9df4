/*
 * Connects PortForwardFragment, an app-bar fragment, to Hilt. generatedComponent lazily creates a
 * FragmentComponentManager, using double-checked locking over componentManagerLock. Attaching
 * builds a context wrapper once and casts the component to PortForwardFragment_GeneratedInjector a
 * single time. getContext and onGetLayoutInflater expose that wrapper, and ViewModel creation goes
 * through Hilt's fragment factory.
 */
package networkapp.presentation.network.lan.port.settings.ui;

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

public abstract class Hilt_PortForwardFragment extends AppBarFragment implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Written only inside the lock; volatile makes the first unlocked read trustworthy once it is
     * non-null.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Threads that race through the check all end up with the same manager instance, so the
        // component is shared.
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only while the framework has no context and the fix flag is false, which is
        // its default before initialization.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // The null check makes this idempotent: the wrapper and the flag reflect only the context
        // seen on the first call.
        if (componentContext == null) {
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Nothing here resets injected, so a re-attached instance skips the lookup.
        if (!this.injected) {
            this.injected = true;
            // The injector declares no members, so only the component lookup remains
            PortForwardFragment_GeneratedInjector injector = (PortForwardFragment_GeneratedInjector) generatedComponent();
            PortForwardFragment fragment = (PortForwardFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Wraps the inflater itself, so inflated views resolve their context through the
        // fragment's component.
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * The framework's onAttach runs first.
     */
    @Override
    public final void onAttach(Activity activity) {
        // Defaults to true so the first attach, when no wrapper exists yet, passes the check.
        boolean sameActivity = true;
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentContext;
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        // Fails when a retained fragment is attached to a new activity, because its wrapper still
        // resolves to the old one.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            PortForwardFragment_GeneratedInjector injector = (PortForwardFragment_GeneratedInjector) generatedComponent();
            PortForwardFragment fragment = (PortForwardFragment) this;
            injector.getClass();
        }
    }
}
