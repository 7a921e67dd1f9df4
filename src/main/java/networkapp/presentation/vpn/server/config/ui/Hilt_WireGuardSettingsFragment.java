/*
 * Wires a dialog fragment into dependency injection: a lazily built component, a wrapped context,
 * a wrapped inflater and a view-model factory routed through that component. Each onAttach builds
 * the context wrapper before calling inject, which casts the component to this fragment's injector
 * type once per instance. getContext and onGetLayoutInflater hand out wrapped contexts, so the
 * fragment and the views it inflates resolve against one component.
 */
package networkapp.presentation.vpn.server.config.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider.Factory;

import common.presentation.common.ui.stickybutton.StickyButtonAppBarDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_WireGuardSettingsFragment extends StickyButtonAppBarDialogFragment implements GeneratedComponentManager<Object> {
  public FragmentContextWrapper componentContext;

  public boolean disableGetContextFix;

  /**
   * Volatile so the double-checked creation in generatedComponent publishes a fully built manager
   * to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @NonNull
  @Override
  public final Object generatedComponent() {
    // The outer check skips the lock once the manager exists; the inner one stops two threads from
    // each building a manager.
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
  @Nullable
  public final Context getContext() {
    // Before attach, or after detach while the fix is enabled, this returns null like a plain
    // fragment; with the fix disabled the cached wrapper is still returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read from the base context only on this first build, so later attaches do not change it.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @NonNull
  public final Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // Reattaching to a different activity fails here, because the cached wrapper would still point
    // at the first one.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  protected void inject() {
    if (!injected) {
      // Set before the cast, so a failing cast is not retried and repeat attach calls skip this
      // block.
      injected = true;
      // The injector declares no members; only the component type is checked.
      WireGuardSettingsFragment_GeneratedInjector injector = (WireGuardSettingsFragment_GeneratedInjector) generatedComponent();
    }
  }
}
