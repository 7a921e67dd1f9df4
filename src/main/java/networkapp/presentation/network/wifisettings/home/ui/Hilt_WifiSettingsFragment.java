/*
 * Gives a bottom-bar app-bar fragment its Hilt component and contexts that carry it. The first
 * attach wraps the base context, reads the getContext flag and, once per instance, casts the
 * lazily built component to the injector type. After that, getContext, onGetLayoutInflater and the
 * ViewModel factory all go through that component. super.onAttach must run first, because the
 * wrapper is built from the base context.
 */
package networkapp.presentation.network.wifisettings.home.ui;

public abstract class Hilt_WifiSettingsFragment extends common.presentation.main.ui.BottomBarAppBarFragment implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * Volatile, so the unlocked null check in generatedComponent sees a fully built manager.
   */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  public final java.lang.Object componentManagerLock = new java.lang.Object();

  public boolean injected = false;

  /**
   * Null until the first attach or wrapping getContext call, and never replaced once set.
   */
  public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * Read once, when the context is first wrapped; while it is false, a missing base context makes
   * getContext return null.
   */
  public boolean disableGetContextFix;

  @Override
  public final java.lang.Object generatedComponent() {
    // Double-checked locking keeps this to one manager per fragment, even when first calls run at
    // the same time.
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
    // With the flag set, a missing base context no longer yields null and falls through to the
    // wrapper.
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
      componentContext = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(android.content.Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // Both onAttach overloads may run for one attach, and this flag limits the cast to a single
    // run per instance.
    if (!injected) {
      injected = true;
      // The injector declares no members, so only the component type is checked.
      ((networkapp.presentation.network.wifisettings.home.ui.WifiSettingsFragment_GeneratedInjector) generatedComponent()).getClass();
    }
  }

  @java.lang.Override
  public final android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
    android.view.LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call builds a fresh wrapper, so views inflated here get a context tied to this
    // fragment.
    return localInflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @java.lang.Override
  public final void onAttach(android.app.Activity activity) {
    super.onAttach(activity);
    // Fails with the given message if this instance is attached to an activity other than the one
    // its wrapper already belongs to.
    dagger.hilt.internal.Preconditions.checkState(componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // The injector declares no members, so only the component type is checked.
      ((networkapp.presentation.network.wifisettings.home.ui.WifiSettingsFragment_GeneratedInjector) generatedComponent()).getClass();
    }
  }
}
