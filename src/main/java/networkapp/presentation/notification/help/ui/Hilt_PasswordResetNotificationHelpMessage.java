/*
 * Base for a bottom message dialog holding a Parcelable payload that ties the dialog into a Hilt
 * fragment component. generatedComponent lazily builds one FragmentComponentManager, onAttach
 * wraps the host context in a FragmentContextWrapper and checks the component type, and getContext
 * and onGetLayoutInflater hand out that wrapper so lookups and inflated views see the component.
 * The wrapper and the injected flag persist across attaches, so the instance must not be reused
 * with a different activity.
 */
package networkapp.presentation.notification.help.ui;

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

public abstract class Hilt_PasswordResetNotificationHelpMessage<T extends Parcelable> extends BottomMessageDialog<T>
    implements GeneratedComponentManager {
  /**
   * Volatile so a manager built inside the lock is fully visible to threads that read it outside
   * the lock in generatedComponent.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public ViewComponentManager.FragmentContextWrapper componentContext;

  public boolean disableGetContextFix;

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the unlocked test skips the lock once the manager exists, and the
    // second test under the lock stops two threads from each building one.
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
  public final Context getContext() {
    // Before the first initializeComponentContext the flag is false, so a detached fragment
    // reports no context; once the flag has been set true, the wrapper made earlier keeps being
    // returned after detach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      // Built once from the first attached context and kept; later calls leave both fields
      // unchanged.
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // The flag makes the component check run on the first attach through either overload only;
    // re-attaches skip it.
    if (!injected) {
      injected = true;
      // No members to inject; the casts check the component and the message type.
      PasswordResetNotificationHelpMessage_GeneratedInjector injector =
          (PasswordResetNotificationHelpMessage_GeneratedInjector) this.generatedComponent();
      PasswordResetNotificationHelpMessage message = (PasswordResetNotificationHelpMessage) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Older onAttach overload taking an {@link Activity}. Fails if the fragment is attached again to a
   * different activity.
   */
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // No members to inject; the casts check the component and the message type.
      PasswordResetNotificationHelpMessage_GeneratedInjector injector =
          (PasswordResetNotificationHelpMessage_GeneratedInjector) this.generatedComponent();
      PasswordResetNotificationHelpMessage message = (PasswordResetNotificationHelpMessage) this;
    }
  }
}
