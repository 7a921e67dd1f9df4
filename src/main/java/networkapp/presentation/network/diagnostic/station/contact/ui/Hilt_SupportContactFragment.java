/*
 * Abstract base, over AppBarDialogFragment, that links a subclass to a Hilt fragment component.
 * Attaching runs initializeComponentContext to wrap the host context, then resolves the component
 * through generatedComponent once per instance, using the injected flag. Afterwards getContext
 * returns the wrapper, and the layout inflater and default ViewModel factory are replaced with
 * Hilt-aware ones.
 */
package networkapp.presentation.network.diagnostic.station.contact.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import common.presentation.common.ui.AppBarDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SupportContactFragment extends AppBarDialogFragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentContext;

    public volatile FragmentComponentManager componentManager;

    /**
     * Lock used only by generatedComponent, so at most one FragmentComponentManager is created
     * even when threads race.
     */
    public final Object componentManagerLock = new Object();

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
        // Before first initialization the flag is false, so a fragment not yet attached gets null
        // here instead of a wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory receives the superclass factory as its delegate rather than
        // replacing it outright.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = (FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Computed with the wrapper and never recomputed, since this branch runs only while
            // componentContext is null.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The injector has no members to inject; only the component itself is resolved.
            SupportContactFragment_GeneratedInjector injector = (SupportContactFragment_GeneratedInjector) this.generatedComponent();
            // Calling getClass forces a NullPointerException if the component is null; the cast
            // has already thrown ClassCastException if the type is wrong.
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper contextWrapper = this.componentContext;
    // A wrapper tied to a different activity means the fragment was kept across hosts; checkState
    // then throws IllegalStateException with the message below.
    boolean bool = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
    Preconditions.checkState(bool, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    // Shared with onAttach(Context), so whichever overload runs first does the lookup and the
    // other skips it.
    if (!this.injected) {
      this.injected = true;
      SupportContactFragment_GeneratedInjector injector = (SupportContactFragment_GeneratedInjector)generatedComponent();
      injector.getClass();
    }
  }
}
