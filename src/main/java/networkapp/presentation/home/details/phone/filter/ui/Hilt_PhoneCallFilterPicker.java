/*
 * Base class for PhoneCallFilterPicker that adds dependency injection to a
 * PickerBottomSheetDialogFragment. Attaching wraps the host context in a FragmentContextWrapper.
 * It also creates one FragmentComponentManager per instance on first demand, and the injector cast
 * runs only once. That wrapper serves getContext and the layout inflater, and ViewModel creation
 * goes through DefaultViewModelFactories.
 */
package networkapp.presentation.home.details.phone.filter.ui;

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
 * T and R are passed unchanged to PickerBottomSheetDialogFragment; both must be Parcelable.
 */
public abstract class Hilt_PhoneCallFilterPicker<T extends Parcelable, R extends Parcelable> extends PickerBottomSheetDialogFragment<T, R> implements GeneratedComponentManager {
  /**
   * Context wrapper built once in initializeComponentContext; getContext hands it out afterwards.
   */
  public ViewComponentManager.FragmentContextWrapper componentContext;
  /**
   * Volatile, which the double-checked creation in generatedComponent relies on for safe
   * publication.
   */
  public volatile FragmentComponentManager componentManager;
  /**
   * Lock object for creating the manager; final so it never changes.
   */
  public final Object componentManagerLock = new Object();
  /**
   * Flipped before the injection step, limiting that step to one run per instance.
   */
  public boolean injected = false;
  /**
   * When true, getContext keeps returning the cached wrapper even once the base context is null.
   */
  public boolean disableGetContextFix;

  @Override
  public final void onAttach(Context context) {
    // The base attach comes first so the host context is available to wrap.
    super.onAttach(context);
    initializeComponentContext();
    // The cast throws ClassCastException if the component lacks the injector interface.
    if (!injected) {
      injected = true;
      // The entry point declares no members to inject.
      PhoneCallFilterPicker_GeneratedInjector injector = (PhoneCallFilterPicker_GeneratedInjector) generatedComponent();
      PhoneCallFilterPicker phoneCallFilterPicker = (PhoneCallFilterPicker) this;
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
    // Rejects an attach to a different activity than the existing wrapper's and fails with the
    // given message; the first attach always passes.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      PhoneCallFilterPicker_GeneratedInjector injector = (PhoneCallFilterPicker_GeneratedInjector) generatedComponent();
      PhoneCallFilterPicker phoneCallFilterPicker = (PhoneCallFilterPicker) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the clone get the fragment-bound wrapper as their context.
    return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  public final void initializeComponentContext() {
    // Skipped once the wrapper exists, so both fields keep their first values.
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // By default (flag false) a fragment without a base context returns null instead of its
    // wrapper.
    if (!disableGetContextFix && super.getContext() == null) {
      return null;
    }

    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The base factory and this fragment are handed to DefaultViewModelFactories, whose factory is
    // used instead.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // Unlocked check for speed, locked re-check so concurrent callers create only one manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
}
