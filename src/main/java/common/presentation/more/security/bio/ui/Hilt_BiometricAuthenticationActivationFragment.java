/*
 * Supplies Hilt injection for a dialog fragment with an app bar. Attaching wraps the host context
 * in a FragmentContextWrapper and then, one time only, asks the fragment's component to inject the
 * concrete BiometricAuthenticationActivationFragment. The component manager behind that call is
 * built lazily with double-checked locking. Afterwards getContext and the layout inflater expose
 * the wrapped context, and ViewModels are created through Hilt's fragment factory, so injected
 * fields are ready before onAttach returns to subclasses.
 */
package common.presentation.more.security.bio.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import common.presentation.common.ui.AppBarDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_BiometricAuthenticationActivationFragment extends AppBarDialogFragment implements GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Volatile because it is first tested without the lock; this ensures a fully constructed
     * manager is published.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean disableGetContextFix;
    /**
     * Ensures injection runs a single time even when both onAttach overloads run for one attach.
     */
    public boolean injected = false;

    public final void initializeComponentContext() {
        // Built on the first attach only; later attaches reuse it, so onAttach(Activity) checks
        // that the activity is unchanged.
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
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
        // Null while detached, unless the fix is disabled, in which case the wrapper retained from
        // an earlier attach is returned.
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

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // The downcast requires this class to be extended only by
        // BiometricAuthenticationActivationFragment; any other subclass would throw
        // ClassCastException here.
        if (!this.injected) {
            this.injected = true;
            ((BiometricAuthenticationActivationFragment_GeneratedInjector) generatedComponent()).injectBiometricAuthenticationActivationFragment((BiometricAuthenticationActivationFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater passes the wrapped context to inflated views, so their Hilt lookups
        // reach this fragment's component.
        return result.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentContext;
        // An existing wrapper must belong to this same activity, otherwise IllegalStateException
        // is thrown instead of reusing a stale context.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // The same one-time injection as in onAttach(Context); whichever overload runs first
        // performs it.
        if (!this.injected) {
            this.injected = true;
            ((BiometricAuthenticationActivationFragment_GeneratedInjector) generatedComponent()).injectBiometricAuthenticationActivationFragment((BiometricAuthenticationActivationFragment) this);
        }
    }
}
