/*
 * Base for an app-bar fragment that takes part in the Hilt dependency graph. On attach it wraps
 * the host context in a component context wrapper, then injects once through a fragment component
 * manager that is built lazily. getContext and the layout inflater hand out that wrapper, so views
 * and lookups resolve against the fragment component. View models come from Hilt's factory,
 * layered over the superclass default.
 */
package common.presentation.pairing.connect.ui;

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

public abstract class Hilt_WifiConnectionFragment extends AppBarFragment implements GeneratedComponentManager {
  public ViewComponentManager.FragmentContextWrapper componentContext;

  public boolean disableGetContextFix;

  /**
   * Created on first use by componentManager(). It is volatile so that a manager built on one
   * thread is seen fully built on others.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Double-checked locking: the unlocked check skips the lock once the field is set, and the
   * second check under the lock stops two racing threads from each building a manager.
   */
  private FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Context getContext() {
    // Detached fragments have no context unless the get-context fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  /**
   * Only the first call builds the wrapper and reads the flag. Until then disableGetContextFix
   * stays false, so a detached fragment's getContext returns null.
   */
  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Order matters here: super.onAttach runs first so that super.getContext() has a value when the
   * wrapper is built, and the wrapper exists before inject asks for the component.
   */
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // The cloned layout inflater uses the component context wrapper.
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    Preconditions.checkState(componentContext == null
        || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeComponentContext();
    inject();
  }

  /**
   * The injected flag keeps this to one run, even when both onAttach overloads fire for the same
   * attach.
   */
  private void inject() {
    if (!injected) {
      injected = true;
      // The generated injector has no members to inject; the cast checks the component type.
      WifiConnectionFragment_GeneratedInjector injector = (WifiConnectionFragment_GeneratedInjector) generatedComponent();
    }
  }
}
