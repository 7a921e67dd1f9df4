/*
 * Attaches a fragment-scoped component to an app-bar fragment. The host context is wrapped once
 * and cached, and getContext, inflation and the default ViewModel factory all rely on it.
 * componentManager is created lazily under a lock, and the injected flag limits the attach-time
 * component lookup to one run.
 */
package networkapp.presentation.device.info.ui;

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
public abstract class Hilt_DeviceOtherInfoFragment extends BottomBarAppBarFragment implements
    GeneratedComponentManager {
  // Generated Component
  public volatile FragmentComponentManager componentManager;

  /**
   * Object locked while componentManager is first built; the volatile field publishes the manager
   * to other threads.
   */
  public final Object componentManagerLock = new Object();

  public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * Set alongside componentContext; it decides whether getContext may answer with the cached
   * wrapper after detach.
   */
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
    return componentManager.generatedComponent();
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      // The null check means a later attach reuses the first wrapper rather than wrapping the new
      // host.
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Example: after detach, super.getContext() is null. With the fix enabled this returns null;
    // with it disabled it falls through and returns the cached wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cast expects createContextWrapper to yield a FragmentContextWrapper for an inflater too;
    // otherwise it throws ClassCastException.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // Both onAttach overloads reach this block; the flag lets only the first one fetch and cast
    // the component.
    if (!injected) {
      injected = true;
      DeviceOtherInfoFragment_GeneratedInjector injector = (DeviceOtherInfoFragment_GeneratedInjector) generatedComponent();
      DeviceOtherInfoFragment fragment = (DeviceOtherInfoFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Stops a retained instance from being attached to a new activity while it still holds the old
    // wrapper.
    Preconditions.checkState(componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      DeviceOtherInfoFragment_GeneratedInjector injector = (DeviceOtherInfoFragment_GeneratedInjector) generatedComponent();
      DeviceOtherInfoFragment fragment = (DeviceOtherInfoFragment) this;
      injector.getClass();
    }
  }
  public boolean injected = false;

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the inherited factory so ViewModels can be created through the fragment's component,
    // falling back to the inherited one.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
