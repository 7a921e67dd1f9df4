/*
 * Attaches BoxDiscoveredFragment to Hilt. On first attach it builds a context wrapper bound to
 * this fragment and lazily creates the fragment's component manager. It then injects the
 * subclass's members through the BoxDiscoveredFragment_GeneratedInjector entry point. getContext
 * and onGetLayoutInflater hand out wrapped contexts so that lookups and inflated views reach the
 * fragment's component, and view models are created through Hilt's factory. The wrapper is cached
 * and never cleared, so an instance must stay with one activity, which the Activity overload of
 * onAttach checks.
 */
package common.presentation.pairing.boxdiscovery.discovered.ui;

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

public abstract class Hilt_BoxDiscoveredFragment extends AppBarFragment implements GeneratedComponentManager {
  /**
   * Built once by initializeComponentContext and returned by getContext from then on.
   */
  public ViewComponentManager.FragmentContextWrapper componentContext;

  public final Object componentManagerLock = new Object() ;

  /**
   * Volatile so that the unlocked null check in generatedComponent sees a fully constructed
   * manager once another thread has assigned it.
   */
  public volatile FragmentComponentManager componentManager;

  public boolean disableGetContextFix;

  public boolean injected = false;

  Hilt_BoxDiscoveredFragment() {
  }

  @Override
  public final Object generatedComponent() {
    // The outer check avoids taking the lock once the manager exists, and the inner check stops
    // two racing threads from each creating one.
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
    // Before the first attach the flag is still false, so null is returned. After detach, null is
    // returned as well unless the flag read at first attach disabled this behaviour, in which case
    // the cached wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps the inflater's own context afresh rather than reusing componentContext.
    return layoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // The flag limits injection to a single pass, even if both onAttach overloads run during the
    // same attach.
    if (!injected) {
      injected = true;
      ((BoxDiscoveredFragment_GeneratedInjector) generatedComponent()).injectBoxDiscoveredFragment((BoxDiscoveredFragment) this);
    }
  }

  @Override
  @SuppressWarnings("deprecation")
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
    // Throws IllegalStateException when a wrapper already exists for a different activity, because
    // the wrapper is never rebuilt for a new host.
    Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((BoxDiscoveredFragment_GeneratedInjector) generatedComponent()).injectBoxDiscoveredFragment((BoxDiscoveredFragment) this);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory receives the superclass factory as its fallback delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Does work only while componentContext is null, so the wrapper and the flag are both fixed by
   * the first call. The attach paths make that call after super.onAttach, once super.getContext()
   * returns the host context.
   */
  public final void initializeComponentContext() {
    if (componentContext == null ) {
      Context onAttachContext = super.getContext();
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onAttachContext, this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
