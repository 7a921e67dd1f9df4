/*
 * Base class for CameraDetailsFragment that adds dependency injection to the
 * BottomBarAppBarFragment lifecycle. On attach it wraps the host context in a
 * FragmentContextWrapper. It also builds one FragmentComponentManager per instance, on first use,
 * and casts that component to the injector interface once. The same wrapper backs getContext and
 * the layout inflater, and the default ViewModel factory is routed through
 * DefaultViewModelFactories.
 */
package networkapp.presentation.home.details.camera.details.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import common.presentation.main.ui.BottomBarAppBarFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_CameraDetailsFragment extends BottomBarAppBarFragment
    implements GeneratedComponentManager {
  /**
   * Fragment-bound wrapper around the host context; created once by initializeComponentContext and
   * returned by getContext from then on.
   */
  public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * Volatile so the double-checked creation in generatedComponent hands other threads a fully
   * built manager.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Monitor for that creation; final so every thread locks the same object.
   */
  public final Object componentManagerLock = new Object();

  /**
   * Set before the injection step, so the step runs at most once per instance even if onAttach is
   * entered again.
   */
  public boolean injected = false;

  /**
   * Read from the host context when the wrapper is built; when true, getContext skips its null
   * check and returns the cached wrapper.
   */
  public boolean disableGetContextFix;

  @Override
  public final void onAttach(Context context) {
    // Runs first so super.getContext() already holds the host context that
    // initializeComponentContext wraps.
    super.onAttach(context);
    initializeComponentContext();
    // The cast throws ClassCastException if the component does not implement the injector
    // interface.
    if (!injected) {
      injected = true;
      // The entry point declares no members to inject.
      CameraDetailsFragment_GeneratedInjector injector = (CameraDetailsFragment_GeneratedInjector) generatedComponent();
      CameraDetailsFragment fragment = (CameraDetailsFragment) this;
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
    // Fails with the given message when a wrapper already exists for a different activity, as with
    // a fragment kept across a new activity; a first attach or the same activity passes.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      CameraDetailsFragment_GeneratedInjector injector = (CameraDetailsFragment_GeneratedInjector) generatedComponent();
      CameraDetailsFragment fragment = (CameraDetailsFragment) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a fragment-bound wrapper, so views inflated through it get that
    // wrapper as their context.
    return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  public final void initializeComponentContext() {
    // Guarded so the wrapper and the flag are set only once; later calls keep the first values.
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // With the flag at its default false, a detached fragment reports null here instead of handing
    // out the old wrapper.
    if (!disableGetContextFix && super.getContext() == null) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the fragment and the base factory to DefaultViewModelFactories, and its result
    // replaces the default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the unlocked read skips the monitor once the manager exists, and the
    // locked re-check stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
}
