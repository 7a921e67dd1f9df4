/*
 * Adds Hilt support to the diagnostic detail fragment on top of AppBarFragment. Attaching sets up,
 * once per instance, a context wrapper and a lazily built FragmentComponentManager, then fetches
 * the component as the injector type. getContext and the layout inflater then hand out that
 * wrapper instead of the host context.
 */
package networkapp.presentation.network.diagnostic.wifi.result.details.ui;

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

/**
 * The casts in onAttach require every instance to be a DiagnosticDetailFragment, else
 * ClassCastException.
 */
public abstract class Hilt_DiagnosticDetailFragment extends AppBarFragment implements GeneratedComponentManager<Object> {

  public ViewComponentManager.FragmentContextWrapper componentContext;
  /**
   * Volatile so the double-checked creation in generatedComponent publishes a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  /**
   * When true, getContext keeps returning the cached wrapper after the host context has gone null.
   */
  public boolean disableGetContextFix;
  public boolean injected = false;

  @Override
  public final Context getContext() {
    // Before any attach this flag is still false, so an unhosted fragment yields null, not a
    // wrapper around null.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      // Uses super.getContext because this.getContext calls back into this method and would
      // recurse.
      componentContext = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // The second null check inside the lock stops two threads from each creating a manager.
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
  @Deprecated
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.componentContext;
    // Throws IllegalStateException if a wrapper already exists for another activity, e.g. attached
    // to activity A, detached, then attached to B.
    Preconditions.checkState(
        fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    initializeComponentContext();
    if (!injected) {
      // Set before the lookup, so a later attach through either overload skips it.
      injected = true;
      DiagnosticDetailFragment_GeneratedInjector injector = (DiagnosticDetailFragment_GeneratedInjector) generatedComponent();
      DiagnosticDetailFragment fragment = (DiagnosticDetailFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      DiagnosticDetailFragment_GeneratedInjector injector = (DiagnosticDetailFragment_GeneratedInjector) generatedComponent();
      DiagnosticDetailFragment fragment = (DiagnosticDetailFragment) this;
      injector.getClass();
    }
  }
}
