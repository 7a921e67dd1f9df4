/*
 * Supplies Hilt component handling for a notification message dialog that is generic over a
 * Parcelable type. The dialog builds its FragmentComponentManager lazily under a lock, wraps its
 * host context once when attached, and casts its component to
 * PasswordChangeNotificationMessageDialog_GeneratedInjector a single time. Its context, layout
 * inflater and default ViewModel factory are then served through that wrapper and manager. The
 * shared injected and componentContext fields make both onAttach overloads idempotent.
 */
package networkapp.presentation.home.notification.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import common.presentation.notification.ui.NotificationMessageDialog;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * T is passed unchanged to NotificationMessageDialog; nothing in this layer reads or constrains it
 * beyond Parcelable.
 */
public abstract class Hilt_PasswordChangeNotificationMessageDialog<T extends Parcelable> extends NotificationMessageDialog<T> implements GeneratedComponentManager {
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // First check without the lock, second inside it; together they yield one manager per instance
    // even when threads race.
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
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    ViewComponentManager.FragmentContextWrapper contextWrapper = componentContext;
    // Rejects attaching an instance that already has a wrapper to a different activity.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper)
            == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    // Set before the cast, so even if both overloads run for one attach the cast below executes
    // only once.
    if (!injected) {
      injected = true;
      // The generated injector has no members to inject.
      ((PasswordChangeNotificationMessageDialog_GeneratedInjector) generatedComponent()).getClass();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // Same one-time guard as the Activity overload; whichever runs first does the cast.
    if (!injected) {
      injected = true;
      // The generated injector has no members to inject.
      ((PasswordChangeNotificationMessageDialog_GeneratedInjector) generatedComponent()).getClass();
    }
  }

  public ViewComponentManager.FragmentContextWrapper componentContext;

  public boolean disableGetContextFix;

  public final void initializeComponentContext() {
    // The wrapper and the disable flag are computed together from the current parent context and
    // both stay fixed afterwards.
    if (componentContext == null) {
      Context parentContext = super.getContext();
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(parentContext, this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // With the base context gone and the fix enabled, null is returned; if the fix is disabled,
    // the wrapper built at attach is still returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps this dialog's default ViewModel factory in Hilt's fragment factory.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the clone get a context tied to this dialog, not just the host
    // activity.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
