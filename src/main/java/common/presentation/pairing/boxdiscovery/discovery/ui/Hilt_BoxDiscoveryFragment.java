/*
 * Gives BoxDiscoveryFragment its Hilt wiring. At first attach it wraps the host context around
 * this fragment, creates the component manager on demand, and casts that manager's component to
 * the BoxDiscoveryFragment_GeneratedInjector entry point, which has nothing to inject. The wrapped
 * context is what getContext returns, and layout inflation uses a freshly wrapped inflater. View
 * models come from Hilt's factory. Because the wrapper is fixed at first attach, reattaching to a
 * different activity fails in the Activity overload of onAttach.
 */
package common.presentation.pairing.boxdiscovery.discovery.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import common.presentation.common.ui.AppBarFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_BoxDiscoveryFragment extends AppBarFragment implements GeneratedComponentManager {
  /**
   * Set by initializeComponentContext on the first call and reused afterwards.
   */
  public ViewComponentManager.FragmentContextWrapper componentContext;

  public final Object componentManagerLock = new Object() ;

  /**
   * Volatile, paired with componentManagerLock, so that exactly one manager is published to every
   * thread.
   */
  public volatile FragmentComponentManager componentManager;

  public boolean disableGetContextFix;

  public boolean injected = false;

  Hilt_BoxDiscoveryFragment() {
  }

  @Override
  public final Object generatedComponent() {
    // With the first check, the lock is taken only while the manager is still null. The second
    // check, inside the lock, prevents a duplicate when two threads pass the first check together.
    if (componentManager == null ) {
      synchronized (componentManagerLock) {
        if (componentManager == null ) {
          componentManager = new FragmentComponentManager(this) ;
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Returns null before the first attach, since the flag starts false. After detach it also
    // returns null, unless the flag read at first attach was true, in which case the cached
    // wrapper is handed out.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // A new wrapper is built on every call around the inflater's context, separate from
    // componentContext.
    return layoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // Nothing is injected, but the component is still created and cast here. If it does not
    // implement the entry point, the first attach throws ClassCastException.
    if (!injected) {
      injected = true;
      // The entry point declares no members to inject.
      BoxDiscoveryFragment_GeneratedInjector injector = (BoxDiscoveryFragment_GeneratedInjector) generatedComponent();
      BoxDiscoveryFragment fragment = (BoxDiscoveryFragment) this;
      injector.getClass();
    }
  }

  @Override
  @SuppressWarnings("deprecation")
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
    // Checks that any existing wrapper belongs to this same activity, and throws
    // IllegalStateException otherwise, since componentContext is never replaced.
    Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    // Shares the injected flag with the Context overload, so the component is built and cast only
    // once per instance.
    if (!injected) {
      injected = true;
      BoxDiscoveryFragment_GeneratedInjector injector = (BoxDiscoveryFragment_GeneratedInjector) generatedComponent();
      BoxDiscoveryFragment fragment = (BoxDiscoveryFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is kept as the delegate for view models Hilt does not create itself.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Idempotent: it returns at once after the first call, so the wrapper and the flag always
   * reflect the context seen at first attach.
   */
  public final void initializeComponentContext() {
    if (componentContext == null ) {
      Context onAttachContext = super.getContext();
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onAttachContext, this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
