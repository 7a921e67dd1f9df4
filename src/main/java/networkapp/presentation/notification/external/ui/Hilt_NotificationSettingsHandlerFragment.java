/*
 * Adds injection plumbing to a plain Fragment that has a no-argument constructor and one taking a
 * layout id. The component manager is built lazily with double-checked locking, and a context
 * wrapper is created once on attach and returned by getContext afterwards. Inflation gets a new
 * wrapper on every call. Attaching sets up the wrapper, then fetches the component once behind the
 * injected flag; a later attach to a different activity fails the precondition.
 */
package networkapp.presentation.notification.external.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_NotificationSettingsHandlerFragment extends Fragment implements GeneratedComponentManager {
   /**
    * Kept for the fragment's lifetime once built from the first host context.
    */
   public ViewComponentManager.FragmentContextWrapper componentContext;
   public boolean disableGetContextFix;
   /**
    * Volatile so the unlocked first read in generatedComponent sees a fully built manager.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   public Hilt_NotificationSettingsHandlerFragment() {
   }

   /**
    * The layout id is passed unchanged to Fragment.
    */
   public Hilt_NotificationSettingsHandlerFragment(int contentLayoutId) {
      super(contentLayoutId);
   }

   @Override
   public final Object generatedComponent() {
      // The outer check skips the lock once set; the inner check, under the lock, prevents a
      // second manager.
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
      // With no host context and the fix active, null is returned and no wrapper is built.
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
         // Read alongside the wrapping and never updated, so it reflects the first host context.
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's fragment factory wraps the inherited default factory and uses it as the fallback.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      // A no-op when the wrapper already exists from an earlier attach or getContext call.
      this.initializeComponentContext();
      // Keeps the component fetch to a single run across both overloads and any re-attach.
      if (!this.injected) {
         this.injected = true;
         // The entry point has no members; the cast only checks the component type
         NotificationSettingsHandlerFragment_GeneratedInjector injector = (NotificationSettingsHandlerFragment_GeneratedInjector) this.generatedComponent();
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
      boolean sameActivity;
      // A missing wrapper is a first attach and passes; an existing one must lead back to this
      // same activity.
      if (componentContext != null && FragmentComponentManager.findActivity(componentContext) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      // Fails with this message when re-attached to a different activity, as the kept wrapper
      // still refers to the earlier one.
      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      if (!this.injected) {
         this.injected = true;
         // The entry point has no members; the cast only checks the component type
         NotificationSettingsHandlerFragment_GeneratedInjector injector = (NotificationSettingsHandlerFragment_GeneratedInjector) this.generatedComponent();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Each call wraps the inflater in a new fragment-scoped wrapper and clones the inflater into
      // it.
      return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
