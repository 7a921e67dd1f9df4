/*
 * Connects an app-bar dialog fragment to Hilt dependency injection. Each onAttach overload first
 * builds the component context wrapper through initializeComponentContext and then calls inject.
 * inject resolves the component from generatedComponent on the first call only. That wrapper is
 * what getContext returns and what the layout inflater is cloned around, and ViewModels come from
 * Hilt's factory.
 */
package networkapp.presentation.network.wifiactivation.ui;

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

public abstract class Hilt_WifiBoxActivationFragment extends AppBarDialogFragment implements GeneratedComponentManager {
    public Hilt_WifiBoxActivationFragment() {
        super();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
        // The wrapper is kept after detach, so re-attaching to a different activity fails this
        // check with the message below.
        Preconditions.checkState(componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Order matters: the wrapper is set up before the component is requested.
        inject();
    }

    @Override
    public final Object generatedComponent() {
        // Creates the FragmentComponentManager once. The lock with a second null check stops
        // concurrent first calls from building two.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Puts Hilt's factory in front of the default one, which handles ViewModels that Hilt does
        // not provide.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // Idempotent: once the wrapper exists, neither it nor the flag is recomputed.
        if (componentContext == null) {
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());

        }
    }

    @Override
    public Context getContext() {
        // Null while detached unless the fix is disabled, in which case the wrapper from the last
        // attach is still returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    /**
     * Both onAttach overloads call this, and AndroidX can run both for one attach, so the flag
     * limits the lookup to the first call.
     */
    public void inject() {
        if (!injected) {
          injected = true;
          // The injector has no members; resolving it only makes sure the component exists.
          WifiBoxActivationFragment_GeneratedInjector injector =  ((WifiBoxActivationFragment_GeneratedInjector) this.generatedComponent());
      }
    }

    /**
     * Same sequence as the Activity overload, but without the activity check.
     */
    @Override 
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Cloning the inflater around a wrapped context lets views inflated here reach this
      // fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Volatile so that threads that skip the lock see a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Flips to true on the first inject call and never resets.
     */
    public boolean injected = false;

    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;
}
