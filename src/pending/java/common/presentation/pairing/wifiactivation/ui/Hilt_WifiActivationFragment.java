/*
 * Adds Hilt injection to a fragment built on AppBarFragment. On attach it wraps the host context
 * in a fragment context wrapper and then injects through the component of a lazily created
 * FragmentComponentManager. getContext and onGetLayoutInflater hand out that wrapper, so views
 * inflated for the fragment see its component. initializeComponentContext runs before inject in
 * both attach paths, and the wrapper is made once per instance.
 */
package common.presentation.pairing.wifiactivation.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import common.presentation.common.ui.AppBarFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_WifiActivationFragment extends AppBarFragment implements GeneratedComponentManager {
    public ViewComponentManager$FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * Both onAttach overloads call this, so the flag, set before injecting, limits injection to
     * once per instance.
     */
    public void inject() {
        if (injected) {
            return;
        }
        injected = true;
        ((WifiActivationFragment_GeneratedInjector) this.generatedComponent()).injectWifiActivationFragment();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field means only one FragmentComponentManager is
        // created even if threads race, and the lock is skipped once it exists.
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
    public Context getContext() {
        // While detached this returns null, unless the fix flag was set at attach; then the
        // wrapper built at that time is still returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater into a wrapper context lets views inflated for this fragment
        // resolve the fragment's component.
        return onGetLayoutInflater.cloneInContext((Context) new ViewComponentManager$FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(final Activity activity) {
        // Sets Fragment's mCalled flag directly instead of calling super, so Fragment's check that
        // the callback reached super still passes.
        this.mCalled = true;
        final ViewComponentManager$FragmentContextWrapper componentContext = this.componentContext;
        // A wrapper left from an earlier attach must belong to the same activity; a different
        // activity throws IllegalStateException with this message.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity((Context) componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory is passed to Hilt's fragment factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
