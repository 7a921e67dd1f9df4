/*
 * Hilt base for BottomBarFragment. It lazily builds one component manager, wraps the fragment's
 * context so lookups reach the fragment component, and runs injection once on the first attach.
 * onAttach sets up the wrapper that getContext returns. The same wrapping is applied when the
 * layout inflater is cloned, so inflated views resolve through the same component.
 */
package networkapp.presentation.main.ui;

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

public abstract class Hilt_BottomBarFragment extends AppBarFragment
    implements GeneratedComponentManager<Object> {
  /**
   * Read from the platform flag once, when the wrapper is first created; when true, getContext
   * keeps returning the wrapper after the base context is gone.
   */
  public boolean disableGetContextFix;

  public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * Volatile so the unlocked first null check in generatedComponent sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Guards against a second injection when both onAttach overloads run or the fragment attaches
   * again.
   */
  public boolean injected = false;

  /**
   * Provides the implementation for initializing the {@link ViewComponentManager.FragmentContextWrapper}.
   */
  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // After detach the base context is null, so unless the fix is disabled the fragment reports no
    // context instead of the stale wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked lazy creation of the component manager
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
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      BottomBarFragment_GeneratedInjector injector = (BottomBarFragment_GeneratedInjector) generatedComponent();
      BottomBarFragment fragment = (BottomBarFragment) this;
      injector.injectBottomBarFragment();
    }
  }

  @Override
  @Deprecated
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrappedContext = componentContext;
    // A wrapper left from an earlier attach must point at this same activity; otherwise the check
    // fails, because the component was built for the old host.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      BottomBarFragment_GeneratedInjector injector = (BottomBarFragment_GeneratedInjector) generatedComponent();
      BottomBarFragment fragment = (BottomBarFragment) this;
      injector.injectBottomBarFragment();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone's context wraps the inflater, so views it inflates get the fragment's Hilt
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
