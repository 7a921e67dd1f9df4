/*
 * Adds dependency-injection wiring to a generic full-screen picker dialog. A component manager is
 * made lazily under a lock, and the host context is wrapped once and reused by getContext, the
 * layout inflater and ViewModel creation. Each onAttach overload prepares the wrapper and then
 * fetches the component, but only while injected is false, so the fetch happens at most once per
 * instance.
 */
package networkapp.presentation.network.lan.port.edit.protocol.ui;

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

/**
 * The type parameters pass straight through to PickerFullScreenDialogFragment; this class adds no
 * constraint beyond Parcelable.
 */
public abstract class Hilt_ProtocolPickerFragment<T extends Parcelable, R extends Parcelable> extends PickerFullScreenDialogFragment<T, R> implements GeneratedComponentManager {
   /**
    * Fixed after the first initialization; getContext and the inflater clone both hand out this
    * wrapper.
    */
   public ViewComponentManager.FragmentContextWrapper componentContext;
   /**
    * volatile so that a thread skipping the lock in generatedComponent still sees a fully built
    * manager.
    */
   public volatile FragmentComponentManager componentManager;
   public boolean disableGetContextFix;
   public final Object componentManagerLock = new Object();
   /**
    * Set before the component is fetched, so the second onAttach overload skips the fetch.
    */
   public boolean injected = false;

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: only a null manager triggers the lock, and the inner check keeps
      // the count at one.
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // For a detached fragment, super.getContext() is null: a false flag yields null, and a true
      // flag yields the wrapper built before.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initializeComponentContext$200();
         return this.componentContext;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void initializeComponentContext$200() {
      // Only the first call builds anything; the flag is read from the same host context at that
      // time.
      if (this.componentContext == null) {
         this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext$200();
      if (!this.injected) {
         this.injected = true;
         // ClassCastException here means the component lacks the injector interface or this is not
         // a ProtocolPickerFragment.
         ProtocolPickerFragment_GeneratedInjector injector = (ProtocolPickerFragment_GeneratedInjector) this.generatedComponent();
         ProtocolPickerFragment fragment = (ProtocolPickerFragment) this;
         injector.getClass();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Cloning keeps the superclass inflater's settings but makes inflated views resolve their
      // context through the component wrapper.
      return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      boolean sameActivity;
      // The first attach passes because componentContext is still null; a later one must come from
      // the same activity instance, or checkState throws IllegalStateException.
      if (this.componentContext != null && FragmentComponentManager.findActivity(this.componentContext) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext$200();
      if (!this.injected) {
         this.injected = true;
         ProtocolPickerFragment_GeneratedInjector injector = (ProtocolPickerFragment_GeneratedInjector) this.generatedComponent();
         ProtocolPickerFragment fragment = (ProtocolPickerFragment) this;
         injector.getClass();
      }
   }
}
