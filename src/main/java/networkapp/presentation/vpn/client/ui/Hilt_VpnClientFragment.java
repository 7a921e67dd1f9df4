/*
 * Wires an app-bar fragment to a per-fragment dependency component and routes its context, layout
 * inflater and default ViewModel factory through it. The component manager is made lazily with
 * double-checked locking. During attach the host context is wrapped a single time and the
 * injection step runs once. A later attach to a different activity is rejected by a state check.
 */
package networkapp.presentation.vpn.client.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import common.presentation.common.ui.AppBarFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_VpnClientFragment extends AppBarFragment implements GeneratedComponentManager {
  /**
   * Set once from the base context and kept for the fragment's lifetime in the code shown.
   */
  public FragmentContextWrapper componentContext;

  public boolean disableGetContextFix;

  public volatile FragmentComponentManager componentManager;

  /**
   * Guards only the creation of the component manager.
   */
  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // The unlocked fast path skips synchronization once the manager exists.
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
  public final Context getContext() {
    // Example: with no base context and the flag still false, the caller gets null; with a wrapper
    // already built and the flag true, the wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The fragment factory sits in front of the superclass default and receives it as its
    // fallback.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Captured alongside the wrapper, so getContext's null check uses the setting in effect when
      // the wrapper was built.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Builds the wrapper immediately, so getContext returns it for the rest of the fragment's
    // life.
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // The injector declares no members; the casts only check the component and fragment types.
      VpnClientFragment_GeneratedInjector injector = (VpnClientFragment_GeneratedInjector) generatedComponent();
      VpnClientFragment fragment = (VpnClientFragment) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call clones the inflater returned by the superclass with a fresh wrapper around it.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Rejects a reattachment to a different activity than the one the component context wraps.
  @Override
  @SuppressWarnings("deprecation")
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper componentContext = this.componentContext;
    // Fails when the wrapper was made for one activity and the fragment is now attached to
    // another.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    // Skipped if the Context overload already injected.
    if (!injected) {
      injected = true;
      VpnClientFragment_GeneratedInjector injector = (VpnClientFragment_GeneratedInjector) generatedComponent();
      VpnClientFragment fragment = (VpnClientFragment) this;
    }
  }
}
