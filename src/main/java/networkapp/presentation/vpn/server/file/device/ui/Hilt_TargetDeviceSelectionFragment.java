/*
 * Wires a bottom-sheet dialog fragment into dependency injection: a lazily created component, a
 * context wrapper, a wrapped layout inflater and a view-model factory that goes through the
 * component. onAttach always builds the wrapper first and then calls inject, which casts the
 * component to this fragment's injector type at most once. Because getContext and
 * onGetLayoutInflater both return wrapped contexts, the fragment and its inflated views see the
 * same component.
 */
package networkapp.presentation.vpn.server.file.device.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider.Factory;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_TargetDeviceSelectionFragment extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
  public FragmentContextWrapper componentContext;

  public boolean disableGetContextFix;

  /**
   * Volatile so a manager written inside the lock is seen fully built by threads that skip the
   * lock.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_TargetDeviceSelectionFragment() {
    super();
  }

  /**
   * Hands the layout resource to the superclass; injection still waits for attach, not
   * construction.
   */
  public Hilt_TargetDeviceSelectionFragment(@LayoutRes int layoutId) {
    super(layoutId);
  }

  @NonNull
  @Override
  public final Object generatedComponent() {
    // Double-checked creation: the unlocked check avoids locking on every call, the locked one
    // prevents two managers being built.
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
    // Returns null before attach, or after detach while the fix is enabled; with the fix disabled
    // the wrapper cached at attach keeps being returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Taken from the base context at first build only, so it stays fixed for the fragment's
      // lifetime.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @NonNull
  public final Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // Passes on a first attach or the same activity; a different activity fails, since the cached
    // wrapper is tied to the old one.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  protected void inject() {
    if (!injected) {
      // Flag set ahead of the cast, so the block runs once even if attach is called again or the
      // cast throws.
      injected = true;
      // The injector declares no members; only the component type is checked.
      TargetDeviceSelectionFragment_GeneratedInjector injector = (TargetDeviceSelectionFragment_GeneratedInjector) generatedComponent();
    }
  }
}
