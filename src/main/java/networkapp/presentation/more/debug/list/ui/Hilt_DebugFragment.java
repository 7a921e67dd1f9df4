/*
 * Adds dependency-injection setup under the debug list fragment. Attaching wraps the host context
 * so lookups through it reach this fragment, builds the fragment component lazily and once, and
 * flags the fragment as injected. getContext and onGetLayoutInflater expose wrapped contexts, so
 * views inflated by the fragment resolve against that component. The view-model factory is
 * delegated to the library's fragment factory. The wrapper, the manager and the injected flag are
 * shared state, filled on first use and left in place after that.
 */
package networkapp.presentation.more.debug.list.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import common.presentation.main.ui.BottomBarAppBarFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_DebugFragment extends BottomBarAppBarFragment implements
    GeneratedComponentManager<Object> {
  /**
   * Null until first needed, then kept. onAttach verifies that a new host activity matches the one
   * it wraps.
   */
  public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * Read from the library flag when the wrapper is built. While it is false, getContext yields
   * null whenever there is no host context.
   */
  public boolean disableGetContextFix;

  /**
   * Volatile, so the unlocked check in generatedComponent sees either null or a fully constructed
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before the lookup, so the component is touched only once when both onAttach overloads run
   * for one attach.
   */
  public boolean injected = false;

  @NonNull
  @Override
  public final Object generatedComponent() {
    // Double-checked locking: checking again under the lock keeps concurrent first callers from
    // creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  // Make sure initializeComponentContext is called to initialize the context before components
  // call generatedComponent.
  @Override
  @Nullable
  public final Context getContext() {
    // A null host context means the fragment is detached, so null is returned unless the fix is
    // disabled. When it is disabled, a previously built wrapper is still returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public final void initializeComponentContext() {
    // The wrapper is created once and reused on later attaches; the fix flag is captured alongside
    // it.
    if (componentContext == null) {
      componentContext =
          (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @NonNull
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a wrapped context, so views it inflates can look up this
    // fragment's component.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrappedContext = componentContext;
    // Throws IllegalStateException if a wrapper from an earlier attach points at a different
    // activity, for example a retained fragment after its activity is recreated. On a first attach
    // the wrapper is null and the check passes.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
    /* errorMessage= */  "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // No members to inject; the cast only checks the component.
      ((DebugFragment_GeneratedInjector) generatedComponent()).getClass();
    }
  }

  @CallSuper
  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // No members to inject; the cast only checks the component.
      ((DebugFragment_GeneratedInjector) generatedComponent()).getClass();
    }
  }

  @NonNull
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the framework's default factory so view models created for this fragment can receive
    // injected dependencies.
    return DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }
}
