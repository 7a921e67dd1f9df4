/*
 * Adds Hilt wiring to MainBoxTypeSelectionFragment on top of BoxTypeSelectionFragment. The first
 * attach builds a context wrapper tied to this fragment, creates the component manager on demand,
 * and casts the component to MainBoxTypeSelectionFragment_GeneratedInjector, which has nothing to
 * inject. Context requests receive the cached wrapper, inflation clones the inflater into a new
 * wrapper, and the view-model factory is delegated through Hilt. Because the cached wrapper
 * outlives detach, an instance cannot be reattached to another activity without the Activity
 * overload of onAttach throwing.
 */
package common.presentation.pairing.boxtype.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_MainBoxTypeSelectionFragment extends BoxTypeSelectionFragment implements GeneratedComponentManager {
  /**
   * Assigned once, on the first call to initializeComponentContext.
   */
  public ViewComponentManager.FragmentContextWrapper componentContext;

  public final Object componentManagerLock = new Object() ;

  /**
   * Volatile together with componentManagerLock, so that concurrent first calls end up sharing one
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  public boolean disableGetContextFix;

  public boolean injected = false;

  Hilt_MainBoxTypeSelectionFragment() {
  }

  @Override
  public final Object generatedComponent() {
    // The unsynchronized check returns quickly once the manager is set, and the synchronized check
    // resolves races during first creation.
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
    // Before any attach the flag is still false, so null comes back. After detach, null also comes
    // back unless the first attach found the fix disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // A fresh wrapper around the inflater's context is built per call, independent of
    // componentContext.
    return layoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // Guarded by a flag shared with the Activity overload, so the component is obtained and cast
    // only once.
    if (!injected) {
      injected = true;
      // The entry point declares no members to inject.
      MainBoxTypeSelectionFragment_GeneratedInjector injector = (MainBoxTypeSelectionFragment_GeneratedInjector) generatedComponent();
      MainBoxTypeSelectionFragment fragment = (MainBoxTypeSelectionFragment) this;
      injector.getClass();
    }
  }

  @Override
  @SuppressWarnings("deprecation")
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
    // Throws IllegalStateException when an existing wrapper resolves to a different activity,
    // because the fragment keeps that wrapper permanently.
    Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    // Does nothing if the Context overload already ran the one-time component step.
    if (!injected) {
      injected = true;
      MainBoxTypeSelectionFragment_GeneratedInjector injector = (MainBoxTypeSelectionFragment_GeneratedInjector) generatedComponent();
      MainBoxTypeSelectionFragment fragment = (MainBoxTypeSelectionFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory serves as the fallback for view models Hilt does not provide.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Returns immediately after the first call, so getContext may call it on every request without
   * rebuilding the wrapper or re-reading the flag.
   */
  public final void initializeComponentContext() {
    if (componentContext == null ) {
      Context onAttachContext = super.getContext();
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onAttachContext, this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
