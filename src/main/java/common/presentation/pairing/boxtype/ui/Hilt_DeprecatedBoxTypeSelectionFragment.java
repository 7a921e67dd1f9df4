/*
 * Supplies the Hilt setup for DeprecatedBoxTypeSelectionFragment on top of
 * BoxTypeSelectionFragment. The first attach wraps the host context around this fragment, lazily
 * creates the component manager, and casts its component to
 * DeprecatedBoxTypeSelectionFragment_GeneratedInjector, which injects nothing. The wrapper becomes
 * the fragment's context through getContext, inflation clones the inflater into a fresh wrapper,
 * and view models are resolved through Hilt's factory. The wrapper is never reset, so the Activity
 * overload of onAttach rejects a reattach to a different activity.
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

public abstract class Hilt_DeprecatedBoxTypeSelectionFragment extends BoxTypeSelectionFragment implements GeneratedComponentManager {
  /**
   * Holds the wrapper built by the first initializeComponentContext call.
   */
  public ViewComponentManager.FragmentContextWrapper componentContext;

  public final Object componentManagerLock = new Object() ;

  /**
   * Volatile so that the lock-free read in generatedComponent never sees a partly built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public boolean disableGetContextFix;

  public boolean injected = false;

  Hilt_DeprecatedBoxTypeSelectionFragment() {
  }

  @Override
  public final Object generatedComponent() {
    // Only the first caller, or threads racing with it, enter the synchronized block. The inner
    // check stops the second racer from replacing the manager.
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
    // When super.getContext() is null, null is returned unless the fix was disabled at first
    // attach. Since the flag starts false, an instance that has never been attached always gets
    // null here.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone gets its own wrapper around the inflater's context on each call.
    return layoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // A single flag shared by both attach overloads means the component is created and cast at
    // most once per instance.
    if (!injected) {
      injected = true;
      // The entry point declares no members to inject.
      DeprecatedBoxTypeSelectionFragment_GeneratedInjector injector = (DeprecatedBoxTypeSelectionFragment_GeneratedInjector) generatedComponent();
      DeprecatedBoxTypeSelectionFragment fragment = (DeprecatedBoxTypeSelectionFragment) this;
      injector.getClass();
    }
  }

  @Override
  @SuppressWarnings("deprecation")
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
    // Throws IllegalStateException if the fragment was previously attached to another activity,
    // because componentContext would still point at that activity.
    Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    // Skipped when the Context overload has already set the flag.
    if (!injected) {
      injected = true;
      DeprecatedBoxTypeSelectionFragment_GeneratedInjector injector = (DeprecatedBoxTypeSelectionFragment_GeneratedInjector) generatedComponent();
      DeprecatedBoxTypeSelectionFragment fragment = (DeprecatedBoxTypeSelectionFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory receives the superclass factory as its delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Performs its work only once: the wrapper and the flag both come from super.getContext() at the
   * first call and are never refreshed.
   */
  public final void initializeComponentContext() {
    if (componentContext == null ) {
      Context onAttachContext = super.getContext();
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onAttachContext, this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
