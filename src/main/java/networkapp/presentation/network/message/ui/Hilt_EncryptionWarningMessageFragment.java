/*
 * Connects a bottom message dialog fragment to Hilt dependency injection. On attach,
 * initializeComponentContext wraps the host context once, and the component is then resolved
 * through generatedComponent on the first attach only. That component is created lazily and a
 * single time under a lock. The same wrapper is returned by getContext and used to clone the
 * layout inflater, and ViewModel creation goes through Hilt's factory.
 */
package networkapp.presentation.network.message.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import common.presentation.messaging.display.bottom.ui.BottomMessageDialog;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_EncryptionWarningMessageFragment<T extends Parcelable>
        extends BottomMessageDialog<T> implements GeneratedComponentManager {

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
    // Passes on the first attach. Afterwards it passes only if the stored wrapper's activity is
    // the one now attaching, because the wrapper is kept for the fragment's lifetime.
    Preconditions.checkState(componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    // Both onAttach overloads may run for one attach; the flag makes only the first one look up
    // the component.
    if (!injected) {
      injected = true;
      // The injector has no members; resolving it only makes sure the component exists.
      EncryptionWarningMessageFragment_GeneratedInjector injector = (EncryptionWarningMessageFragment_GeneratedInjector) this.generatedComponent();
    }
  }

  @Override
  public final Object generatedComponent() {
    // Lazy, thread-safe creation: the volatile read avoids locking once set, and the locked
    // recheck prevents a second manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }

    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed in as the delegate for ViewModels that Hilt does not
    // handle.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    // Only the first call builds the wrapper and reads the flag; both stay fixed afterwards.
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before attach, or after detach with the flag false, this returns null. With the flag true,
    // it returns the retained wrapper instead.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  /**
   * Like the Activity overload, but it does not compare activities.
   */
  @Override 
  public final void onAttach(Context context) {
    super.onAttach(context);
      initializeComponentContext();
      if (!injected) {
        injected = true;
        EncryptionWarningMessageFragment_GeneratedInjector injector = (EncryptionWarningMessageFragment_GeneratedInjector) this.generatedComponent();
      }
  }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
     LayoutInflater inflater = super.onGetLayoutInflater(bundle);
     // The cloned inflater carries a context wrapping this fragment, so views it inflates can
     // reach the fragment's component.
     return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   /**
    * Volatile so the double-checked read in generatedComponent sees a fully built manager.
    */
   public volatile FragmentComponentManager componentManager;

   public final Object componentManagerLock = new Object();

   public boolean injected = false;

  public ViewComponentManager.FragmentContextWrapper componentContext;
  public boolean disableGetContextFix;
}
