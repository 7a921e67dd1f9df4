/*
 * Attaches Hilt to a full-screen picker dialog that is generic over two Parcelable types. The
 * component is created lazily on the first generatedComponent call. On attach, the base context is
 * wrapped once, the getContext flag is read, and then a single cast to the injector type checks
 * the component. getContext, onGetLayoutInflater and the default ViewModel factory all hand out
 * objects bound to that component. super.onAttach has to come first, because the wrapper needs the
 * base context.
 */
package networkapp.presentation.network.wifisettings.modify.encryption.ui;

public abstract class Hilt_SecurityPicker<T extends android.os.Parcelable, R extends android.os.Parcelable> extends fr.evlevel.lib.ui.components.picker.ui.PickerFullScreenDialogFragment<T, R> implements dagger.hilt.internal.GeneratedComponentManager {
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  /**
   * A dedicated lock object, so that creating the manager never contends with other locks on the
   * fragment.
   */
  public final java.lang.Object componentManagerLock = new java.lang.Object();

  /**
   * Set before the cast, so a second attach skips the injection step.
   */
  public boolean injected = false;

  public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentContext;

  public boolean disableGetContextFix;

  @Override
  public final java.lang.Object generatedComponent() {
    // The first check avoids locking once the manager exists; the second stops two racing threads
    // from each creating one.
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
    // Returns null only before any wrapping has read the flag, or when the flag is false.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @java.lang.Override
  public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed in, so it becomes the fallback behind Hilt's factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    // The wrapper and the flag are both set once, on the first call, whichever caller comes first.
    if (componentContext == null) {
      componentContext = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(android.content.Context context) {
    // Must run before wrapping, otherwise super.getContext() would still be null.
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // The injector declares no members, so only the component type is checked.
      ((networkapp.presentation.network.wifisettings.modify.encryption.ui.SecurityPicker_GeneratedInjector) generatedComponent()).getClass();
    }
  }

  @java.lang.Override
  public final android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
    android.view.LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned rather than changed, so the wrapped context applies only to inflation
    // through this fragment.
    return localInflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @java.lang.Override
  public final void onAttach(android.app.Activity activity) {
    super.onAttach(activity);
    // A null wrapper means this is the first attach, so any activity passes the check.
    dagger.hilt.internal.Preconditions.checkState(componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // The injector declares no members, so only the component type is checked.
      ((networkapp.presentation.network.wifisettings.modify.encryption.ui.SecurityPicker_GeneratedInjector) generatedComponent()).getClass();
    }
  }
}
