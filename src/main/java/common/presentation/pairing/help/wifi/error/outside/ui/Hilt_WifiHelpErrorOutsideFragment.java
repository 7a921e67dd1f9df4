/*
 * Provides Hilt wiring for a fragment built on AppBarFragment. generatedComponent builds one
 * FragmentComponentManager on demand with double-checked locking. The attach callbacks first build
 * the context wrapper and then cast the component to this fragment's injector one time. The
 * wrapper then serves getContext and the cloned inflater, and the view-model factory delegates to
 * the superclass factory through Hilt.
 */
package common.presentation.pairing.help.wifi.error.outside.ui;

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

public abstract class Hilt_WifiHelpErrorOutsideFragment extends AppBarFragment
    implements GeneratedComponentManager {
  /**
   * Declared volatile because generatedComponent reads it outside the lock.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Starts false and is only ever set, never cleared, so a fragment instance asks for its
   * component once.
   */
  public boolean injected = false;

  public ViewComponentManager.FragmentContextWrapper componentContext;

  public boolean disableGetContextFix;

  @Override
  public final Object generatedComponent() {
    // The unlocked check lets every call after the first skip synchronization.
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
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // Builds the wrapper lazily if getContext is called before onAttach while a base context
    // already exists.
    initializeComponentContext();
    return componentContext;
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = componentContext;
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Runs after the retention check, so that check sees only a wrapper from an earlier attach.
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // The component must implement this fragment's injector; there are no members to inject.
      WifiHelpErrorOutsideFragment_GeneratedInjector injector =
          (WifiHelpErrorOutsideFragment_GeneratedInjector) generatedComponent();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Unlike the Activity overload, this path does no activity check before building the wrapper.
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // The component must implement this fragment's injector; there are no members to inject.
      WifiHelpErrorOutsideFragment_GeneratedInjector injector =
          (WifiHelpErrorOutsideFragment_GeneratedInjector) generatedComponent();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Keeps the superclass factory as the delegate inside Hilt's fragment factory.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
