/*
 * Hooks HomeMessageDialog into Hilt on top of BottomMessageDialog. It keeps its own wrapped
 * context and injected flag, wraps the host context once on attach, then calls inject. inject is
 * overridden to look up the component through the inherited generatedComponent and cast it to this
 * dialog's injector. Every override is final.
 */
package networkapp.presentation.home.advice.repeater.tooclose.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import common.presentation.messaging.display.bottom.ui.BottomMessageDialog;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_HomeMessageDialog extends BottomMessageDialog {

  public boolean disableGetContextFix;

  public boolean injected = false;

  /**
   * Holds a reference to the parent context.
   */
  public ViewComponentManager.FragmentContextWrapper componentContext;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails with IllegalStateException only when a wrapper already exists and leads to a different
    // activity than the one now attaching.
    Preconditions.checkState(componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  private void initializeComponentContext() {
    // Built once; the disable flag is read at the same moment, so the first attach fixes
    // getContext's behaviour after detach.
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Example: after detach, a null superclass context with the flag false gives null; with the
    // flag true the kept wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final void inject() {
    // Set first, so repeated onAttach calls do the lookup only once.
    if (!injected) {
      injected = true;
      // The injector declares no members, so only the component lookup remains.
      HomeMessageDialog_GeneratedInjector injector =
          (HomeMessageDialog_GeneratedInjector) generatedComponent();
    }
  }
}
