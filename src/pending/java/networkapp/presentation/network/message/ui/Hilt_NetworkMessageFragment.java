/*
 * Hilt base for a bottom message dialog. It wraps the host context so getContext and inflated
 * views carry the fragment's component. Both onAttach overloads build that wrapper and then call
 * inject, which runs its cast checks only once. The component comes from generatedComponent,
 * inherited from a supertype. The Activity overload refuses to attach to an activity other than
 * the one the wrapper already holds.
 */
package networkapp.presentation.network.message.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import common.presentation.messaging.display.bottom.ui.BottomMessageDialog;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_NetworkMessageFragment extends BottomMessageDialog {

  public ViewComponentManager.FragmentContextWrapper componentContext;
  public boolean disableGetContextFix;

  @Override
  public final Context getContext() {
    // Return null if context is null and the Fragment does not wrap some base context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  /**
   * Only the first call does anything; later calls keep the first wrapper and flag even if the
   * base context changes.
   */
  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public boolean injected = false;
  // Hilt Inject
  @Override
  public final void inject() {
    // inject overrides a supertype method, so other callers may trigger it too; the flag limits
    // the cast checks to a single run.
    if (!injected) {
      injected = true;
      NetworkMessageFragment_GeneratedInjector injector = (NetworkMessageFragment_GeneratedInjector) generatedComponent();
      NetworkMessageFragment fragment = (NetworkMessageFragment) this;
      // The injector has no members to inject; only its presence is checked.
      injector.getClass();
    }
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
    // Clones the inflater with a wrapper holding this fragment, so inflated views resolve the
    // fragment's component.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater,
        this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = componentContext;
    // Throws IllegalStateException when a wrapper already exists for a different activity.
    Preconditions.checkState(contextWrapper == null ||
        FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    initializeComponentContext();
    inject();
  }
}
