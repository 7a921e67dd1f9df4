/*
 * Base class for PhoneLogsFragment that adds dependency injection to a plain androidx Fragment and
 * sets its page layout. Attaching wraps the host context in a FragmentContextWrapper. It also
 * creates a single FragmentComponentManager on demand and runs the injector cast once. The wrapper
 * serves getContext and the layout inflater, and the default ViewModel factory is routed through
 * DefaultViewModelFactories.
 */
package networkapp.presentation.home.details.phone.logs.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import fr.evlevel.network.R;

public abstract class Hilt_PhoneLogsFragment extends Fragment implements GeneratedComponentManager {
  /**
   * Cached wrapper around the host context, returned by getContext once built.
   */
  public ViewComponentManager.FragmentContextWrapper componentContext;
  /**
   * Volatile so readers outside the lock see a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;
  /**
   * Lock used only for creating the manager.
   */
  public final Object componentManagerLock = new Object();
  /**
   * Set before injecting so the step happens once per instance.
   */
  public boolean injected = false;
  /**
   * When true, getContext returns the cached wrapper even with no base context.
   */
  public boolean disableGetContextFix;

  public Hilt_PhoneLogsFragment() {
    // Passing the layout to the Fragment(int) constructor lets the default onCreateView inflate it
    // without an override.
    super(R.layout.phone_logs_page);
  }

  @Override
  public final void onAttach(Context context) {
    // Base attach first, so the host context exists to wrap.
    super.onAttach(context);
    initializeComponentContext();
    // If the component does not implement the injector interface, the cast throws
    // ClassCastException.
    if (!injected) {
      injected = true;
      // The entry point declares no members to inject.
      PhoneLogsFragment_GeneratedInjector injector = (PhoneLogsFragment_GeneratedInjector) generatedComponent();
      PhoneLogsFragment phoneLogsFragment = (PhoneLogsFragment) this;
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
    // Fails with the given message if an existing wrapper belongs to another activity; no wrapper
    // or the same activity passes.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      PhoneLogsFragment_GeneratedInjector injector = (PhoneLogsFragment_GeneratedInjector) generatedComponent();
      PhoneLogsFragment phoneLogsFragment = (PhoneLogsFragment) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone's context is the fragment-bound wrapper, which inflated views then receive.
    return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  public final void initializeComponentContext() {
    // Runs its body only while no wrapper exists.
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Unless the flag is set, a missing base context yields null, not the old wrapper.
    if (!disableGetContextFix && super.getContext() == null) {
      return null;
    }

    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // DefaultViewModelFactories receives this fragment and the base factory, and returns the
    // factory used in its place.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking keeps creation to one manager without locking on later calls.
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
