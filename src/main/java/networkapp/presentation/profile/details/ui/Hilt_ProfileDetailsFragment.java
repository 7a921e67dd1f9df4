/*
 * Base for the profile details screen, a fragment under BottomBarAppBarFragment, that connects it
 * to a Hilt fragment component. A FragmentComponentManager is made lazily on first use of
 * generatedComponent; attaching creates a FragmentContextWrapper around the host context, after
 * which getContext and the layout inflater both hand out that wrapper. The attach step also casts
 * the component and the instance to the ProfileDetailsFragment types, once per instance, guarded
 * by the injected flag.
 */
package networkapp.presentation.profile.details.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import common.presentation.main.ui.BottomBarAppBarFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ProfileDetailsFragment extends BottomBarAppBarFragment implements
    GeneratedComponentManager {
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public ViewComponentManager.FragmentContextWrapper componentContext;

  public boolean disableGetContextFix;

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
    // Returns null while unattached unless the get-context fix flag is set, in which case the
    // wrapper built earlier is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory to Hilt's fragment factory as the delegate, so
    // ViewModelProvider lookups that use the default factory go through the factory built from
    // this fragment and that delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // No members to inject; the casts check the component and the fragment type.
      ProfileDetailsFragment_GeneratedInjector injector =
          (ProfileDetailsFragment_GeneratedInjector) this.generatedComponent();
      ProfileDetailsFragment profileDetailsFragment = ((ProfileDetailsFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned over a wrapper of itself so views inflated from this fragment's
    // layouts get a context tied to its component rather than the plain host context.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Older onAttach overload taking an {@link Activity}. Fails if the fragment is attached again to a
   * different activity.
   */
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before initializeComponentContext: on the first attach the field is null and the check
    // passes, while on later attaches it still holds the wrapper from the first activity, which
    // findActivity compares with the new one.
    ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // No members to inject; the casts check the component and the fragment type.
      ProfileDetailsFragment_GeneratedInjector injector =
          (ProfileDetailsFragment_GeneratedInjector) this.generatedComponent();
      ProfileDetailsFragment profileDetailsFragment = ((ProfileDetailsFragment) this);
    }
  }
}
