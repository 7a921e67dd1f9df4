/*
 * Gives the repeater signal-strength screen its dependency injection. On the first attach it wraps
 * the host context, builds a FragmentComponentManager lazily, and injects
 * SetupRepeaterStrengthFragment exactly once. getContext, onGetLayoutInflater and the view-model
 * factory all hand out objects tied to that one component, so inflated views and view models share
 * its bindings. Injected fields can be read only after onAttach.
 */
package networkapp.presentation.home.equipment.setup.repeater.status.strength.ui;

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

public abstract class Hilt_SetupRepeaterStrengthFragment extends AppBarFragment implements GeneratedComponentManager {

  public final Object componentManagerLock = new Object();

  /**
   * Volatile so the double-checked creation in generatedComponent publishes a fully built manager
   * to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * Read from the host context when the wrapper is first built. While it is false, a detached
   * fragment reports a null context.
   */
  public boolean disableGetContextFix;

  /**
   * Keeps injection to a single call when both onAttach overloads run during one attach.
   */
  public boolean injected = false;

  @Override
  public final Context getContext() {
    // Before attach, or after detach with the fix enabled, this returns null instead of the cached
    // wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public final void initializeComponentContext() {
    // The wrapper is built once and then reused, so a later host context never replaces it.
    if (componentContext == null) {
      this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // The casts require this object to be a SetupRepeaterStrengthFragment and the component to
    // implement the injector interface; otherwise a ClassCastException follows.
    if (!injected) {
      injected = true;
      ((SetupRepeaterStrengthFragment_GeneratedInjector) generatedComponent()).injectSetupRepeaterStrengthFragment((SetupRepeaterStrengthFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails with this message when a wrapper already exists for a different activity, as happens
    // with a retained fragment reattached elsewhere.
    Preconditions.checkState(componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((SetupRepeaterStrengthFragment_GeneratedInjector) generatedComponent()).injectSetupRepeaterStrengthFragment((SetupRepeaterStrengthFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater onto a wrapped context so that views inflated for this fragment resolve
    // the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // The unlocked read skips the monitor once the manager is set. The locked re-read stops two
    // threads from each building a manager.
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
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory stays as the fallback for view models that the injection factory does
    // not provide.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
