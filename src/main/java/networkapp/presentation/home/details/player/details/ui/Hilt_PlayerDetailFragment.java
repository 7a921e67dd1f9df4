/*
 * Base class that connects the player detail screen's bottom-bar app-bar fragment to a
 * dependency-injection component. Attaching builds a context wrapper once, creates the
 * FragmentComponentManager lazily under a lock and casts its component to
 * PlayerDetailFragment_GeneratedInjector a single time. The context, the inflater and the
 * ViewModel factory that the fragment exposes all depend on that wrapper and component. Because of
 * this, they behave as intended only after attach.
 */
package networkapp.presentation.home.details.player.details.ui;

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

public abstract class Hilt_PlayerDetailFragment extends BottomBarAppBarFragment implements GeneratedComponentManager {
   public ViewComponentManager.FragmentContextWrapper componentContext;
   public volatile FragmentComponentManager componentManager;
   /**
    * Private lock object, so that synchronisation on the fragment itself cannot interfere with
    * creating the manager.
    */
   public final Object componentManagerLock = new Object();
   public boolean disableGetContextFix;
   public boolean injected = false;

   /**
    * Creates the manager at most once, using a volatile read outside the lock and a repeated null
    * test inside it.
    */
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         Object componentManagerLock = this.componentManagerLock;
         synchronized(componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   /**
    * Mirrors the platform's null for a detached fragment, except when the fix flag is set; then
    * the existing wrapper comes back.
    */
   public final Context getContext() {
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      }
      this.initializeComponentContext();
      return this.componentContext;
   }

   /**
    * Lets ViewModels scoped to this fragment be built by the component, with the inherited factory
    * passed as the default.
    */
   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   /**
    * Creates the wrapper and reads the fix flag only on the first call, so a later attach keeps
    * both values.
    */
   public final void initializeComponentContext() {
      if (this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      // Flips the flag before the cast, so a second attach or the other overload skips this block.
      if (!this.injected) {
         this.injected = true;
         PlayerDetailFragment_GeneratedInjector injector = (PlayerDetailFragment_GeneratedInjector)this.generatedComponent();
         PlayerDetailFragment fragment = (PlayerDetailFragment)this;
         injector.getClass();
      }

   }

   /**
    * Views inflated through this inflater get the fragment's wrapped context and not the plain
    * host one.
    */
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      // Guards against reuse across activities: the cached wrapper must resolve to the activity
      // now attaching.
      if (this.componentContext != null) {
         Preconditions.checkState(FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      }

      this.initializeComponentContext();
      if (!this.injected) {
         this.injected = true;
         PlayerDetailFragment_GeneratedInjector injector = (PlayerDetailFragment_GeneratedInjector)this.generatedComponent();
         PlayerDetailFragment fragment = (PlayerDetailFragment)this;
         injector.getClass();
      }

   }
}
