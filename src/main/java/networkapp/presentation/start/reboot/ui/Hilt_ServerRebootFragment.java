/*
 * Hilt base for a dialog fragment with an app bar. It builds the fragment's component lazily and
 * wraps the host context so getContext and inflated views see that component. ViewModel creation
 * is routed through Hilt's factory. Either onAttach overload builds the wrapped context on first
 * attach and runs the one-time injection check, guarded by the injected flag. The Activity
 * overload also rejects reattaching to a different activity.
 */
package networkapp.presentation.start.reboot.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import common.presentation.common.ui.AppBarDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ServerRebootFragment extends AppBarDialogFragment implements GeneratedComponentManager {

  // Generated Component
  public volatile FragmentComponentManager componentManager;
  public final Object componentManagerLock = new Object();

  /**
   * Built once by initializeComponentContext and never cleared within this class.
   */
  public ViewComponentManager.FragmentContextWrapper componentContext;
  /**
   * Stays false until the wrapper is first built, so getContext returns null before the first
   * attach.
   */
  public boolean disableGetContextFix;

  @Override
  public final Object generatedComponent() {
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
    // Return null if context is null and the Fragment does not wrap some base context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // When the fix flag is set, this path is taken even after detach and returns the wrapper built
    // on first attach.
    initializeComponentContext();
    return componentContext;
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      // The flag is computed only together with the wrapper, once, from the base context present
      // at first attach.
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the superclass factory to Hilt, which returns the factory used for this fragment's
    // ViewModels.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // The cast throws ClassCastException if the component does not implement the injector
      // interface. The next cast likewise requires this object to be a ServerRebootFragment.
      ServerRebootFragment_GeneratedInjector injector = (ServerRebootFragment_GeneratedInjector) generatedComponent();
      ServerRebootFragment fragment = (ServerRebootFragment) this;
      // The injector has no members to inject; only its presence is checked.
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning gives views inflated by this fragment a context wrapped with the fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater,
        this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = componentContext;
    // Passes when no wrapper exists yet or the wrapper's activity is the one now attaching.
    // Otherwise checkState throws, for example when a retained fragment is moved to a new
    // activity.
    Preconditions.checkState(contextWrapper == null ||
        FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    initializeComponentContext();
    // The injected flag makes this a no-op when onAttach(Context) already ran for the same attach.
    if (!injected) {
      injected = true;
      ServerRebootFragment_GeneratedInjector injector = (ServerRebootFragment_GeneratedInjector) generatedComponent();
      ServerRebootFragment fragment = (ServerRebootFragment) this;
      // The injector has no members to inject; only its presence is checked.
      injector.getClass();
    }
  }
}
