/*
 * Hooks a concrete fragment into Hilt beneath AdviceDialogFragment by lazily creating a
 * per-fragment component manager and wrapping its context. Whichever onAttach overload runs first
 * calls initializeComponentContext and then fetches the component once, guarded by the injected
 * flag. After that, getContext and the layout inflater return the wrapped context rather than the
 * host's. View models are created through Hilt's default fragment factory.
 */
package common.presentation.pairing.authorization.start.help.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import fr.evlevel.lib.ui.components.advice.ui.AdviceDialogFragment;

public abstract class Hilt_BoxAuthorizationStartHelpFragment extends AdviceDialogFragment implements GeneratedComponentManager{
  /**
   * volatile makes the unlocked null check in generatedComponent safe to pair with the locked
   * creation below it.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Shared by both onAttach overloads so the component is fetched only once per instance.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // A second check inside the lock keeps two threads that both saw null from building
        // separate managers.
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
    // Before the first attach, disableGetContextFix is false, so a null host context yields null
    // here.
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
    // Clones the base inflater around a wrapper tied to this fragment, so inflated views see that
    // wrapper.
    return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      BoxAuthorizationStartHelpFragment_GeneratedInjector injector =
          (BoxAuthorizationStartHelpFragment_GeneratedInjector) this.generatedComponent();
      BoxAuthorizationStartHelpFragment fragment = (BoxAuthorizationStartHelpFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
    // Fails on a second attach whose activity differs from the one the existing wrapper was built
    // for.
    Preconditions.checkState(componentContext == null
        || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be "
            + "retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      BoxAuthorizationStartHelpFragment_GeneratedInjector injector =
          (BoxAuthorizationStartHelpFragment_GeneratedInjector) this.generatedComponent();
      BoxAuthorizationStartHelpFragment fragment = (BoxAuthorizationStartHelpFragment) this;
      injector.getClass();
    }
  }

  public final void initializeComponentContext() {
    // The first call fixes both the wrapper and the flag from the host context of that moment.
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
