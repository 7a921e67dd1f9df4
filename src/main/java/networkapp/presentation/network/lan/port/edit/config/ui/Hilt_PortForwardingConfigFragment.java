/*
 * Supplies injection plumbing for a sticky-button app-bar fragment. A FragmentComponentManager is
 * created once, on demand, and the host context is wrapped a single time so that getContext,
 * inflated views and ViewModel factories all resolve through it. Both onAttach overloads set up
 * the wrapper and fetch the component, with the injected flag making the fetch happen only once.
 */
package networkapp.presentation.network.lan.port.edit.config.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import common.presentation.common.ui.stickybutton.StickyButtonAppBarFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_PortForwardingConfigFragment extends StickyButtonAppBarFragment implements GeneratedComponentManager {
   /**
    * Created once by initializeComponentContext$65 and never cleared, so every later getContext
    * call returns this same wrapper.
    */
   public ViewComponentManager.FragmentContextWrapper componentContext;
   /**
    * volatile makes the lock-free null check in generatedComponent safe against seeing a partly
    * built manager.
    */
   public volatile FragmentComponentManager componentManager;
   public boolean disableGetContextFix;
   public final Object componentManagerLock = new Object();
   /**
    * Set before the component is fetched, so the second onAttach overload does not fetch it again.
    */
   public boolean injected = false;

   @Override
   public final Object generatedComponent() {
      // The lock is taken only while the manager is null, and the recheck inside guarantees a
      // single manager per fragment.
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
      // Example: after the host is lost, super.getContext() is null. This returns null when the
      // flag is false, or the earlier wrapper when it is true.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initializeComponentContext$65();
         return this.componentContext;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Passes this fragment and the superclass factory to DefaultViewModelFactories, which
      // returns the factory used for this fragment's ViewModels.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void initializeComponentContext$65() {
      if (this.componentContext == null) {
         this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext$65();
      if (!this.injected) {
         this.injected = true;
         // Throws ClassCastException if the component lacks the injector interface or this is not
         // a PortForwardingConfigFragment; getClass then only dereferences the component.
         PortForwardingConfigFragment_GeneratedInjector injector = (PortForwardingConfigFragment_GeneratedInjector) this.generatedComponent();
         PortForwardingConfigFragment fragment = (PortForwardingConfigFragment) this;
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
      // With no wrapper yet, the check passes. Otherwise the wrapper's activity must be the very
      // instance now attaching, or checkState throws IllegalStateException.
      if (this.componentContext != null && FragmentComponentManager.findActivity(this.componentContext) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext$65();
      if (!this.injected) {
         this.injected = true;
         PortForwardingConfigFragment_GeneratedInjector injector = (PortForwardingConfigFragment_GeneratedInjector) this.generatedComponent();
         PortForwardingConfigFragment fragment = (PortForwardingConfigFragment) this;
         injector.getClass();
      }
   }
}
