/*
 * Adds Hilt injection for EncryptionWarningMessageFragment on top of InAppBottomSheetDialog. It
 * keeps its own context wrapper and injected flag, builds the wrapper on attach, then runs inject,
 * which casts the result of generatedComponent to this fragment's injector and calls it once.
 * getContext and the cloned layout inflater return that wrapper.
 */
package networkapp.presentation.network.advice.encryption.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

import networkapp.presentation.messaging.display.ui.InAppBottomSheetDialog;

public abstract class Hilt_EncryptionWarningMessageFragment extends InAppBottomSheetDialog {
  public ViewComponentManager.FragmentContextWrapper componentContext;

  public boolean disableGetContextFix;

  public boolean injected = false;

  /**
   * Builds the wrapper only while it is null, so the first call fixes both the wrapper and the fix
   * flag for the fragment's lifetime.
   */
  private void initializeFragmentComponentContext() {
    if (componentContext == null) {
      this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Returns null while detached, unless the fix flag read at wrapper creation is set.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeFragmentComponentContext();
    return componentContext;
  }

  @Override
  @CallSuper
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initializeFragmentComponentContext();
    inject();
  }

  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
    // Throws IllegalStateException if a wrapper from an earlier attach belongs to a different
    // activity.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeFragmentComponentContext();
    inject();
  }

  @Override
  @NonNull
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      EncryptionWarningMessageFragment_GeneratedInjector injector =
          (EncryptionWarningMessageFragment_GeneratedInjector) this.generatedComponent();
      EncryptionWarningMessageFragment fragment = (EncryptionWarningMessageFragment) this;
      injector.injectEncryptionWarningMessageFragment();
    }
  }
}
