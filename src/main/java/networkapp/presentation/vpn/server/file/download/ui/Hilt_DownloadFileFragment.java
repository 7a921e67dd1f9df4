/*
 * Connects a bottom-sheet dialog fragment to dependency injection through a component created on
 * demand, a wrapped context, a wrapped layout inflater and a view-model factory that uses the
 * component. On each onAttach the context wrapper is built before inject runs, and inject casts
 * the component to this fragment's injector type only once. getContext and onGetLayoutInflater
 * return wrapped contexts, keeping the fragment and its inflated views on the same component.
 */
package networkapp.presentation.vpn.server.file.download.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider.Factory;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_DownloadFileFragment extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
  public FragmentContextWrapper componentContext;

  public boolean disableGetContextFix;

  /**
   * Volatile so the manager assigned under the lock is visible, fully built, to callers that read
   * it without locking.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_DownloadFileFragment() {
    super();
  }

  /**
   * Forwards the layout resource to the superclass; the component is still first used at attach.
   */
  public Hilt_DownloadFileFragment(@LayoutRes int layoutId) {
    super(layoutId);
  }

  @NonNull
  @Override
  public final Object generatedComponent() {
    // The unlocked check avoids taking the lock once a manager exists; the locked check keeps
    // concurrent callers from creating two.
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
    // Yields null before attach, or after detach when the fix is enabled; when it is disabled the
    // wrapper cached at attach is returned instead.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Evaluated against the base context only when the wrapper is first built, so later attaches
      // leave it unchanged.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @NonNull
  public final Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // Holds on first attach or when reattached to the same activity; another activity fails, as
    // the cached wrapper still refers to the first.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  protected void inject() {
    if (!injected) {
      // Flag is set before the cast, so repeated attach calls and a throwing cast both leave the
      // block run at most once.
      injected = true;
      // The injector declares no members; only the component type is checked.
      DownloadFileFragment_GeneratedInjector injector = (DownloadFileFragment_GeneratedInjector) generatedComponent();
    }
  }
}
