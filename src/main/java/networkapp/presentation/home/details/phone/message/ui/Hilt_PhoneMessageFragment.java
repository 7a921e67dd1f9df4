/*
 * Base class that connects the phone message page, a plain Fragment, to a dependency-injection
 * component. The constructor fixes the page layout. On attach, it wraps the host context, lazily
 * creates a FragmentComponentManager and casts its component to
 * PhoneMessageFragment_GeneratedInjector once. The returned context, the layout inflater and the
 * default ViewModel factory all go through that wrapper and component, so they depend on attach
 * having run.
 */
package networkapp.presentation.home.details.phone.message.ui;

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

import fr.evlevel.network.R;

public abstract class Hilt_PhoneMessageFragment extends Fragment implements GeneratedComponentManager {
   public ViewComponentManager.FragmentContextWrapper componentContext;
   /**
    * Volatile so that a manager published inside the lock is seen by threads that read it without
    * locking.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean disableGetContextFix;
   public boolean injected = false;

   /**
    * Passes the message page layout to Fragment, so the default onCreateView inflates it without a
    * subclass override.
    */
   public Hilt_PhoneMessageFragment() {
      super(R.layout.phone_message_page);
   }

   /**
    * Lazily creates the manager under the lock, with a second null check so that concurrent first
    * calls still share one instance.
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
    * A detached fragment yields null, unless the fix flag is set; then the previously built
    * wrapper is still returned.
    */
   public final Context getContext() {
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      }
      this.initializeComponentContext();
      return this.componentContext;
   }

   /**
    * Routes ViewModel creation through the component, with the inherited factory as the fallback
    * passed in.
    */
   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   /**
    * Sets the fix flag from the same host context at the moment the wrapper is first built; it is
    * not read again afterwards.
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
      // Guards the one-time cast and injection, since both attach overloads reach this point.
      if (!this.injected) {
         this.injected = true;
         PhoneMessageFragment_GeneratedInjector injector = (PhoneMessageFragment_GeneratedInjector)this.generatedComponent();
         PhoneMessageFragment fragment = (PhoneMessageFragment)this;
         injector.getClass();
      }

   }

   /**
    * Inflated views receive a context wrapped around the inflater, so they can reach this
    * fragment's component.
    */
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      // Attaching again to a different activity breaks the precondition, because the wrapper built
      // earlier is tied to the first one.
      if (this.componentContext != null) {
         Preconditions.checkState(FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      }

      this.initializeComponentContext();
      if (!this.injected) {
         this.injected = true;
         PhoneMessageFragment_GeneratedInjector injector = (PhoneMessageFragment_GeneratedInjector)this.generatedComponent();
         PhoneMessageFragment fragment = (PhoneMessageFragment)this;
         injector.getClass();
      }

   }
}
