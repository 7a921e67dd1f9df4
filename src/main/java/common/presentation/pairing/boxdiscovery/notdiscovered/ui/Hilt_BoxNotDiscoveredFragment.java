/*
 * Connects BoxNotDiscoveredFragment to Hilt's fragment component. The first attach creates a
 * context wrapper that refers to this fragment, builds the component manager lazily, and casts the
 * component to BoxNotDiscoveredFragment_GeneratedInjector, which declares nothing to inject.
 * getContext returns that cached wrapper, onGetLayoutInflater clones the inflater into a new
 * wrapper, and the view-model factory goes through Hilt. The wrapper is kept for the life of the
 * instance, so attaching to a second activity throws in the Activity overload of onAttach.
 */
package common.presentation.pairing.boxdiscovery.notdiscovered.ui;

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

public abstract class Hilt_BoxNotDiscoveredFragment extends AppBarFragment implements GeneratedComponentManager {
  /**
   * Stays null until the first attach or getContext call, then keeps its first value.
   */
  public ViewComponentManager.FragmentContextWrapper componentContext;

  public final Object componentManagerLock = new Object() ;

  /**
   * Read without the lock on the fast path, so it is volatile to make a manager assigned under
   * componentManagerLock visible to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public boolean disableGetContextFix;

  public boolean injected = false;

  Hilt_BoxNotDiscoveredFragment() {
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked creation: after the first assignment every later call skips synchronization
    // entirely.
    if (componentManager == null ) {
      synchronized (componentManagerLock) {
        if (componentManager == null ) {
          componentManager = new FragmentComponentManager(this) ;
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // The flag defaults to false, so before any attach, and after detach when the fix is enabled,
    // the method returns null rather than a wrapper. Only a disabled fix lets the cached wrapper
    // outlive detach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater's context, not componentContext, and does so on every call.
    return layoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // Guarded by the flag, so whichever onAttach overload runs first does the component work, and
    // the other skips it.
    if (!injected) {
      // The flag is set before the component is built, so if building or casting throws, a later
      // attach will not retry.
      injected = true;
      // The entry point declares no members to inject.
      BoxNotDiscoveredFragment_GeneratedInjector injector = (BoxNotDiscoveredFragment_GeneratedInjector) generatedComponent();
      BoxNotDiscoveredFragment fragment = (BoxNotDiscoveredFragment) this;
      injector.getClass();
    }
  }

  @Override
  @SuppressWarnings("deprecation")
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
    // Fails with IllegalStateException when a wrapper from an earlier attach points to another
    // activity. The first attach passes because the wrapper is still null.
    Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    // Same one-time guard as in the Context overload.
    if (!injected) {
      injected = true;
      BoxNotDiscoveredFragment_GeneratedInjector injector = (BoxNotDiscoveredFragment_GeneratedInjector) generatedComponent();
      BoxNotDiscoveredFragment fragment = (BoxNotDiscoveredFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory as Hilt's delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * The null check makes every call after the first do nothing, which is why getContext can call
   * it repeatedly.
   */
  public final void initializeComponentContext() {
    if (componentContext == null ) {
      Context onAttachContext = super.getContext();
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onAttachContext, this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
