/*
 * Attaches a dependency component to a bottom-bar fragment and sends its context, inflater and
 * default ViewModel factory through that component. The manager that supplies the component is
 * built lazily under a lock. Both attach callbacks create the context wrapper once and run
 * injection once, sharing one flag. A second attach must target the same activity that the
 * existing wrapper came from.
 */
package networkapp.presentation.start.splash.ui;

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

public abstract class Hilt_StartFragment extends BottomBarAppBarFragment implements GeneratedComponentManager {
  /**
   * Replaces the raw host context for callers of getContext once it has been built.
   */
  public FragmentContextWrapper componentContext;

  public boolean disableGetContextFix;

  public volatile FragmentComponentManager componentManager;

  /**
   * Dedicated monitor so that creating the manager does not lock on the fragment itself.
   */
  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Created at most once per fragment; later calls reuse the same manager.
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Until the first wrapper is built the flag is false, so a fragment that is not yet attached
    // gets null rather than a wrapper around nothing.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Delegates to the library, passing the superclass factory in as the fallback it wraps.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    // The fix flag is taken from the same base context as the wrapper, so the two stay consistent.
    if (componentContext == null) {
      componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Requesting the component here forces the manager into existence during attach rather than at
    // first use.
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // The injector declares no members; the casts only check the component and fragment types.
      StartFragment_GeneratedInjector injector = (StartFragment_GeneratedInjector) generatedComponent();
      StartFragment fragment = (StartFragment) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning keeps the superclass inflater's settings while swapping in the component-aware
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Rejects a reattachment to a different activity than the one the component context wraps.
  @Override
  @SuppressWarnings("deprecation")
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Reading the field into a local first means the check below sees the pre-initialization
    // value.
    FragmentContextWrapper componentContext = this.componentContext;
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    // Shares its flag with the other overload, so injection is not repeated when both run.
    if (!injected) {
      injected = true;
      StartFragment_GeneratedInjector injector = (StartFragment_GeneratedInjector) generatedComponent();
      StartFragment fragment = (StartFragment) this;
    }
  }
}
