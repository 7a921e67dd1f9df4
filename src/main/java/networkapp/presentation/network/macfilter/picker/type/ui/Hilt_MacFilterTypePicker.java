/*
 * Connects a full-screen picker dialog fragment to Hilt dependency injection. Attaching through
 * either onAttach overload creates the component context wrapper on first use and then resolves
 * the fragment component a single time. The component comes from a lazily created
 * FragmentComponentManager shared by all callers. The wrapper also backs getContext and the layout
 * inflater, and ViewModels are built through Hilt's factory.
 */
package networkapp.presentation.network.macfilter.picker.type.ui;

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

import fr.evlevel.lib.ui.components.picker.ui.PickerFullScreenDialogFragment;

public abstract class Hilt_MacFilterTypePicker<T extends Parcelable, R extends Parcelable>
        extends PickerFullScreenDialogFragment<T, R> implements GeneratedComponentManager {

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
    // A retained fragment re-attached to another activity would keep a wrapper for the old one, so
    // a mismatch fails here with the message below.
    Preconditions.checkState(componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    // Guards against the repeat that occurs when both onAttach overloads fire for one attach.
    if (!injected) {
      injected = true;
      // The injector has no members; resolving it only makes sure the component exists.
      MacFilterTypePicker_GeneratedInjector injector = (MacFilterTypePicker_GeneratedInjector) this.generatedComponent();
    }
  }

  @Override
  public final Object generatedComponent() {
    // The unlocked check is the fast path. The second check, inside the lock, stops two threads
    // that both saw null from each creating a manager.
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
    // Wraps the default factory from the superclass so Hilt-provided ViewModels are created by
    // Hilt and all others fall back to it.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    // The null check makes this idempotent: later calls keep the first wrapper and the first flag
    // value.
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
     }
  }

  @Override
  public final Context getContext() {
    // Returns null while detached unless the fix is disabled. In that case the wrapper built
    // during an earlier attach is returned even after detach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  /**
   * Performs the initialization and single injection, skipping the activity check done by the
   * other overload.
   */
  @Override 
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      MacFilterTypePicker_GeneratedInjector injector = (MacFilterTypePicker_GeneratedInjector) this.generatedComponent();
    }
  }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
     LayoutInflater inflater = super.onGetLayoutInflater(bundle);
     // Views inflated through this clone get a context wrapping this fragment, so they can reach
     // its component.
     return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public volatile FragmentComponentManager componentManager;

   public final Object componentManagerLock = new Object();

   /**
    * Becomes true on the first attach and never resets.
    */
   public boolean injected = false;

   public ViewComponentManager.FragmentContextWrapper componentContext;
   public boolean disableGetContextFix;
}
