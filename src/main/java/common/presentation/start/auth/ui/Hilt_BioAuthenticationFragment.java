package common.presentation.start.auth.ui;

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

/**
 * Owns its own component manager, which supplies both the member injection below and the default
 * view model factory.
 */
public abstract class Hilt_BioAuthenticationFragment extends BottomBarAppBarFragment implements GeneratedComponentManager<Object> {

    // Holds a reference to the ComponentManager since we should only be creating this once per
    // Fragment. In this case, this refers to a FragmentComponentManager.
    public volatile FragmentComponentManager componentManager;

    // Used to ensure thread safety of creating componentManager. In most cases, this requires
    // acquiring a lock, but in case we can fast fail here, a separate check against componentManager
    // will read it directly.
    public final Object componentManagerLock = new Object();

    public ViewComponentManager.FragmentContextWrapper componentContext;

    public boolean disableGetContextFix;

    public boolean injected = false;

    /**
     * Gets the generated component, creating the component manager on first use.
     */
    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the volatile read lets later calls skip the lock, and the
        // second check stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Wraps the fragment's base context once, so that the Hilt component can be resolved from it.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext =
                    (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix =
                    FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        // Sets the flag the framework checks after onAttach, in place of calling
        // super.onAttach(activity).
        super.onAttach(activity);
        // Passes on the first attach, when no wrapper exists yet; a later attach to a different
        // activity throws IllegalStateException.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(
                        componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((BioAuthenticationFragment_GeneratedInjector)generatedComponent())
            .injectBioAuthenticationFragment(((BioAuthenticationFragment) this));
        }
    }

    @Override
    public final Context getContext() {
        // disableGetContextFix stays false until the wrapper is first built, so once detached this
        // returns null instead of the cached wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // super.onAttach(context) can already have injected through onAttach(Activity); the flag,
        // never reset, keeps injection to one run.
        if (!injected) {
            injected = true;
            ((BioAuthenticationFragment_GeneratedInjector)generatedComponent())
            .injectBioAuthenticationFragment(((BioAuthenticationFragment) this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper is made on each call, so inflated views resolve their context through
        // this fragment.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed along as the fallback for view models this factory does
        // not itself provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
