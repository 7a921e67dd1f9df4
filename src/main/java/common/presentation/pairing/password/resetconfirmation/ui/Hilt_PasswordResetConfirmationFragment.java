/*
 * Connects an app bar fragment to Hilt's dependency graph and injects its members through
 * injectPasswordResetConfirmationFragment on the first attach. Attaching first wraps the host
 * context, then obtains the component, which is created lazily with double-checked locking, and
 * casts this instance to PasswordResetConfirmationFragment for injection. getContext returns the
 * same wrapper, and the layout inflater is cloned around a wrapper, so views inflated here use
 * this component. Setup and injection run once, guarded by the injected flag and by the null state
 * of the wrapper.
 */
package common.presentation.pairing.password.resetconfirmation.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import common.presentation.common.ui.AppBarFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_PasswordResetConfirmationFragment extends AppBarFragment
    implements GeneratedComponentManager<Object> {
  /**
   * Wrapper around the host context, created once and then reused even if the fragment is
   * detached.
   */
  public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * Volatile so that threads which skip the lock still read a fully constructed manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Takes its value from the host context only when the wrapper is built; before that it is false.
   */
  public boolean disableGetContextFix;

  /**
   * Shared by both onAttach overloads, so members are injected exactly once per instance.
   */
  public boolean injected = false;

  @NonNull
  @Override
  public final Object generatedComponent() {
    // The fast path returns without locking; the re-check under the lock keeps a racing thread
    // from replacing the manager.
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
  @Nullable
  public final Context getContext() {
    // Returns null for a fragment with no host unless the flag was set, instead of exposing a
    // wrapper from an earlier host.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @NonNull
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt takes the superclass factory as its delegate, so view models are created through this
    // fragment's component.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    // The first call builds the wrapper and reads the flag; every later call finds
    // componentContext set and does nothing.
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(
          super.getContext());
    }
  }

  @MainThread
  @CallSuper
  @Override
  public final void onAttach(@NonNull Context context) {
    // The superclass call may run onAttach(Activity), which injects first; the flag keeps the
    // injection below from running twice.
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      // Injection casts this instance to PasswordResetConfirmationFragment, so any other subclass
      // fails with ClassCastException here.
      injected = true;
      ((PasswordResetConfirmationFragment_GeneratedInjector) generatedComponent())
          .injectPasswordResetConfirmationFragment((PasswordResetConfirmationFragment) this);
    }
  }

  @NonNull
  @Override
  @CallSuper
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    // Make sure that the cloned inflater uses our ViewComponentManager
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @MainThread
  @CallSuper
  @SuppressWarnings("deprecation")
  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
    // If a kept wrapper belongs to a different activity, this fails instead of silently reusing
    // the wrapper bound to the old host.
    Preconditions.checkState(wrapper == null
        || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((PasswordResetConfirmationFragment_GeneratedInjector) generatedComponent())
          .injectPasswordResetConfirmationFragment((PasswordResetConfirmationFragment) this);
    }
  }
}
