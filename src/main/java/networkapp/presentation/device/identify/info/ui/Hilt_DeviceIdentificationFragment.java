/*
 * Equips an app-bar fragment with a fragment-scoped component and a context wrapper built from its
 * host. initializeComponentContext caches the wrapper once, and getContext returns it.
 * onGetLayoutInflater and getDefaultViewModelProviderFactory hand the component to inflated views
 * and ViewModels. Both onAttach overloads prepare the wrapper and, guarded by the injected flag,
 * look up the component once.
 */
package networkapp.presentation.device.identify.info.ui;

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

/**
 * A class extending {@link BottomBarAppBarFragment} with an injected type.
 */
public abstract class Hilt_DeviceIdentificationFragment extends BottomBarAppBarFragment implements
    GeneratedComponentManager {
  // Generated Component
  public volatile FragmentComponentManager componentManager;

  /**
   * Guards creation of componentManager so that only one manager is ever assigned.
   */
  public final Object componentManagerLock = new Object();

  public ViewComponentManager.FragmentContextWrapper componentContext;

  public boolean disableGetContextFix;

  // Lazily creates the component manager with double-checked locking.
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    // Reaches the component through the single shared manager.
    return componentManager.generatedComponent();
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      // createContextWrapper must return a FragmentContextWrapper, or this cast throws
      // ClassCastException.
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Both conditions are needed: a null host context returns null only while the fix stays
    // enabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning keeps the parent inflater's settings while swapping in a component-aware context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // The casts require the component to implement the injector interface and this object to be
      // a DeviceIdentificationFragment; either mismatch throws ClassCastException.
      DeviceIdentificationFragment_GeneratedInjector injector = (DeviceIdentificationFragment_GeneratedInjector) generatedComponent();
      DeviceIdentificationFragment fragment = (DeviceIdentificationFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Because componentContext is built once and kept, an attach to an activity other than the one
    // it wraps fails here.
    Preconditions.checkState(componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      DeviceIdentificationFragment_GeneratedInjector injector = (DeviceIdentificationFragment_GeneratedInjector) generatedComponent();
      DeviceIdentificationFragment fragment = (DeviceIdentificationFragment) this;
      injector.getClass();
    }
  }
  /**
   * Starts false for each instance; once set it is never cleared, so a re-attached instance skips
   * the lookup.
   */
  public boolean injected = false;

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
