/*
 * Attaches a fragment-scoped injection component to a picker bottom sheet over two Parcelable
 * types. The first attach wraps the host context once and caches it. getContext, layout inflation
 * and the default ViewModel factory then all go through that component-aware context.
 * generatedComponent builds the component manager lazily and shares it, and the injected flag
 * keeps the attach-time lookup to one run per instance.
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
public abstract class Hilt_IdentifiedActionPicker<T extends Parcelable,R extends Parcelable>
        extends PickerBottomSheetDialogFragment<T,R> implements GeneratedComponentManager {
  // Generated Component
  public volatile FragmentComponentManager componentManager;

  /**
   * Monitor for building componentManager; because that field is volatile, a thread that reads it
   * as non-null also sees the finished object.
   */
  public final Object componentManagerLock = new Object();

  public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * When true, getContext keeps returning the cached wrapper after the fragment has lost its host
   * context.
   */
  public boolean disableGetContextFix;

  // Lazily creates the component manager with double-checked locking.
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

  public final void initializeComponentContext() {
    if (componentContext == null) {
      // Only the first call, made while the wrapper is null, builds it; nothing here clears it
      // later.
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Detached fragment: this returns null unless the fix has been disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // androidx Fragment.onAttach(Context) calls onAttach(Activity) when the fragment is hosted by
    // an activity, so both overloads may run; setting the flag first keeps the lookup from
    // repeating. The casts throw ClassCastException on a type mismatch.
    if (!injected) {
      injected = true;
      IdentifiedActionPicker_GeneratedInjector injector = (IdentifiedActionPicker_GeneratedInjector) generatedComponent();
      IdentifiedActionPicker picker = (IdentifiedActionPicker) this;
      injector.getClass();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The wrapper is never rebuilt, so a second attach to a different activity would leave it
    // pointing at the old one; this check throws instead.
    Preconditions.checkState(componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      IdentifiedActionPicker_GeneratedInjector injector = (IdentifiedActionPicker_GeneratedInjector) generatedComponent();
      IdentifiedActionPicker picker = (IdentifiedActionPicker) this;
      injector.getClass();
    }
  }
  public boolean injected = false;

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
