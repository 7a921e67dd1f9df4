/*
 * Gives an app-bar dialog fragment its dependency-injection wiring. The component manager is
 * created lazily, and a context wrapper is built once and then shared by getContext,
 * onGetLayoutInflater and injection. Either onAttach overload may run first. Each one initializes
 * the wrapper and fetches the component only while injected is still false, so the work happens
 * once per instance.
 */
package networkapp.presentation.network.lan.port.device.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import common.presentation.common.ui.AppBarDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_PortForwardingDeviceSelectionFragment extends AppBarDialogFragment implements GeneratedComponentManager {
   /**
    * Built on the first initialization call and kept for the fragment's lifetime; getContext
    * returns this object, not the host.
    */
   public ViewComponentManager.FragmentContextWrapper componentContext;
   /**
    * Marked volatile so generatedComponent's first, lock-free check cannot observe a
    * half-constructed manager.
    */
   public volatile FragmentComponentManager componentManager;
   public boolean disableGetContextFix;
   public final Object componentManagerLock = new Object();
   /**
    * Flipped to true before the component is fetched, which stops the other onAttach overload from
    * repeating the fetch.
    */
   public boolean injected = false;

   @Override
   public final Object generatedComponent() {
      // Only the first caller while the manager is null enters the lock, and the inner recheck
      // keeps a second thread from building another manager.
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
      // With a detached fragment, super.getContext() is null: the result is null when the flag is
      // false, or the previously built wrapper when it is true.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initializeComponentContext$34();
         return this.componentContext;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void initializeComponentContext$34() {
      // A no-op after the first call; the flag is sampled from the host context at that same
      // moment.
      if (this.componentContext == null) {
         this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext$34();
      if (!this.injected) {
         this.injected = true;
         // These casts throw ClassCastException if the component does not implement the injector
         // interface or this is not a PortForwardingDeviceSelectionFragment.
         PortForwardingDeviceSelectionFragment_GeneratedInjector injector = (PortForwardingDeviceSelectionFragment_GeneratedInjector) this.generatedComponent();
         PortForwardingDeviceSelectionFragment fragment = (PortForwardingDeviceSelectionFragment) this;
         injector.getClass();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      boolean sameActivity;
      // The first attach always passes because no wrapper exists yet; reattaching to a different
      // activity fails checkState with IllegalStateException.
      if (this.componentContext != null && FragmentComponentManager.findActivity(this.componentContext) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext$34();
      if (!this.injected) {
         this.injected = true;
         PortForwardingDeviceSelectionFragment_GeneratedInjector injector = (PortForwardingDeviceSelectionFragment_GeneratedInjector) this.generatedComponent();
         PortForwardingDeviceSelectionFragment fragment = (PortForwardingDeviceSelectionFragment) this;
         injector.getClass();
      }
   }
}
