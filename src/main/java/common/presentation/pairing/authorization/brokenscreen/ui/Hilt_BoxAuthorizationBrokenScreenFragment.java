/*
 * Hooks a concrete fragment into Hilt beneath AppBarDialogFragment by lazily creating a
 * per-fragment component manager and wrapping its context. Whichever onAttach overload runs first
 * calls initializeComponentContext and then fetches the component once, guarded by the injected
 * flag. After that, getContext and the layout inflater hand out the wrapped context instead of the
 * host's. View models are created through Hilt's default fragment factory.
 */
package common.presentation.pairing.authorization.brokenscreen.ui;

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

public abstract class Hilt_BoxAuthorizationBrokenScreenFragment extends AppBarDialogFragment implements GeneratedComponentManager{
  /**
   * Written once under componentManagerLock and read outside it, so volatile lets the
   * double-checked null test in generatedComponent see a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set by the first onAttach, so the component lookup runs once even when both overloads fire.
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
    return componentManager.generatedComponent();
  }

  public ViewComponentManager.FragmentContextWrapper componentContext;

  public boolean disableGetContextFix;

  @Override
  public final Context getContext() {
    // disableGetContextFix stays false until the first initializeComponentContext, so with a null
    // host context this returns null unless that flag was read as true.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(
    Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater get a context wrapper tied to this fragment.
    return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      BoxAuthorizationBrokenScreenFragment_GeneratedInjector injector =
          (BoxAuthorizationBrokenScreenFragment_GeneratedInjector) this.generatedComponent();
      BoxAuthorizationBrokenScreenFragment fragment = (BoxAuthorizationBrokenScreenFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
    // Throws when an existing wrapper belongs to a different activity, because the wrapper is
    // built once and never rebuilt.
    Preconditions.checkState(componentContext == null
        || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be "
            + "retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      BoxAuthorizationBrokenScreenFragment_GeneratedInjector injector =
          (BoxAuthorizationBrokenScreenFragment_GeneratedInjector) this.generatedComponent();
      BoxAuthorizationBrokenScreenFragment fragment = (BoxAuthorizationBrokenScreenFragment) this;
      injector.getClass();
    }
  }

  public final void initializeComponentContext() {
    // Only the first call builds the wrapper and reads the flag, both from the host context
    // current at that moment; later calls do nothing.
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory becomes the delegate of Hilt's fragment factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
