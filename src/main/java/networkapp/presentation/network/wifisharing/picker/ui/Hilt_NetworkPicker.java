/*
 * Adds the same injection plumbing to a generic picker bottom sheet, passing its two Parcelable
 * type parameters straight through to the parent. A component manager is built lazily under a
 * lock, and a wrapped context is made on first attach and reused by getContext. A new wrapper is
 * made on each inflater request. On attach the wrapper is set up, then the component is fetched
 * once behind the injected flag, and a later attach must reach the same activity.
 */
package networkapp.presentation.network.wifisharing.picker.ui;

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

public abstract class Hilt_NetworkPicker<T extends Parcelable, R extends Parcelable> extends PickerBottomSheetDialogFragment<T, R> implements GeneratedComponentManager {
   /**
    * Null until initializeComponentContext first runs with a host context; after that it is never
    * replaced.
    */
   public ViewComponentManager.FragmentContextWrapper componentContext;
   public boolean disableGetContextFix;
   /**
    * Volatile so a manager published inside the lock is fully visible to the unlocked read that
    * comes first.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   @Override
   public final Object generatedComponent() {
      // The first check avoids locking on every call; the second, under the lock, keeps a racing
      // thread from building a second manager.
      if (this.componentManager == null) {
         Object lock = this.componentManagerLock;
         synchronized (lock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // Unattached and with the fix still on, this returns null rather than building a wrapper
      // around a null context.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.componentContext;
      }
   }

   public final void initializeComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // Set in the same step as the wrapper, so the flag never changes after the first
         // wrapping.
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the parent's default factory so Hilt can create its own view models and fall back to
      // it for the rest.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      // Does nothing if an earlier attach or getContext already made the wrapper.
      this.initializeComponentContext();
      // Guards the one-time component fetch across both onAttach overloads and repeat attaches.
      if (!this.injected) {
         this.injected = true;
         // The entry point has no members; the cast only checks the component type
         NetworkPicker_GeneratedInjector injector = (NetworkPicker_GeneratedInjector) this.generatedComponent();
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
      boolean sameActivity;
      // With no wrapper yet, any activity is accepted; with one, the activity found from it must
      // be the same instance.
      if (componentContext != null && FragmentComponentManager.findActivity(componentContext) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      // Throws with this message if the fragment is attached to a second, different activity while
      // keeping the first one's wrapper.
      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      if (!this.injected) {
         this.injected = true;
         // The entry point has no members; the cast only checks the component type
         NetworkPicker_GeneratedInjector injector = (NetworkPicker_GeneratedInjector) this.generatedComponent();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // The inflater is wrapped anew each time, so the cloned inflater carries this fragment's
      // component context.
      return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
