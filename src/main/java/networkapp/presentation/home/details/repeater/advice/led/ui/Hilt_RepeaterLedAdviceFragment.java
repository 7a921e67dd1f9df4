/*
 * Provides dependency injection for an advice dialog fragment. It lazily creates a Hilt
 * FragmentComponentManager and wraps the base context so that getContext and inflated views
 * resolve the fragment's component. It also hands ViewModel creation to Hilt's default factory. On
 * attach, the context wrapper is built before the component is fetched, and the injected flag
 * limits that fetch to the first attach.
 */
package networkapp.presentation.home.details.repeater.advice.led.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import fr.evlevel.lib.ui.components.advice.ui.AdviceDialogFragment;

public abstract class Hilt_RepeaterLedAdviceFragment extends AdviceDialogFragment implements GeneratedComponentManager<Object> {
  /**
   * Created on the first attach or getContext call and reused afterwards; it stays null before
   * that.
   */
  public FragmentContextWrapper componentContext;

  /**
   * Taken from the base context when the wrapper is built. When true, getContext returns the
   * wrapper even after the fragment's own context is null.
   */
  public boolean disableGetContextFix;

  /**
   * Volatile so that the lazy creation in generatedComponent is seen complete by every thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Flipped on the first attach, so repeated onAttach calls through either overload skip the
   * component lookup.
   */
  public boolean injected = false;

  /**
   * @return The generated component for this instance, created lazily.
   */
  @Override
  public final Object generatedComponent() {
    // The first check avoids locking once the manager exists; the check inside the lock keeps two
    // racing threads from both creating a manager.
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
    // A detached fragment returns null while the fix is enabled. After initialization has disabled
    // the fix, the previously built wrapper is returned instead.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory with Hilt's, which then serves ViewModels requested without an
    // explicit factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    // Only the first call builds the wrapper; the Activity overload of onAttach verifies that a
    // reused wrapper still points at the same activity.
    if (componentContext == null) {
      componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(final Context context) {
    // The superclass attaches first so that the base context is available to the wrapper.
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // This is a known unsafe cast, but is safe in the only correct use case:
      // RepeaterLedAdviceFragment extends this class
      RepeaterLedAdviceFragment_GeneratedInjector injector = (RepeaterLedAdviceFragment_GeneratedInjector) generatedComponent();
      RepeaterLedAdviceFragment fragment = (RepeaterLedAdviceFragment) this;
      // The casts throw ClassCastException when the component or this object has a different type,
      // and getClass throws if the component is null.
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
    final LayoutInflater delegate = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a wrapper around its own context, so views it inflates can reach
    // this fragment's component.
    return delegate.cloneInContext(FragmentComponentManager.createContextWrapper(delegate, this));
  }

  @Override
  @Deprecated
  public final void onAttach(final Activity activity) {
    super.onAttach(activity);
    final FragmentContextWrapper wrappedContext = componentContext;
    // An earlier wrapper must lead to the activity now being attached, otherwise checkState throws
    // IllegalStateException.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // This is a known unsafe cast, but is safe in the only correct use case:
      // RepeaterLedAdviceFragment extends this class
      RepeaterLedAdviceFragment_GeneratedInjector injector = (RepeaterLedAdviceFragment_GeneratedInjector) generatedComponent();
      RepeaterLedAdviceFragment fragment = (RepeaterLedAdviceFragment) this;
      injector.getClass();
    }
  }
}
