/*
 * Gives a bottom-bar app-bar fragment its injection setup. A FragmentComponentManager is created
 * lazily with double-checked locking, and a context wrapper is built once and then served by
 * getContext. Each inflater request gets its own wrapper. Both attach paths create the wrapper,
 * then fetch the component a single time behind the injected flag; the activity-based path also
 * insists that a re-attach reach the activity the wrapper was built for.
 */
package networkapp.presentation.notification.configuration.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import common.presentation.main.ui.BottomBarAppBarFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_NotificationConfigurationFragment extends BottomBarAppBarFragment implements GeneratedComponentManager {
   /**
    * Created once from the host context and kept; getContext returns this rather than the host
    * context.
    */
   public ViewComponentManager.FragmentContextWrapper componentContext;
   public boolean disableGetContextFix;
   /**
    * Volatile because generatedComponent reads it outside the lock before deciding to lock.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   @Override
   public final Object generatedComponent() {
      // The unlocked check is the fast path; the locked re-check means only one manager is ever
      // assigned.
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
      // Returns null while unattached, unless the flag read at wrapping time has disabled this
      // guard.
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
         // Captured with the wrapper from the same host context and not refreshed afterwards.
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The default factory from the parent becomes the fallback inside Hilt's view-model factory.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      // Only the first call creates the wrapper; repeat attaches reuse it.
      this.initializeComponentContext();
      // Set before the fetch so the component is looked up once, whichever overload runs first.
      if (!this.injected) {
         this.injected = true;
         // The entry point has no members; the cast only checks the component type
         NotificationConfigurationFragment_GeneratedInjector injector = (NotificationConfigurationFragment_GeneratedInjector) this.generatedComponent();
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
      boolean sameActivity;
      // No wrapper means a first attach, which is accepted; otherwise the wrapper's activity must
      // match the new one.
      if (componentContext != null && FragmentComponentManager.findActivity(componentContext) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      // Rejects a re-attach to a different activity with this message, since the kept wrapper
      // belongs to the old one.
      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      if (!this.injected) {
         this.injected = true;
         // The entry point has no members; the cast only checks the component type
         NotificationConfigurationFragment_GeneratedInjector injector = (NotificationConfigurationFragment_GeneratedInjector) this.generatedComponent();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Builds a fresh wrapper around the inflater for each call and clones the inflater into it.
      return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
