/*
 * Adds Hilt injection to a BottomSheetDialogFragment and leaves inject, getContext, onAttach and
 * onGetLayoutInflater overridable for subclasses. Attaching first wraps the host context in a
 * fragment-bound wrapper, then calls inject, which casts the lazily created component to this
 * dialog's injector and runs it once. getContext and the cloned layout inflater return that
 * wrapper, so dependencies and inflated views resolve through this fragment's component.
 */
package networkapp.presentation.messaging.display.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_InAppBottomSheetDialog extends BottomSheetDialogFragment implements GeneratedComponentManager {
  /**
   * Guards only the first creation of componentManager; later reads skip the lock because the
   * field is volatile.
   */
  public final Object componentManagerLock = new Object();

  public volatile FragmentComponentManager componentManager;

  public ViewComponentManager.FragmentContextWrapper componentContext;

  public boolean disableGetContextFix;

  public boolean injected = false;

  public Hilt_InAppBottomSheetDialog() {}

  /**
   * Passes a layout resource ID to the superclass, so the fragment inflates that layout as its
   * content view.
   */
  public Hilt_InAppBottomSheetDialog(int contentLayoutId) {
    super(contentLayoutId);
  }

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
    // Null while detached unless the fix flag is set; the flag is read only when the wrapper is
    // first built.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Not final: a subclass that overrides inject replaces this body, and both onAttach overloads
   * then call the override. The flag is set before injecting, so repeated or overlapping attach
   * calls do nothing.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      InAppBottomSheetDialog_GeneratedInjector injector =
          (InAppBottomSheetDialog_GeneratedInjector) generatedComponent();
      InAppBottomSheetDialog dialog = (InAppBottomSheetDialog) this;
      injector.injectInAppBottomSheetDialog();
    }
  }

  @CallSuper
  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
    // An existing wrapper whose activity differs from this one means the fragment outlived its
    // host; checkState then throws IllegalStateException.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  @NonNull
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @NonNull
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
