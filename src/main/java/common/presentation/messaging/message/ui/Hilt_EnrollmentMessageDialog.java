/*
 * Base class that connects EnrollmentMessageDialog to a fragment component while keeping the type
 * parameter T of BottomMessageDialog. The component manager is built on first request under a lock
 * and then reused. Each attach wraps the host context once and then, on the first attach only,
 * casts the component and this dialog to their injector types. The wrapped context also feeds
 * onGetLayoutInflater and getContext, and the view-model factory delegates to the default one
 * through the component.
 */
package common.presentation.messaging.message.ui;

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

public abstract class Hilt_EnrollmentMessageDialog<T extends Parcelable> extends BottomMessageDialog<T> implements GeneratedComponentManager<Object> {
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean disableGetContextFix;

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // The outer check avoids locking after creation, and the inner one, together with the volatile
    // field, ensures a single manager even when threads race.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public ViewComponentManager.FragmentContextWrapper componentContext;

  @Override
  public final Context getContext() {
    // Returns null before attach, but once the fix flag is true it returns the cached wrapper even
    // without a host context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(
      Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context wrapper tied to this dialog rather than the bare host context.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      // Guarding with the flag keeps the two onAttach overloads from each running the casts.
      injected = true;
      // The injector has no members; only the component and dialog types are checked.
      EnrollmentMessageDialog_GeneratedInjector injector = (EnrollmentMessageDialog_GeneratedInjector) generatedComponent();
      EnrollmentMessageDialog dialog = (EnrollmentMessageDialog) this;
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws when a wrapper from an earlier attach points at a different activity, since that
    // wrapper would otherwise be reused unchanged.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      EnrollmentMessageDialog_GeneratedInjector injector = (EnrollmentMessageDialog_GeneratedInjector) generatedComponent();
      EnrollmentMessageDialog dialog = (EnrollmentMessageDialog) this;
    }
  }
}
