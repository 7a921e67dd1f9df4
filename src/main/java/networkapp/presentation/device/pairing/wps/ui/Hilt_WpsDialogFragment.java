/*
 * Attaches a dependency component to a dialog fragment built on AppBarDialogFragment. Whichever
 * attach callback runs first wraps the base context once and resolves the component.
 * generatedComponent creates the component manager on first use with double-checked locking.
 * getContext, the layout inflater and the view model factory all go through the wrapped context or
 * the component instead of the plain host context.
 */
package networkapp.presentation.device.pairing.wps.ui;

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

public abstract class Hilt_WpsDialogFragment extends AppBarDialogFragment implements GeneratedComponentManager<Object> {
  public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * Volatile so a manager published inside the lock is seen complete by threads that read it
   * without locking.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean disableGetContextFix;

  /**
   * Shared by both onAttach overloads so the component is resolved only once per instance.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    // Every caller gets the component of the single manager tied to this fragment.
    return componentManager.generatedComponent();
  }

  @Override
  final public Context getContext() {
    // A null base context only becomes null here while the flag is false; that flag keeps its
    // default false until the wrapper is first built.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The platform's default factory is passed as the fallback that the component-aware factory
    // wraps.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is taken from the same base context the wrapper was built on, and is not read
      // again afterwards.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // Both overloads can run during one attach; this guard makes only the first one resolve the
    // component.
    if (!injected) {
      injected = true;
      // No members to inject; the component is only resolved.
      WpsDialogFragment_GeneratedInjector injector = (WpsDialogFragment_GeneratedInjector) generatedComponent();
    }
  }

  // Make this LayoutInflater use the ComponentContext.
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrappedActivityContext = componentContext;
    // Compares the activity found behind the existing wrapper with the new one; a different
    // activity means a retained instance and the check fails.
    Preconditions.checkState(wrappedActivityContext == null
            || FragmentComponentManager.findActivity(wrappedActivityContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // No members to inject; the component is only resolved.
      WpsDialogFragment_GeneratedInjector injector = (WpsDialogFragment_GeneratedInjector) generatedComponent();
    }
  }
}
