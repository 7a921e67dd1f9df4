/*
 * Gives an app-bar fragment its own Hilt fragment component, created on first request and shared
 * by every later call. On attach it wraps the host context, then fetches the component a single
 * time and casts it to the injector type. It overrides getContext and the layout inflater so
 * callers and inflated views see the wrapper rather than the plain host context. It also swaps in
 * Hilt's view model factory.
 */
package networkapp.presentation.home.details.server.firmware.history.ui;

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

public abstract class Hilt_FirmwareHistoryFragment extends AppBarFragment implements GeneratedComponentManager {
  /**
   * Volatile publication lets generatedComponent skip the lock once a manager exists without
   * exposing a half-built object.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Shared by both onAttach overloads so the component is fetched and cast only on the first
   * attach.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      // Only the first caller through the lock creates the manager; the repeated null test catches
      // a thread that lost the race.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Created once in initializeComponentContext and kept for the fragment's lifetime; nothing
   * resets it.
   */
  public ViewComponentManager.FragmentContextWrapper componentContext;

  public boolean disableGetContextFix;

  @Override
  public final Context getContext() {
    // Null is returned only while the fragment has no host context and the fix is enabled;
    // otherwise the wrapper is built if needed and returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wrapping the inflater's context means views inflated here can find the fragment component
    // through their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Captured before initialization so a retained fragment re-attached to a different activity
    // fails checkState instead of silently keeping the old wrapper.
    ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // The injector declares no members, so only the component and fragment types are checked.
      FirmwareHistoryFragment_GeneratedInjector injector = (FirmwareHistoryFragment_GeneratedInjector) generatedComponent();
      FirmwareHistoryFragment fragment = (FirmwareHistoryFragment) this;
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // The injector declares no members, so only the component and fragment types are checked.
      FirmwareHistoryFragment_GeneratedInjector injector = (FirmwareHistoryFragment_GeneratedInjector) generatedComponent();
      FirmwareHistoryFragment fragment = (FirmwareHistoryFragment) this;
    }
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      // Reads the base context through super; calling the overridden getContext() here would
      // re-enter this method and recurse.
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Delegates to the superclass factory for view models outside Hilt.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
