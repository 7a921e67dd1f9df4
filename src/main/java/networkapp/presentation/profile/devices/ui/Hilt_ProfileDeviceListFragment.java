/*
 * Base for the profile device list fragment that hooks it into Hilt: one FragmentComponentManager
 * per instance, built on demand, and one FragmentContextWrapper built on first attach from the
 * host context. The overridden getContext, getDefaultViewModelProviderFactory and
 * onGetLayoutInflater all route through that component, and both onAttach overloads run the same
 * one-time component and type check. Callers must attach before expecting a non-null context from
 * getContext.
 */
package networkapp.presentation.profile.devices.ui;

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

public abstract class Hilt_ProfileDeviceListFragment extends BottomBarAppBarFragment implements
    GeneratedComponentManager {
  public volatile FragmentComponentManager componentManager;

  /**
   * Lock object for building componentManager; final so every thread synchronizes on the same
   * monitor.
   */
  public final Object componentManagerLock = new Object();

  public ViewComponentManager.FragmentContextWrapper componentContext;

  public boolean disableGetContextFix;

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Fast path without locking once the manager exists; the repeated null test inside the lock
    // keeps a race from creating two managers.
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
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read from the host context at the same moment the wrapper is built, so the flag only takes
      // effect after the first initialization.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      // Set before the checks so a later attach through either overload does not repeat them.
      injected = true;
      // No members to inject; the casts check the component and the fragment type.
      ProfileDeviceListFragment_GeneratedInjector injector =
          (ProfileDeviceListFragment_GeneratedInjector) this.generatedComponent();
      ProfileDeviceListFragment profileDeviceListFragment = ((ProfileDeviceListFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps and clones the inflater anew, unlike the context wrapper, which is cached.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Older onAttach overload taking an {@link Activity}. Fails if the fragment is attached again to a
   * different activity.
   */
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
    // Fails when a second attach targets another activity, since the cached wrapper would still
    // point at the old one.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // No members to inject; the casts check the component and the fragment type.
      ProfileDeviceListFragment_GeneratedInjector injector =
          (ProfileDeviceListFragment_GeneratedInjector) this.generatedComponent();
      ProfileDeviceListFragment profileDeviceListFragment = ((ProfileDeviceListFragment) this);
    }
  }
}
