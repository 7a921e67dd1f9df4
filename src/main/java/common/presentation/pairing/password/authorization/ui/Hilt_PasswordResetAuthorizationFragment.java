/*
 * Sets up the fragment's dependency component and a context wrapper tied to it before the subclass
 * runs. Either onAttach overload calls initializeComponentContext, which wraps the host context
 * only once, then resolves the component from the lazily built FragmentComponentManager, and only
 * on the first attach. The same wrapper serves getContext and the layout inflater, while view
 * models get their factory through this fragment.
 */
package common.presentation.pairing.password.authorization.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import common.presentation.common.ui.AppBarFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import java.util.Objects;

public abstract class Hilt_PasswordResetAuthorizationFragment extends AppBarFragment implements
        GeneratedComponentManager
{
  // Created lazily by generatedComponent()
  public volatile FragmentComponentManager componentManager;

  // Lock for initializing componentManager
  public final Object componentManagerLock = new Object();

  /**
   * Holds the first host context it was built from; later attaches reuse it rather than rebuilding
   * it.
   */
  public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * Decides whether getContext may still return the wrapper once the fragment is detached; fixed
   * when the wrapper is built.
   */
  @SuppressWarnings("FieldCanBeLocal")
  public boolean disableGetContextFix;

  /**
   * Marks that the component was already resolved; flipped before resolving so repeated attaches
   * skip it.
   */
  public boolean injected = false;

  @CallSuper
  @Override
  public final void onAttach( @NonNull Activity activity)
  {
    super.onAttach( activity);
    ViewComponentManager.FragmentContextWrapper wrappedContext = componentContext;
    // Passes on the first attach, when no wrapper exists yet; on a later attach it fails unless
    // the wrapper's activity is the same object as the new one.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity( wrappedContext) == activity,

        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      PasswordResetAuthorizationFragment_GeneratedInjector injector = (PasswordResetAuthorizationFragment_GeneratedInjector) generatedComponent();
      // No members to inject; only the component is resolved
      Objects.requireNonNull( injector);
    }
  }

  @CallSuper
  @Override
  public final void onAttach( @NonNull Context context)
  {
    super.onAttach( context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // The cast fails if the component does not implement this injector type; the null check only
      // makes sure it resolved.
      PasswordResetAuthorizationFragment_GeneratedInjector injector = (PasswordResetAuthorizationFragment_GeneratedInjector) generatedComponent();
      // No members to inject; only the component is resolved
      Objects.requireNonNull( injector);
    }
  }

  @NonNull
  @CallSuper
  @Override
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState)
  {
    LayoutInflater inflater = super.onGetLayoutInflater( savedInstanceState);
    // Cloning keeps the inflater's settings but swaps in a wrapper around it bound to this
    // fragment.
    return inflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void initializeComponentContext()
  {
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled( super.getContext());
    }
  }

  @Override
  @Nullable
  public final Context getContext()
  {
    // Returns null only while detached with the fix enabled; otherwise the cached wrapper is
    // returned, built first if needed.
    if ( super.getContext() == null && !disableGetContextFix)
    {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final Object generatedComponent()
  {
    // The lock guards creation only; once set, callers read the volatile field without locking.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager( this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @NonNull
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
  {
    // The superclass default factory is handed on together with this fragment rather than
    // replaced.
    return DefaultViewModelFactories.getFragmentFactory(
            this,  super.getDefaultViewModelProviderFactory());
  }
}
