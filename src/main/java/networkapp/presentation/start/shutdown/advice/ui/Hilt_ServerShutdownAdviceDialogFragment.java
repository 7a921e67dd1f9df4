/*
 * Connects a dialog fragment to a per-fragment dependency component and points the fragment's
 * context, inflater and ViewModel factory at it. The component manager is created lazily and
 * thread-safely the first time a component is requested. On attach, the host context is wrapped
 * once and the injection step runs once, guarded by a flag that both attach overloads share.
 * getContext returns that wrapper instead of the raw context. The activity overload also refuses a
 * reattach to a different activity.
 */
package networkapp.presentation.start.shutdown.advice.ui;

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

import fr.evlevel.lib.ui.components.advice.ui.AdviceDialogFragment;

public abstract class Hilt_ServerShutdownAdviceDialogFragment extends AdviceDialogFragment
    implements GeneratedComponentManager {
  /**
   * Built once on first use and then reused; nothing here resets it, so a later attach keeps the
   * first wrapper.
   */
  public FragmentContextWrapper componentContext;

  public boolean disableGetContextFix;

  /**
   * Volatile so a thread that sees this field non-null also sees the fully built manager created
   * under the lock.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set on the first attach and never cleared, so whichever onAttach overload runs first does the
   * work and later calls skip it.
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
  public final Context getContext() {
    // Before the first attach the flag is still false, so a fragment with no base context yields
    // null; once the wrapper exists and the fix is disabled, the old wrapper comes back even after
    // detach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    // By this point the fragment is attached, so super.getContext() gives a host context to wrap.
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // The injector declares no members; the casts only check the component and fragment types.
      ServerShutdownAdviceDialogFragment_GeneratedInjector injector = (ServerShutdownAdviceDialogFragment_GeneratedInjector) generatedComponent();
      ServerShutdownAdviceDialogFragment fragment = (ServerShutdownAdviceDialogFragment) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a wrapper tied to this fragment, so views inflated through it can reach
    // the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Rejects a reattachment to a different activity than the one the component context wraps.
  @Override
  @SuppressWarnings("deprecation")
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper componentContext = this.componentContext;
    // Passes on the first attach, when no wrapper exists; after that, the activity behind the
    // wrapper must be the same instance as the new one, or the check fails with this message.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ServerShutdownAdviceDialogFragment_GeneratedInjector injector = (ServerShutdownAdviceDialogFragment_GeneratedInjector) generatedComponent();
      ServerShutdownAdviceDialogFragment fragment = (ServerShutdownAdviceDialogFragment) this;
    }
  }
}
