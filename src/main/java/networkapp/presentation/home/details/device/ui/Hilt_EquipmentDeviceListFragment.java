/*
 * Base class for EquipmentDeviceListFragment that adds dependency injection to a
 * BottomBarAppBarFragment. Attaching wraps the host context in a FragmentContextWrapper. It also
 * lazily creates a single FragmentComponentManager and performs the injector cast once. That
 * wrapper is what getContext returns and what inflated views receive, while the default ViewModel
 * factory is passed through DefaultViewModelFactories.
 */
package networkapp.presentation.home.details.device.ui;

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

public abstract class Hilt_EquipmentDeviceListFragment extends BottomBarAppBarFragment
    implements GeneratedComponentManager {
  /**
   * Wrapper around the host context, built lazily by initializeComponentContext and cached for the
   * fragment's lifetime.
   */
  public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * Volatile so a manager written under the lock is fully visible to threads reading it without
   * the lock.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Shared lock guarding creation of the manager.
   */
  public final Object componentManagerLock = new Object();

  /**
   * Turns true before the injection step, so repeated onAttach calls skip it.
   */
  public boolean injected = false;

  /**
   * Captured from the host context alongside the wrapper; when true, getContext returns the cached
   * wrapper even after detach.
   */
  public boolean disableGetContextFix;

  @Override
  public final void onAttach(Context context) {
    // The base attach must run first; otherwise super.getContext() is still null when the wrapper
    // is built.
    super.onAttach(context);
    initializeComponentContext();
    // A component that does not implement the injector interface makes this cast throw
    // ClassCastException.
    if (!injected) {
      injected = true;
      // The entry point declares no members to inject.
      EquipmentDeviceListFragment_GeneratedInjector injector = (EquipmentDeviceListFragment_GeneratedInjector) generatedComponent();
      EquipmentDeviceListFragment fragment = (EquipmentDeviceListFragment) this;
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
    // Passes when no wrapper exists yet or its activity is this one; a wrapper tied to another
    // activity fails with the given message.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      EquipmentDeviceListFragment_GeneratedInjector injector = (EquipmentDeviceListFragment_GeneratedInjector) generatedComponent();
      EquipmentDeviceListFragment fragment = (EquipmentDeviceListFragment) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a fragment-bound wrapper, so inflated views use that wrapper as
    // their context.
    return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  public final void initializeComponentContext() {
    // Only the first call builds the wrapper and reads the flag; later calls leave both unchanged.
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Unless the flag is set, a fragment whose base context is null returns null rather than the
    // cached wrapper.
    if (!disableGetContextFix && super.getContext() == null) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The base factory is passed, together with this fragment, to DefaultViewModelFactories, and
    // its result becomes the default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // First check avoids locking once the manager exists; the second, under the lock, keeps two
    // racing threads from both creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    // The component comes from the single manager created above.
    return componentManager.generatedComponent();
  }
}
