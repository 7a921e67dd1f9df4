/*
 * Gives a picker bottom sheet, typed by two Parcelable parameters, a component scoped to the
 * fragment and a context wrapper that carries it. A single wrapper is made from the host context
 * on the first attach and is then served by getContext. Inflation and ViewModel creation use the
 * same component. The component manager is created on demand and reused, and the attach-time work
 * guarded by the injected flag runs once per instance.
 */
package networkapp.presentation.device.identify.action.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import fr.evlevel.lib.ui.components.picker.ui.PickerBottomSheetDialogFragment;

/**
 * A class extending {@link PickerBottomSheetDialogFragment} with an injected type.
 */
public abstract class Hilt_NotIdentifiedActionPicker<T extends Parcelable,R extends Parcelable>
        extends PickerBottomSheetDialogFragment<T,R> implements GeneratedComponentManager {
  // Generated Component
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public ViewComponentManager.FragmentContextWrapper componentContext;

  public boolean disableGetContextFix;

  // Lazily creates the component manager with double-checked locking.
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // The second null check, inside the lock, stops two racing threads from each creating a
          // manager.
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Reads the flag from the same host context the wrapper was built from, so both stay fixed
      // for the instance's lifetime.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      // With no host context, this returns null unless the fix is disabled; in that case the
      // cached wrapper is returned.
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A fresh wrapper around the inflater's context makes views inflated here resolve the
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // The flag is set before the lookup, so when onAttach(Context) forwards to onAttach(Activity),
    // only the first overload to run does the component cast.
    if (!injected) {
      injected = true;
      NotIdentifiedActionPicker_GeneratedInjector injector = (NotIdentifiedActionPicker_GeneratedInjector) generatedComponent();
      NotIdentifiedActionPicker picker = (NotIdentifiedActionPicker) this;
      injector.getClass();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on the first attach, or when the cached wrapper's activity is the new one; otherwise
    // it throws with the given message.
    Preconditions.checkState(componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      NotIdentifiedActionPicker_GeneratedInjector injector = (NotIdentifiedActionPicker_GeneratedInjector) generatedComponent();
      NotIdentifiedActionPicker picker = (NotIdentifiedActionPicker) this;
      injector.getClass();
    }
  }
  public boolean injected = false;

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory becomes the fallback of the component-aware one.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
