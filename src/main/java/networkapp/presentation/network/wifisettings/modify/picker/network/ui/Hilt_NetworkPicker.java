/*
 * Connects a bottom-sheet picker dialog, generic over two Parcelable types, to Hilt. The component
 * manager is built lazily and only once, behind a volatile field and a lock. The first attach
 * wraps the base context and reads the getContext flag. One cast then checks that the component
 * implements the injector type. Wrapped contexts are returned from getContext and from the cloned
 * inflater, and the ViewModel factory delegates through Hilt to the superclass default. The base
 * context must exist before wrapping, so super.onAttach always runs first.
 */
package networkapp.presentation.network.wifisettings.modify.picker.network.ui;

public abstract class Hilt_NetworkPicker<T extends android.os.Parcelable, R extends android.os.Parcelable> extends fr.evlevel.lib.ui.components.picker.ui.PickerBottomSheetDialogFragment<T, R> implements dagger.hilt.internal.GeneratedComponentManager {
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  /**
   * The lock used only for creating the manager in generatedComponent.
   */
  public final java.lang.Object componentManagerLock = new java.lang.Object();

  public boolean injected = false;

  /**
   * Once set it is never reassigned, so every later getContext call returns the same wrapper.
   */
  public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * Taken from the base context during the first wrapping and not read again.
   */
  public boolean disableGetContextFix;

  @Override
  public final java.lang.Object generatedComponent() {
    // Skips locking once the manager is set; the inner check covers a thread that loses the race.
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
    // For example, after detach with the flag false the base context is null, so this returns
    // null.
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
    // The null check keeps the wrapper and flag from being reset on a second attach.
    if (componentContext == null) {
      componentContext = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(android.content.Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // The flag is flipped first, so the cast runs at most once per instance even if both overloads
    // run.
    if (!injected) {
      injected = true;
      // The injector declares no members, so only the component type is checked.
      ((networkapp.presentation.network.wifisettings.modify.picker.network.ui.NetworkPicker_GeneratedInjector) generatedComponent()).getClass();
    }
  }

  @java.lang.Override
  public final android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
    android.view.LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Each inflation gets a wrapper around the local inflater, so views see this fragment's
    // component.
    return localInflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @java.lang.Override
  public final void onAttach(android.app.Activity activity) {
    super.onAttach(activity);
    // Allows a repeat attach only to the same activity that the existing wrapper resolves to.
    dagger.hilt.internal.Preconditions.checkState(componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // The injector declares no members, so only the component type is checked.
      ((networkapp.presentation.network.wifisettings.modify.picker.network.ui.NetworkPicker_GeneratedInjector) generatedComponent()).getClass();
    }
  }
}
