/*
 * Provides dependency injection for a bottom-bar fragment. A FragmentComponentManager is created
 * lazily, and the host context is wrapped so that getContext and inflated views see the fragment's
 * component. Default ViewModel creation goes through Hilt's factory. The order on attach is fixed:
 * the wrapper is built first, then the component is fetched once under the injected flag.
 */
package networkapp.presentation.home.details.repeater.details.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import common.presentation.main.ui.BottomBarAppBarFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_RepeaterDetailFragment extends BottomBarAppBarFragment implements GeneratedComponentManager<Object> {
  /**
   * Stays null until the first attach or getContext call builds it, then is kept for the
   * fragment's lifetime.
   */
  public FragmentContextWrapper componentContext;

  /**
   * Read from the base context when the wrapper is built. When true, getContext returns the
   * wrapper even with no base context.
   */
  public boolean disableGetContextFix;

  /**
   * Volatile so that a manager created under the lock is fully visible to readers outside it.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Ensures only the first onAttach, by either overload, looks up and casts the component.
   */
  public boolean injected = false;

  /**
   * @return The generated component for this instance, created lazily.
   */
  @Override
  public final Object generatedComponent() {
    // The outer check skips the lock on the common path; the inner check prevents a second manager
    // when two threads race past the outer one.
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
    // With the fix enabled and no base context, null is returned. Once the fix is disabled, the
    // existing wrapper is handed out.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is given to Hilt, whose result becomes the fallback for ViewModels
    // requested without an explicit factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    // Builds the wrapper only once; a later attach reuses it, and the Activity overload of
    // onAttach checks that it still matches the activity.
    if (componentContext == null) {
      componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(final Context context) {
    // The superclass runs first so that the base context is set before wrapping.
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // This is a known unsafe cast, but is safe in the only correct use case:
      // RepeaterDetailFragment extends this class
      RepeaterDetailFragment_GeneratedInjector injector = (RepeaterDetailFragment_GeneratedInjector) generatedComponent();
      RepeaterDetailFragment fragment = (RepeaterDetailFragment) this;
      // A wrongly typed component or instance fails the casts with ClassCastException, and a null
      // component fails at getClass.
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
    final LayoutInflater delegate = super.onGetLayoutInflater(savedInstanceState);
    // Cloning with a wrapped context lets views inflated for this fragment resolve its component.
    return delegate.cloneInContext(FragmentComponentManager.createContextWrapper(delegate, this));
  }

  @Override
  @Deprecated
  public final void onAttach(final Activity activity) {
    super.onAttach(activity);
    final FragmentContextWrapper wrappedContext = componentContext;
    // Reattaching to a different activity while an old wrapper exists makes checkState throw
    // IllegalStateException.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // This is a known unsafe cast, but is safe in the only correct use case:
      // RepeaterDetailFragment extends this class
      RepeaterDetailFragment_GeneratedInjector injector = (RepeaterDetailFragment_GeneratedInjector) generatedComponent();
      RepeaterDetailFragment fragment = (RepeaterDetailFragment) this;
      injector.getClass();
    }
  }
}
