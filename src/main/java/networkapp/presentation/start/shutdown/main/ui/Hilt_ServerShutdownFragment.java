/*
 * Adds component wiring to an app-bar dialog fragment, so that its context, layout inflater and
 * default ViewModel factory all resolve through one fragment-scoped component. A double-checked
 * lock creates that component's manager the first time it is needed. Attaching wraps the base
 * context a single time and runs the injection step once. The deprecated activity overload also
 * checks that a repeat attach uses the same activity.
 */
package networkapp.presentation.start.shutdown.main.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import common.presentation.common.ui.AppBarDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ServerShutdownFragment extends AppBarDialogFragment
    implements GeneratedComponentManager {
  /**
   * Wraps the host context; stays null until the first attach or a getContext call made with a
   * base context.
   */
  public FragmentContextWrapper componentContext;

  /**
   * Read from the base context at the same moment the wrapper is built, and not updated
   * afterwards.
   */
  public boolean disableGetContextFix;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      // The second null check inside the lock stops two threads that both saw null from creating
      // two managers.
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
    // Returns null only when there is no base context and the fix is still enabled; otherwise it
    // ensures the wrapper exists and returns it.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory, so ViewModels requested without an explicit factory go through
    // the fragment's component.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    // The guard makes repeat calls cheap and keeps the first wrapper and flag in place.
    if (componentContext == null) {
      componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      // The flag is set before the component is fetched, so the activity overload skips injection
      // when it runs later.
      injected = true;
      // The injector declares no members; the casts only check the component and fragment types.
      ServerShutdownFragment_GeneratedInjector injector = (ServerShutdownFragment_GeneratedInjector) generatedComponent();
      ServerShutdownFragment fragment = (ServerShutdownFragment) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wrapping the inflater as well as getContext keeps inflated views on the same component as
    // the fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Rejects a reattachment to a different activity than the one the component context wraps.
  @Override
  @SuppressWarnings("deprecation")
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A local copy is taken so the check reads the wrapper as it was before
    // initializeComponentContext.
    FragmentContextWrapper componentContext = this.componentContext;
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ServerShutdownFragment_GeneratedInjector injector = (ServerShutdownFragment_GeneratedInjector) generatedComponent();
      ServerShutdownFragment fragment = (ServerShutdownFragment) this;
    }
  }
}
