/*
 * Gives the static-lease action picker, a parcelable-typed bottom sheet, the Hilt wiring it needs.
 * On attach, a fragment-bound context wrapper is created once and reused by getContext, and layout
 * inflation clones the inflater into a wrapper of its own. The component comes from a
 * FragmentComponentManager built on first use. Each attach path casts that component to
 * StaticLeaseActionPicker_GeneratedInjector at most once, and view models go through Hilt's
 * fragment factory.
 */
package networkapp.presentation.network.lan.dhcp.action.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import common.presentation.common.ui.bottomsheet.ui.ActionPickerBottomSheetDialog;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_StaticLeaseActionPicker<T extends Parcelable> extends ActionPickerBottomSheetDialog<T> implements GeneratedComponentManager {
  /**
   * Set once by initializeComponentContext and then shared by getContext and both attach paths.
   */
  public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * Volatile because generatedComponent reads it without the lock before deciding to build it.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean disableGetContextFix;

  public boolean injected = false;

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater gives inflated views a context that leads back to this picker's
    // component.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Rechecked under componentManagerLock so only the first thread to get here creates the
        // manager.
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void initializeComponentContext() {
    // Both attach overloads may call this, so the null check keeps the first wrapper and flag.
    if (componentContext == null) {
      componentContext =
          (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(
          super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Without a host and with the fix enabled, null is returned instead of a wrapper whose host is
    // gone. With the fix disabled, the wrapper built on an earlier attach is returned even after
    // detach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // DefaultViewModelFactories receives the picker and its inherited factory to build the factory
    // used for its view models.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // Checked and set before the cast so a repeated attach does the lookup only once.
    if (!injected) {
      injected = true;
      // Nothing to inject; only the component and picker types are checked.
      StaticLeaseActionPicker_GeneratedInjector injector = (StaticLeaseActionPicker_GeneratedInjector) generatedComponent();
      StaticLeaseActionPicker picker = (StaticLeaseActionPicker) this;
      injector.getClass();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
    // A wrapper from an earlier attach must resolve to the same activity; if it belongs to another
    // one, this fails with the given message.
    Preconditions.checkState(componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      StaticLeaseActionPicker_GeneratedInjector injector = (StaticLeaseActionPicker_GeneratedInjector) generatedComponent();
      StaticLeaseActionPicker picker = (StaticLeaseActionPicker) this;
      injector.getClass();
    }
  }
}
