/*
 * Gives a fragment built on AppBarFragment a dependency component and a context that carries it.
 * Attach builds the wrapped context once and, on the first attach only, resolves the component,
 * whose manager generatedComponent creates lazily under a lock. getContext and onGetLayoutInflater
 * then return that wrapper in place of the plain context, and view models are made through a
 * factory routed via the component.
 */
package networkapp.presentation.device.pairing.forceband.waiting.ui;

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

public abstract class Hilt_ForceWifiBandInfoFragment extends AppBarFragment implements GeneratedComponentManager<Object> {
  public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * Volatile so the unlocked null check in generatedComponent sees a manager fully built by
   * another thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Read from the base context when the wrapper is built; while false, getContext yields null once
   * the base context is gone.
   */
  public boolean disableGetContextFix;

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // The outer check skips the lock once a manager exists; the inner one stops two threads from
    // each creating one.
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
  final public Context getContext() {
    // Example: after detach super.getContext() is null; with the flag false this returns null,
    // with it true the wrapper from the earlier attach is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    // Runs once per instance, so a later attach keeps the first wrapper; onAttach(Activity) checks
    // that its activity still matches.
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // No members to inject; the component is only resolved.
      ForceWifiBandInfoFragment_GeneratedInjector injector = (ForceWifiBandInfoFragment_GeneratedInjector) generatedComponent();
    }
  }

  // Make this LayoutInflater use the ComponentContext.
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrappedActivityContext = componentContext;
    // Fails with the message below when a wrapper exists and the activity behind it is not the one
    // now attaching.
    Preconditions.checkState(wrappedActivityContext == null
            || FragmentComponentManager.findActivity(wrappedActivityContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // No members to inject; the component is only resolved.
      ForceWifiBandInfoFragment_GeneratedInjector injector = (ForceWifiBandInfoFragment_GeneratedInjector) generatedComponent();
    }
  }
}
