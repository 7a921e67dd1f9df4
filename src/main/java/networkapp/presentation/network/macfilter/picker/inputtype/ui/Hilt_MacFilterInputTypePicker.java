/*
 * Connects a picker bottom sheet fragment to Hilt dependency injection. Either onAttach overload
 * builds a context wrapper once through initializeComponentContext and then resolves the fragment
 * component through generatedComponent. The injected flag keeps that lookup to one per instance.
 * getContext and onGetLayoutInflater hand out contexts tied to that component, and
 * getDefaultViewModelProviderFactory sends ViewModel creation through Hilt.
 */
package networkapp.presentation.network.macfilter.picker.inputtype.ui;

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

public abstract class Hilt_MacFilterInputTypePicker<T extends Parcelable, R extends Parcelable>
        extends PickerBottomSheetDialogFragment<T, R> implements GeneratedComponentManager {

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
    // Re-attaching is allowed only to the same activity. The stored wrapper is never rebuilt, so
    // if it points at a different activity the check fails with the message below.
    Preconditions.checkState(componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    // AndroidX can run both onAttach overloads for a single attach, so this flag limits the
    // component lookup to the first call.
    if (!injected) {
      injected = true;
      // The injector has no members; resolving it only makes sure the component exists.
      MacFilterInputTypePicker_GeneratedInjector injector = (MacFilterInputTypePicker_GeneratedInjector) this.generatedComponent();
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: concurrent first calls create at most one FragmentComponentManager,
    // and later calls read the volatile field without taking the lock.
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
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the superclass factory, which remains the fallback for ViewModels that
    // Hilt does not provide.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    // Runs its body once per instance. The wrapper and the flag are read together on the first
    // call and never refreshed.
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // When detached, super.getContext() is null. With the flag false, its default, this returns
    // null. With it true, the wrapper from the earlier attach is still returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  /**
   * Same steps as the Activity overload, but without the same-activity check.
   */
  @Override 
  public final void onAttach(Context context) {
    super.onAttach(context);
      initializeComponentContext();
      if (!injected) {
        injected = true;
        MacFilterInputTypePicker_GeneratedInjector injector = (MacFilterInputTypePicker_GeneratedInjector) this.generatedComponent();
      }
  }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
     LayoutInflater inflater = super.onGetLayoutInflater(bundle);
     // Cloning the inflater around a wrapped context lets views inflated for this fragment reach
     // its component.
     return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   /**
    * Volatile so that a manager assigned inside the lock is seen fully by threads that read it
    * without locking.
    */
   public volatile FragmentComponentManager componentManager;

   public final Object componentManagerLock = new Object();

   public boolean injected = false;

  public ViewComponentManager.FragmentContextWrapper componentContext;
  public boolean disableGetContextFix;
}
