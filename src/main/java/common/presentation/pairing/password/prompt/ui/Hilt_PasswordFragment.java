/*
 * Connects a fragment with an app bar to Hilt's dependency graph, injecting its members on the
 * first attach. Attaching wraps the host context once, builds the fragment component lazily under
 * a lock, and passes this instance to injectPasswordFragment. The same wrapper is what getContext
 * returns, and the layout inflater is cloned around a wrapper so that inflated views see this
 * component. Both onAttach overloads share one injected flag, so injection runs a single time per
 * instance.
 */
package common.presentation.pairing.password.prompt.ui;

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

public abstract class Hilt_PasswordFragment extends AppBarFragment
    implements GeneratedComponentManager<Object> {
  /**
   * Wrapped host context, built once and never cleared, so it stays bound to the activity from the
   * first attach.
   */
  public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * Volatile so that the lock-free read in generatedComponent sees a manager fully constructed by
   * another thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * False until the wrapper is first built; until then getContext returns null whenever there is
   * no host.
   */
  public boolean disableGetContextFix;

  /**
   * Set before injecting, so a second attach callback, or a later attach of the same instance,
   * does not inject again.
   */
  public boolean injected = false;

  @NonNull
  @Override
  public final Object generatedComponent() {
    // The outer check avoids locking on every call, and the inner check, made under the lock,
    // prevents creating two managers.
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
    // With no host and the flag at false, this returns null rather than the cached wrapper, which
    // could belong to a previous host.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @NonNull
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt wraps the superclass factory, so view model creation goes through this fragment's
    // component.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    // Builds the wrapper and reads the flag together on first use; later calls return at once.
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
    // The superclass call may reach onAttach(Activity), which can inject first; the flag below
    // then skips a second injection.
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      // The cast to PasswordFragment assumes this instance is one; any other subclass fails with
      // ClassCastException on attach.
      injected = true;
      ((PasswordFragment_GeneratedInjector) generatedComponent())
          .injectPasswordFragment((PasswordFragment) this);
    }
  }

  @NonNull
  @Override
  @CallSuper
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    // Make sure that the cloned inflater uses our ViewComponentManager
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(
        (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @MainThread
  @CallSuper
  @SuppressWarnings("deprecation")
  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
    // Throws if the instance is reattached to an activity other than the one its kept wrapper was
    // built for, since that wrapper is never replaced.
    Preconditions.checkState(wrapper == null
        || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((PasswordFragment_GeneratedInjector) generatedComponent())
          .injectPasswordFragment((PasswordFragment) this);
    }
  }
}
