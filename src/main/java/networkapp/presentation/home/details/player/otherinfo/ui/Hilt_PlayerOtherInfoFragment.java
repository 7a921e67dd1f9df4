/*
 * Provides dependency injection for a bottom-bar fragment. It lazily builds a Hilt
 * FragmentComponentManager and wraps the host context so that getContext and the layout inflater
 * expose the fragment's component. It also routes default ViewModel creation through Hilt's
 * factory. Attachment drives the flow: onAttach builds the context wrapper first, then fetches and
 * casts the component once, guarded by the injected flag.
 */
package networkapp.presentation.home.details.player.otherinfo.ui;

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

public abstract class Hilt_PlayerOtherInfoFragment extends BottomBarAppBarFragment implements GeneratedComponentManager<Object> {
  /**
   * Built on the first attach or getContext call and reused after that; it stays null until then.
   */
  public FragmentContextWrapper componentContext;

  /**
   * Read from the base context when the wrapper is built. When true, getContext keeps returning
   * the wrapper after the fragment's own context has become null.
   */
  public boolean disableGetContextFix;

  /**
   * Volatile so that the double-checked creation in generatedComponent publishes a fully built
   * manager to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set on the first attach so that a later onAttach call, through either overload, does not fetch
   * the component again.
   */
  public boolean injected = false;

  /**
   * @return The generated component for this instance, created lazily.
   */
  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the unlocked read skips the lock once the manager exists, and the
    // second read inside the lock stops two threads from each creating one.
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
    // With the fix enabled, a detached fragment with no base context reports null instead of the
    // wrapper. Once the fix is disabled, the existing wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory to Hilt, and the result becomes the default for ViewModels
    // requested without an explicit factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    // Runs only once, so later attaches keep the first wrapper; the Activity overload of onAttach
    // checks that this wrapper still matches the activity.
    if (componentContext == null) {
      componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(final Context context) {
    // The superclass call comes first so the base context exists before the wrapper reads it.
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // This is a known unsafe cast, but is safe in the only correct use case:
      // PlayerOtherInfoFragment extends this class
      PlayerOtherInfoFragment_GeneratedInjector injector = (PlayerOtherInfoFragment_GeneratedInjector) generatedComponent();
      PlayerOtherInfoFragment fragment = (PlayerOtherInfoFragment) this;
      // The casts throw ClassCastException if the component or this instance has another type, and
      // getClass throws if the component is null.
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
    final LayoutInflater delegate = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a wrapper of its own context so that views inflated for this
    // fragment can reach the fragment's component.
    return delegate.cloneInContext(FragmentComponentManager.createContextWrapper(delegate, this));
  }

  @Override
  @Deprecated
  public final void onAttach(final Activity activity) {
    super.onAttach(activity);
    final FragmentContextWrapper wrappedContext = componentContext;
    // A wrapper kept from an earlier attach must belong to this same activity, otherwise
    // checkState throws IllegalStateException.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // This is a known unsafe cast, but is safe in the only correct use case:
      // PlayerOtherInfoFragment extends this class
      PlayerOtherInfoFragment_GeneratedInjector injector = (PlayerOtherInfoFragment_GeneratedInjector) generatedComponent();
      PlayerOtherInfoFragment fragment = (PlayerOtherInfoFragment) this;
      injector.getClass();
    }
  }
}
