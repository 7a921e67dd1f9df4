/*
 * Connects the debug remote message fragment to Hilt, sitting between BottomBarAppBarFragment and
 * its subclass. On attach it builds a wrapped context once and lazily creates a
 * FragmentComponentManager. getContext, the layout inflater and the default ViewModel factory then
 * hand out that wrapped context or a Hilt-aware factory. The shared fields are filled at most once
 * per instance.
 */
package networkapp.presentation.more.debug.message.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import common.presentation.main.ui.BottomBarAppBarFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_DebugRemoteMessageFragment extends BottomBarAppBarFragment implements GeneratedComponentManager {
  /**
   * Built once by initializeComponentContext and returned by getContext for the rest of the
   * instance's life.
   */
  public ContextWrapper componentContext;

  /**
   * Created lazily under the lock. It is volatile so that threads reading it without the lock see
   * a fully published manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean disableGetContextFix;

  /**
   * Set by whichever onAttach overload runs first, so the injector cast happens at most once.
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

  @Override
  @Nullable
  public final Context getContext() {
    // Before attach, super.getContext() is null, and null is returned unless the flag read at
    // setup turned this check off.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);

      // Read once from the same host context. It decides whether getContext keeps returning null
      // while there is no host.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // The component has no members to inject; only its type is checked.
      ((DebugRemoteMessageFragment_GeneratedInjector) this.generatedComponent()).getClass();
    }
  }

  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // A wrapper from an earlier attach must belong to this same activity; attaching to another one
    // fails with the message below.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((DebugRemoteMessageFragment_GeneratedInjector) this.generatedComponent()).getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning with the wrapper makes views inflated here see the fragment's component context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @NonNull
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory is used, with the default factory passed in as its fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
