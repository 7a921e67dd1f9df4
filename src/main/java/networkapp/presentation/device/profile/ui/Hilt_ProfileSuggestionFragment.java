/*
 * Gives a bottom sheet dialog fragment its own dependency component, with a context that carries
 * it. Attach wraps the base context once and resolves the component on the first attach only. That
 * component's manager is created lazily and guarded by componentManagerLock. Context, inflater and
 * view model factory lookups then go through the wrapper or the component, so the attach callbacks
 * must run before getContext returns anything but null.
 */
package networkapp.presentation.device.profile.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ProfileSuggestionFragment extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
  public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * Volatile because generatedComponent reads it before taking the lock.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Final and private to this instance, so locking it never blocks other fragments.
   */
  public final Object componentManagerLock = new Object();

  /**
   * Stays false until the first wrapper is built, so getContext returns null before any attach.
   */
  public boolean disableGetContextFix;

  public boolean injected = false;

  public Hilt_ProfileSuggestionFragment() {
  }

  public Hilt_ProfileSuggestionFragment(int contentLayoutId) {
    // The layout id goes straight to BottomSheetDialogFragment; this class adds nothing to
    // construction.
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    // First call creates the manager; later calls skip both the lock and the creation.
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
  final public Context getContext() {
    // Example: before any attach the base context is null and the flag is false, so null is
    // returned and no wrapper is built.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Lets view models of this fragment be built through the component, with the platform factory
    // as fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    // Both fields are set together here and never reset, so one wrapper serves the whole life of
    // the instance.
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // The first attach of either overload resolves the component; the second finds the flag set
    // and skips it.
    if (!injected) {
      injected = true;
      // No members to inject; the component is only resolved.
      ProfileSuggestionFragment_GeneratedInjector injector = (ProfileSuggestionFragment_GeneratedInjector) generatedComponent();
    }
  }

  // Make this LayoutInflater use the ComponentContext.
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone keeps the inflater's settings but inflates views against a context that carries
    // the component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrappedActivityContext = componentContext;
    // If a wrapper already exists, its activity must be the one attaching now, or the check fails
    // with the message below.
    Preconditions.checkState(wrappedActivityContext == null
            || FragmentComponentManager.findActivity(wrappedActivityContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // No members to inject; the component is only resolved.
      ProfileSuggestionFragment_GeneratedInjector injector = (ProfileSuggestionFragment_GeneratedInjector) generatedComponent();
    }
  }
}
