/*
 * Binds an app-bar dialog fragment to a Hilt component and to contexts wrapped around it.
 * generatedComponent builds the component manager once, under a lock. Attach wraps the base
 * context, reads the getContext flag and casts the component to the injector type a single time.
 * Later calls to getContext and onGetLayoutInflater return wrappers tied to this fragment, and
 * ViewModels are created through Hilt's factory.
 */
package networkapp.presentation.network.wifisettings.modify.password.ui;

public abstract class Hilt_ChangePasswordFragment extends common.presentation.common.ui.AppBarDialogFragment implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * Volatile, so a manager published under the lock is seen in full by the unlocked check.
   */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  public final java.lang.Object componentManagerLock = new java.lang.Object();

  public boolean injected = false;

  /**
   * Created from the base context on first use and then kept for the life of the instance.
   */
  public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * Stays false until the first wrapping, so getContext returns null when there is no base context
   * before that point.
   */
  public boolean disableGetContextFix;

  @Override
  public final java.lang.Object generatedComponent() {
    // Checked again inside the lock, so concurrent first calls still create only one manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final android.content.Context getContext() {
    // Unless the flag is set, a detached fragment reports no context instead of a stale wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @java.lang.Override
  public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      // Relies on the base context being present; both onAttach overloads call super first for
      // this reason.
      componentContext = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(android.content.Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // Guards against repeating the cast when both attach callbacks fire.
    if (!injected) {
      injected = true;
      // The injector declares no members, so only the component type is checked.
      ((networkapp.presentation.network.wifisettings.modify.password.ui.ChangePasswordFragment_GeneratedInjector) generatedComponent()).getClass();
    }
  }

  @java.lang.Override
  public final android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
    android.view.LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // The wrapper is rebuilt on each call around the given inflater and is not cached in
    // componentContext.
    return localInflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @java.lang.Override
  public final void onAttach(android.app.Activity activity) {
    super.onAttach(activity);
    // Throws with the given message when a wrapper exists for a different activity, which shows
    // the instance outlived its first host.
    dagger.hilt.internal.Preconditions.checkState(componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // The injector declares no members, so only the component type is checked.
      ((networkapp.presentation.network.wifisettings.modify.password.ui.ChangePasswordFragment_GeneratedInjector) generatedComponent()).getClass();
    }
  }
}
