/*
 * Hooks the fragment into Hilt's dependency injection. On first attach it wraps the host context
 * in a component-aware wrapper, builds the fragment component through a lazily created manager,
 * and marks the fragment injected. After that, getContext, the layout inflater and the default
 * ViewModel factory all go through that wrapper or component. The wrapper, the manager and the
 * flag are each set once per instance and never cleared here.
 */
package networkapp.presentation.vpn.server.user.configure.keepalive.ui;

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

public abstract class Hilt_WireGuardKeepAliveFragment extends AppBarFragment implements GeneratedComponentManager {
  // Lazily initialized in getContext or onAttach.
  public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * Created at most once by the double-checked lock in generatedComponent; volatile makes the
   * fully built manager visible to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean disableGetContextFix;

  /**
   * Set before the component is resolved, so when both onAttach overloads run during one attach,
   * the injection step happens only once.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock so that two threads racing past the first check cannot each
        // create a manager.
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Not attached yet: report no context unless the get-context fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that view models can be created with dependencies supplied by
    // Hilt.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext =
          (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read together with the wrapper. After detach, when super.getContext() is null, true keeps
      // getContext returning the cached wrapper and false makes it return null.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // The generated injector declares no members; resolving it builds the component.
      WireGuardKeepAliveFragment_GeneratedInjector injector =
          (WireGuardKeepAliveFragment_GeneratedInjector) generatedComponent();
      WireGuardKeepAliveFragment fragment = (WireGuardKeepAliveFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a fragment-bound wrapper lets views inflated for this fragment
    // reach its component.
    return localInflater.cloneInContext(
        (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
    // The cached wrapper is never rebuilt, so attaching to an activity other than the one it wraps
    // fails here instead of injecting from a stale component.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // The generated injector declares no members; resolving it builds the component.
      WireGuardKeepAliveFragment_GeneratedInjector injector =
          (WireGuardKeepAliveFragment_GeneratedInjector) generatedComponent();
      WireGuardKeepAliveFragment fragment = (WireGuardKeepAliveFragment) this;
      injector.getClass();
    }
  }
}
