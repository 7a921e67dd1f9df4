/*
 * Base class for InputDialogFragment that wires Hilt dependency injection into a
 * BaseAppBarDialogFragment. On attach, both onAttach overloads build a context wrapper tied to
 * this fragment's component and then call inject(). getContext and onGetLayoutInflater then hand
 * out wrapped contexts, so lookups and inflated views resolve through that component.
 * generatedComponent creates the component manager lazily under a lock, and the injected flag
 * makes inject() act at most once per instance.
 */
package fr.evlevel.lib.ui.components.input.ui;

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

import fr.evlevel.lib.ui.components.fragment.ui.BaseAppBarDialogFragment;

public abstract class Hilt_InputDialogFragment extends BaseAppBarDialogFragment implements GeneratedComponentManager<Object> {
  /**
   * Volatile so that the double-checked locking in generatedComponent only ever sees a fully built
   * manager from any thread.
   */
  public volatile FragmentComponentManager componentManager;

  public FragmentContextWrapper componentContext;

  /**
   * Read from FragmentGetContextFix when the wrapper is first built; it decides whether getContext
   * still returns the wrapper once the fragment is detached.
   */
  public boolean disableGetContextFix;

  public boolean injected = false;

  public final Object componentManagerLock = new Object();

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

  @Override
  public Context getContext() {
    // A null super.getContext() means the fragment is not attached, so null is returned rather
    // than a stale wrapper. When the fix is disabled, the earlier wrapper is returned instead.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    // The wrapper is built only once and reused on later attaches, which is why onAttach(Activity)
    // checks that the activity still matches.
    if (componentContext == null) {
      componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      injected = true;
      // The generated injector declares no members to inject into this fragment.
      InputDialogFragment_GeneratedInjector injector = (InputDialogFragment_GeneratedInjector) this.generatedComponent();
      InputDialogFragment fragment = (InputDialogFragment) this;
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a wrapper bound to this fragment's component, so views inflated
    // through it can be injected.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper wrapper = componentContext;
    // A fragment reattached to a different activity would keep a wrapper that points at the old
    // one, so checkState fails in that case.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
