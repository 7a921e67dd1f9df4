/*
 * Connects a sticky-button dialog fragment to dependency injection. It creates one
 * FragmentComponentManager per instance on first use and wraps the host context once, so that
 * context lookups resolve against that component. ViewModel creation and view inflation go through
 * the same wrapper. Both onAttach overloads build the wrapper and then fetch the component once,
 * guarded by the injected flag. The wrapper is never reset afterwards.
 */
package networkapp.presentation.network.lan.dhcp.staticlease.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import common.presentation.common.ui.stickybutton.StickyButtonAppBarDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_DhcpStaticLeaseFragment extends StickyButtonAppBarDialogFragment implements GeneratedComponentManager {
   public ViewComponentManager.FragmentContextWrapper componentContext;
   /**
    * volatile so that the unlocked null check in generatedComponent sees a manager that another
    * thread has fully built.
    */
   public volatile FragmentComponentManager componentManager;
   public boolean disableGetContextFix;
   public final Object componentManagerLock = new Object();
   /**
    * Set before the component is fetched, so whichever onAttach overload runs second skips
    * injection.
    */
   public boolean injected = false;

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the lock is taken only while no manager exists, so each fragment
      // gets at most one.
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
      // Example: once the host is gone, super.getContext() is null. With the flag false this
      // returns null; with it true it returns the wrapper built earlier.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initializeComponentContext$4();
         return this.componentContext;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void initializeComponentContext$4() {
      if (this.componentContext == null) {
         this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext$4();
      if (!this.injected) {
         this.injected = true;
         // The casts throw ClassCastException if the component lacks the injector interface or
         // this object is not a DhcpStaticLeaseFragment. The getClass call below only dereferences
         // the component.
         DhcpStaticLeaseFragment_GeneratedInjector injector = (DhcpStaticLeaseFragment_GeneratedInjector) this.generatedComponent();
         DhcpStaticLeaseFragment fragment = (DhcpStaticLeaseFragment) this;
         injector.getClass();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Views inflated with the cloned inflater see the component wrapper as their context, not
      // the raw host.
      return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      boolean sameActivity;
      // On the first attach componentContext is null, so the check passes. A later attach passes
      // only if the wrapper's activity is the same instance as the new one.
      if (this.componentContext != null && FragmentComponentManager.findActivity(this.componentContext) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext$4();
      if (!this.injected) {
         this.injected = true;
         DhcpStaticLeaseFragment_GeneratedInjector injector = (DhcpStaticLeaseFragment_GeneratedInjector) this.generatedComponent();
         DhcpStaticLeaseFragment fragment = (DhcpStaticLeaseFragment) this;
         injector.getClass();
      }
   }
}
