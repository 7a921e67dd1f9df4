/*
 * Adds dependency-injection plumbing to a bottom-bar app-bar fragment. A lazily built
 * FragmentComponentManager supplies the component, and a wrapped context is created once from the
 * host context. That wrapper is returned by getContext, and a fresh one wraps the inflater for
 * layout inflation. Attaching builds the wrapper first, then fetches the component once, guarded
 * by the injected flag; a repeat attach must reach the same activity as the kept wrapper.
 */
package networkapp.presentation.network.wifisharing.home.ui;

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

public abstract class Hilt_WifiSharingHomeFragment extends BottomBarAppBarFragment implements GeneratedComponentManager {
   /**
    * Built once from the host context by initializeComponentContext; null until the first attach
    * or a getContext call that gets past its null check.
    */
   public ViewComponentManager.FragmentContextWrapper componentContext;
   public boolean disableGetContextFix;
   /**
    * Volatile so the unlocked null check in generatedComponent sees a manager fully built by
    * another thread.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the outer check skips the lock once a manager exists, the inner
      // check stops two threads from each building one.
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
      // Before attach the host context is null, so null is returned unless the flag read at
      // wrapping time turned this check off.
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
         // Read only once, together with the wrapping, so it reflects the first host context seen.
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hands the inherited default factory to Hilt, which uses it for view models it does not
      // supply itself.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      // Creates the wrapper on the first attach; later attaches keep the existing one.
      this.initializeComponentContext();
      // The flag makes the component fetch run once, even if both onAttach overloads run or the
      // fragment is attached again.
      if (!this.injected) {
         this.injected = true;
         // The entry point has no members; the cast only checks the component type
         WifiSharingHomeFragment_GeneratedInjector injector = (WifiSharingHomeFragment_GeneratedInjector) this.generatedComponent();
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
      boolean sameActivity;
      // A null wrapper means no earlier attach and counts as the same activity; otherwise the
      // activity behind the kept wrapper must be the one attaching now.
      if (componentContext != null && FragmentComponentManager.findActivity(componentContext) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      // Fails with this message when a re-attach reaches a different activity, because the kept
      // wrapper would still point at the old one.
      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      if (!this.injected) {
         this.injected = true;
         // The entry point has no members; the cast only checks the component type
         WifiSharingHomeFragment_GeneratedInjector injector = (WifiSharingHomeFragment_GeneratedInjector) this.generatedComponent();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Makes a new wrapper around the inflater on each call, unlike componentContext, so inflated
      // views see the fragment-scoped context.
      return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
