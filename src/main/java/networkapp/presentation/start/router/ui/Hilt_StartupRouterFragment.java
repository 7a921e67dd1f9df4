/*
 * Wires the startup-router fragment, which has a bottom bar and app bar, into Hilt. Attaching
 * creates one FragmentContextWrapper around the host context and then, once per instance, fetches
 * the lazily built fragment component and casts it to the fragment's injector type. getContext and
 * onGetLayoutInflater return wrapped contexts, so views and lookups reach the fragment component.
 * The view-model factory also goes through this component. The Activity overload of onAttach
 * rejects a host activity that differs from the one the wrapper already holds.
 */
package networkapp.presentation.start.router.ui;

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

/** Generated base class for Hilt fragment. */
public abstract class Hilt_StartupRouterFragment extends BottomBarAppBarFragment implements GeneratedComponentManager {

    /**
     * Starts as null; it is set once by initializeComponentContext and never replaced.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;

    public volatile FragmentComponentManager componentManager;

    /**
     * When true, getContext creates and returns the wrapper even while super.getContext() is still
     * null.
     */
    public boolean disableGetContextFix;

    public final Object componentManagerLock = new Object();

    /**
     * Flips to true on the first attach, so the Context and Activity attach overloads together
     * inject only once.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Gives null before attach, matching an unwrapped fragment, unless the fix flag is
        // disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        // Also stores the fix flag, read from the same host context that the wrapper wraps.
        if (componentContext == null) {
            componentContext =
                    (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix =
                    FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The outer check skips the lock after creation; the inner check stops two threads from
        // each creating a manager.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory: view models known to Hilt come from the component, and all
        // others come from the default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper must exist before the component is requested so that the component sees the
        // attached host.
        initializeComponentContext();
        if (!injected) {
            injected = true;
            StartupRouterFragment_GeneratedInjector injector =
                    (StartupRouterFragment_GeneratedInjector) generatedComponent();
            // Throws ClassCastException if the concrete fragment is not a StartupRouterFragment.
            StartupRouterFragment fragment = (StartupRouterFragment) this;
            // The injector declares no members, so only the component is checked.
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into a wrapper lets views inflated by this fragment find the
        // fragment component.
        return inflater.cloneInContext(
                (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
        // The check passes on first attach, when the wrapper is null, or when the same activity
        // attaches again; a different activity fails with IllegalStateException.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            StartupRouterFragment_GeneratedInjector injector =
                    (StartupRouterFragment_GeneratedInjector) generatedComponent();
            StartupRouterFragment fragment = (StartupRouterFragment) this;
            // A failing cast would have thrown above if the component lacked the injector
            // interface.
            injector.getClass();
        }
    }
}
