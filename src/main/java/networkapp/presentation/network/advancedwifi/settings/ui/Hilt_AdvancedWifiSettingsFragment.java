/*
 * Abstract base for AdvancedWifiSettingsFragment, a dialog fragment with an app bar and sticky
 * button, that links it to a Hilt fragment component. The component manager comes into being on
 * the first request and is shared afterwards. Attaching builds a context wrapper a single time and
 * runs the injector cast once. That wrapper is then returned by getContext and used by the cloned
 * layout inflater, while view models come through the factory DefaultViewModelFactories builds.
 */
package networkapp.presentation.network.advancedwifi.settings.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import common.presentation.common.ui.stickybutton.StickyButtonAppBarDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_AdvancedWifiSettingsFragment extends StickyButtonAppBarDialogFragment implements GeneratedComponentManager {
  /**
   * Lazily set in generatedComponent; volatile so the fast path outside the lock reads a fully
   * constructed manager.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Synchronizes only the creation of componentManager.
   */
  public final Object componentManagerLock = new Object();

  /**
   * Flipped on the first attach by either overload so the casts are not repeated.
   */
  public boolean injected = false;

  /**
   * Built from the host context on first attach and reused; compared with the activity on later
   * Activity attaches.
   */
  public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * Remains false until a wrapper is built, which makes getContext return null before attach.
   */
  public boolean disableGetContextFix;

  /**
   * The second null test inside the lock prevents two threads that both passed the first test from
   * creating separate managers.
   */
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
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A reused instance attached to a different activity than its existing wrapper fails this
    // check with the message; new or same-activity attaches pass.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // Nothing to inject; only the component and fragment types are checked.
      AdvancedWifiSettingsFragment_GeneratedInjector injector = (AdvancedWifiSettingsFragment_GeneratedInjector) generatedComponent();
      AdvancedWifiSettingsFragment fragment = (AdvancedWifiSettingsFragment) this;
      injector.getClass();
    }
  }

  /**
   * Identical to the Activity overload apart from skipping the activity check.
   */
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // Nothing to inject; only the component and fragment types are checked.
      AdvancedWifiSettingsFragment_GeneratedInjector injector = (AdvancedWifiSettingsFragment_GeneratedInjector) generatedComponent();
      AdvancedWifiSettingsFragment fragment = (AdvancedWifiSettingsFragment) this;
      injector.getClass();
    }
  }

  /**
   * No-op once a wrapper exists; super.getContext() avoids looping back through this class's
   * getContext.
   */
  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // When detached and the fix is active, null is returned rather than the wrapper from the
    // earlier host.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  /**
   * Wraps the superclass inflater and clones it, so views inflated here see this fragment's
   * component context.
   */
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  /**
   * Returns the DefaultViewModelFactories result built from this fragment and the superclass
   * factory.
   */
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
