/*
 * Provides dependency injection for a bottom-bar fragment. It creates a FragmentComponentManager
 * lazily and wraps the base context so the fragment's component is reachable through getContext
 * and its layout inflater. ViewModel creation defaults to Hilt's factory. On attach, the wrapper
 * is built before the component is fetched, and the injected flag makes that fetch happen only on
 * the first attach.
 */
package networkapp.presentation.home.details.repeater.otherinfo.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import common.presentation.main.ui.BottomBarAppBarFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_RepeaterOtherInfoFragment extends BottomBarAppBarFragment implements GeneratedComponentManager<Object> {
  /**
   * Null until the first attach or getContext call, then reused without being rebuilt.
   */
  public FragmentContextWrapper componentContext;

  /**
   * Set from the base context during wrapper construction. When true, getContext keeps returning
   * the wrapper after the base context is gone.
   */
  public boolean disableGetContextFix;

  /**
   * Volatile so that the lazily created manager is safely published to every thread that reads it.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Keeps the component lookup to the first onAttach, whichever overload runs.
   */
  public boolean injected = false;

  /**
   * @return The generated component for this instance, created lazily.
   */
  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the lock is taken only while no manager exists, and the recheck
    // inside it stops a duplicate from being created.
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
    // A detached fragment returns null while the fix is enabled. After initialization has disabled
    // it, the existing wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt wraps the superclass factory, and the result becomes the default for ViewModels
    // requested without an explicit factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    // Only the first call builds the wrapper; the Activity overload of onAttach guards against
    // reusing it for another activity.
    if (componentContext == null) {
      componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(final Context context) {
    // The superclass attach must run first so that the base context exists for the wrapper.
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // This is a known unsafe cast, but is safe in the only correct use case:
      // RepeaterOtherInfoFragment extends this class
      RepeaterOtherInfoFragment_GeneratedInjector injector = (RepeaterOtherInfoFragment_GeneratedInjector) generatedComponent();
      RepeaterOtherInfoFragment fragment = (RepeaterOtherInfoFragment) this;
      // ClassCastException results if the component or this object is not of the expected type; a
      // null component fails at getClass.
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
    final LayoutInflater delegate = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a wrapper of the inflater's context, so views inflated here can reach the
    // fragment's component.
    return delegate.cloneInContext(FragmentComponentManager.createContextWrapper(delegate, this));
  }

  @Override
  @Deprecated
  public final void onAttach(final Activity activity) {
    super.onAttach(activity);
    final FragmentContextWrapper wrappedContext = componentContext;
    // checkState throws IllegalStateException if an existing wrapper belongs to an activity other
    // than the one now attaching.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // This is a known unsafe cast, but is safe in the only correct use case:
      // RepeaterOtherInfoFragment extends this class
      RepeaterOtherInfoFragment_GeneratedInjector injector = (RepeaterOtherInfoFragment_GeneratedInjector) generatedComponent();
      RepeaterOtherInfoFragment fragment = (RepeaterOtherInfoFragment) this;
      injector.getClass();
    }
  }
}
