/*
 * Hooks a bottom-sheet dialog fragment into Hilt. Either onAttach overload wraps the host context
 * once in a FragmentContextWrapper and then calls inject, which looks up the component through
 * generatedComponent a single time. generatedComponent builds the FragmentComponentManager lazily
 * under a lock. getContext and onGetLayoutInflater hand out the wrapped context, and the ViewModel
 * factory is Hilt's fragment factory around the superclass default.
 */
package common.presentation.messaging.display.bottom.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_BottomMessageDialog extends BottomSheetDialogFragment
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
   * Read from the host context when the wrapper is first built; when true, getContext returns the
   * wrapper even once the fragment has no host context.
   */
  public boolean disableGetContextFix;

  /**
   * Never reset, so however many times onAttach runs, inject does its lookup once per instance.
   */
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
    // Double-checked locking: the unlocked read of the volatile field is the fast path, and the
    // second check inside the lock keeps two racing threads from each creating a manager.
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
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes when no wrapper exists yet, or when the kept wrapper leads to this same activity;
    // attaching to another activity throws IllegalStateException.
    Preconditions.checkState(componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // While detached the superclass context is null, so this returns null as a plain fragment
    // would, unless the flag read at wrap time turned that off.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      // The injector declares no members, so only the component lookup remains.
      BottomMessageDialog_GeneratedInjector injector =
          (BottomMessageDialog_GeneratedInjector) generatedComponent();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
