/*
 * Base class that connects the contact permission dialog, an app-bar dialog fragment, to a
 * dependency-injection component. When attached, it builds a context wrapper once, creates a
 * FragmentComponentManager under a lock on first use and casts its component to
 * ContactPermissionDialogFragment_GeneratedInjector a single time. getContext, onGetLayoutInflater
 * and the default ViewModel factory then rely on that wrapper and component, so each expects
 * attach to have come first.
 */
package networkapp.presentation.home.details.phone.permission.ui;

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

/**
 * The class is abstract, so only the dialog that extends it is created, and the casts in onAttach
 * depend on that subclass relationship.
 */
public abstract class Hilt_ContactPermissionDialogFragment extends AppBarDialogFragment implements GeneratedComponentManager {
   public ViewComponentManager.FragmentContextWrapper componentContext;
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean disableGetContextFix;
   public boolean injected = false;

   /**
    * Checks the field once without the lock for speed, then again while holding the lock so that
    * only one manager is ever stored.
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
    * Gives null when the superclass has no context and the fix flag is clear; otherwise it makes
    * sure the wrapper exists and returns it.
    */
   public final Context getContext() {
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      }
      this.initializeComponentContext();
      return this.componentContext;
   }

   /**
    * Hands the inherited factory to the component's fragment factory, which then decides how
    * ViewModels are supplied.
    */
   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   /**
    * Runs on each attach, but it acts only while the wrapper is still null, so the first host
    * context is the one that sticks.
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
      // Both onAttach overloads reach this block; the flag lets only the first run do the cast.
      if (!this.injected) {
         this.injected = true;
         ContactPermissionDialogFragment_GeneratedInjector injector = (ContactPermissionDialogFragment_GeneratedInjector)this.generatedComponent();
         ContactPermissionDialogFragment fragment = (ContactPermissionDialogFragment)this;
         injector.getClass();
      }

   }

   /**
    * Clones the inflater onto a component-aware wrapper instead of changing the inherited
    * inflater.
    */
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      // Fails with the given message if a second attach reaches a different activity than the one
      // the cached wrapper belongs to.
      if (this.componentContext != null) {
         Preconditions.checkState(FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      }

      this.initializeComponentContext();
      if (!this.injected) {
         this.injected = true;
         ContactPermissionDialogFragment_GeneratedInjector injector = (ContactPermissionDialogFragment_GeneratedInjector)this.generatedComponent();
         ContactPermissionDialogFragment fragment = (ContactPermissionDialogFragment)this;
         injector.getClass();
      }

   }
}
