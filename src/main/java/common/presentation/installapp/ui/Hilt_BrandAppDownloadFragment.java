/*
 * Base class that binds BrandAppDownloadFragment to a per-fragment component. generatedComponent
 * creates the component manager lazily and shares it across threads. initializeComponentContext
 * wraps the host context once and reads the get-context fix flag. Each onAttach overload runs that
 * wrapper setup and then, only on the first attach, casts the component and this instance to their
 * injector and fragment types.
 */
package common.presentation.installapp.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import common.presentation.common.ui.AppBarDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_BrandAppDownloadFragment extends AppBarDialogFragment implements GeneratedComponentManager<Object> {
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean disableGetContextFix;

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // The check runs once without the lock for speed and again under it, so only one manager is
    // created, and the volatile field makes it visible to other threads.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public ViewComponentManager.FragmentContextWrapper componentContext;

  @Override
  public final Context getContext() {
    // Returns null while unattached unless the fix is disabled, in which case the wrapper created
    // at attach is still returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(
      Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void initializeComponentContext() {
    // Runs at most once per instance, since later attaches reuse the wrapper and flag, which is
    // why onAttach(Activity) checks that the activity matches.
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models created through this fragment can receive injected
    // dependencies.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      // The flag is set before the casts, so the onAttach(Activity) call that can follow
      // onAttach(Context) skips this block.
      injected = true;
      // The injector has no members; only the component and fragment types are checked.
      BrandAppDownloadFragment_GeneratedInjector injector = (BrandAppDownloadFragment_GeneratedInjector) generatedComponent();
      BrandAppDownloadFragment fragment = (BrandAppDownloadFragment) this;
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      BrandAppDownloadFragment_GeneratedInjector injector = (BrandAppDownloadFragment_GeneratedInjector) generatedComponent();
      BrandAppDownloadFragment fragment = (BrandAppDownloadFragment) this;
    }
  }
}
