/*
 * Adds Hilt injection to the rates fragment on top of AppBarFragment. On attach it builds a
 * context wrapper tied to this fragment, then injects once through the component that
 * generatedComponent creates lazily. getContext and the layout inflater both hand out that
 * wrapper, so lookups resolve through the fragment's component.
 */
package networkapp.presentation.home.rate.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import common.presentation.common.ui.AppBarFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_MaxRatesFragment extends AppBarFragment implements GeneratedComponentManager {
  /**
   * Set on the first initializeComponentContext and never cleared, so later attaches reuse the
   * same wrapper; onAttach(Activity) relies on this to detect a new host.
   */
  public ViewComponentManager.FragmentContextWrapper componentContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean disableGetContextFix;

  public boolean injected = false;

  @CallSuper
  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // Both onAttach overloads can run for one attach; this flag, set before the injector call,
    // keeps injection to a single pass.
    if (!injected) {
      injected = true;
      MaxRatesFragment_GeneratedInjector injector = (MaxRatesFragment_GeneratedInjector) generatedComponent();
      MaxRatesFragment fragment = (MaxRatesFragment) this;
      injector.injectMaxRatesFragment();
    }
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Mirrors the detached state: with no host context the fragment reports null, unless the fix
    // flag read when the wrapper was made is set.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
    // Throws IllegalStateException when a wrapper already exists for another activity, such as a
    // fragment kept across recreation and attached to a new activity instance.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      MaxRatesFragment_GeneratedInjector injector = (MaxRatesFragment_GeneratedInjector) generatedComponent();
      MaxRatesFragment fragment = (MaxRatesFragment) this;
      injector.injectMaxRatesFragment();
    }
  }

  @Override
  @NonNull
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries the Hilt wrapper, so views inflated for this fragment can reach
    // its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked creation: the volatile read skips the lock once the manager is set, and the
    // inner check stops two threads from both building one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @NonNull
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
