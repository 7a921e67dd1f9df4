/*
 * Hooks this BottomBarAppBarFragment subclass into Hilt. Each onAttach overload wraps the host
 * context once, then performs the one-time component lookup inline, guarded by the injected flag.
 * generatedComponent builds the FragmentComponentManager lazily under a lock. getContext and
 * onGetLayoutInflater expose the wrapped context, and the ViewModel factory is Hilt's fragment
 * factory around the superclass default. Every override is final, so subclasses cannot change this
 * wiring.
 */
package networkapp.presentation.home.connection.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import common.presentation.main.ui.BottomBarAppBarFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_WanStateFragment extends BottomBarAppBarFragment
    implements GeneratedComponentManager {

  /**
   * Lazily initialized component manager.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Lock that guards component manager.
   */
  public final Object componentManagerLock = new Object();

  /**
   * Taken from the host context when the wrapper is built; if true, getContext keeps returning the
   * wrapper after detach instead of null.
   */
  public boolean disableGetContextFix;

  public boolean injected = false;

  /**
   * Holds a reference to the parent context.
   */
  public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * Component accessor.
   */
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      // This second check under the lock stops two threads that both saw null from creating two
      // managers.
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
    // Allows a first attach, or a reattach to the same activity the kept wrapper points to; any
    // other activity fails with IllegalStateException.
    Preconditions.checkState(componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    // Set before the lookup, so a later attach through either overload skips it.
    if (!injected) {
      injected = true;
      // The injector declares no members, so only the component lookup remains.
      WanStateFragment_GeneratedInjector injector =
          (WanStateFragment_GeneratedInjector) generatedComponent();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // The injector declares no members, so only the component lookup remains.
      WanStateFragment_GeneratedInjector injector =
          (WanStateFragment_GeneratedInjector) generatedComponent();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated here get a context wrapper tied to this fragment instead of the bare inflater
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  private void initializeComponentContext() {
    // Built only once; later calls keep the first wrapper even when onAttach(Context) brings a
    // different context.
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
