package networkapp.presentation.home.details.repeater.picker.custom.ui;

import android.app.Activity;
import android.content.Context;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import fr.evlevel.lib.ui.components.input.ui.InputDialogFragment;

/**
 * Attaching injects once; the context wrapper is the one of [InputDialogFragment]'s own Hilt base. Neither is reset
 * on detach, so an instance must not be reattached to a different activity.
 */
public abstract class Hilt_CustomLocationDialogFragment extends InputDialogFragment {

  public boolean injected = false;

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      // No members are injected; only the component is created.
      CustomLocationDialogFragment_GeneratedInjector injector = (CustomLocationDialogFragment_GeneratedInjector) generatedComponent();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The wrapper is never replaced, so attaching to another activity fails here instead of
    // keeping a context tied to the old one.
    Preconditions.checkState(componentContext == null ||
        FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
