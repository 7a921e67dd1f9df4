/*
 * Adds a dependency component to a picker bottom sheet built on PickerBottomSheetDialogFragment,
 * passing its two Parcelable type parameters straight through. Attach builds a wrapped context
 * once and resolves the component on the first attach. The component's manager is made lazily with
 * double-checked locking on componentManagerLock. getContext, onGetLayoutInflater and the view
 * model factory then use the wrapper or component, keeping one shared wrapper, one manager and one
 * injected flag per instance.
 */
package networkapp.presentation.device.sort.ui;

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
 * T and R carry no bounds beyond Parcelable here; they only parameterise the picker base class.
 */
public abstract class Hilt_DeviceSortPickerFragment<T extends Parcelable, R extends Parcelable> extends PickerBottomSheetDialogFragment<T, R> implements GeneratedComponentManager<Object> {
  public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * Volatile so the lock-free read in generatedComponent is safe once another thread has created
   * the manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Taken from the base context when the wrapper is made; it decides whether getContext may return
   * the wrapper after detach.
   */
  public boolean disableGetContextFix;

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Checked again inside the lock because another thread may have created the manager while this
    // one waited.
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
  final public Context getContext() {
    // Example: attached, super.getContext() is non-null, so the wrapper is returned; detached with
    // the flag false, null is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Routes view model creation through the component, with the default factory from the base
    // class as fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    // Guarded by the null check, so repeated attaches reuse the first wrapper and the first flag
    // value.
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // The flag is shared with onAttach(Activity), so the component is resolved once whichever
    // overload runs first.
    if (!injected) {
      injected = true;
      // No members to inject; the component is only resolved.
      DeviceSortPickerFragment_GeneratedInjector injector = (DeviceSortPickerFragment_GeneratedInjector) generatedComponent();
    }
  }

  // Make this LayoutInflater use the ComponentContext.
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context wrapping the inflater's own context and this fragment, so
    // view-level lookups reach the component.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrappedActivityContext = componentContext;
    // A wrapper from an earlier attach must belong to this same activity; otherwise the check
    // fails with the message below.
    Preconditions.checkState(wrappedActivityContext == null
            || FragmentComponentManager.findActivity(wrappedActivityContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // No members to inject; the component is only resolved.
      DeviceSortPickerFragment_GeneratedInjector injector = (DeviceSortPickerFragment_GeneratedInjector) generatedComponent();
    }
  }
}
