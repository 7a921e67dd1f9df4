/*
 * Wires an app-bar onboarding fragment into Hilt. On attach, it wraps the host context in a
 * FragmentContextWrapper and then, once per instance, fetches the lazily built fragment component
 * and casts it to the fragment's injector type. getContext and the layout inflater return that
 * wrapper, so lookups and inflated views reach the fragment component. The view-model factory goes
 * through the same component. The wrapper is made once and kept, and attaching through the
 * Activity overload checks that the host activity has not changed.
 */
package networkapp.presentation.start.onboarding.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import common.presentation.common.ui.AppBarFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/** Generated base class for Hilt fragment. */
public abstract class Hilt_FirstLaunchFragment extends AppBarFragment implements GeneratedComponentManager {

    /**
     * Null until the first attach or context request; after that, the same wrapper is kept for the
     * fragment's lifetime.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;

    public volatile FragmentComponentManager componentManager;

    /**
     * Read when the wrapper is created; when true, getContext builds the wrapper even if no host
     * context exists.
     */
    public boolean disableGetContextFix;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before attach, the host context is null, so this returns null like a plain Fragment
        // unless the fix flag is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        // Built only once, which is why onAttach(Activity) compares a later host against this
        // wrapper's activity.
        if (componentContext == null) {
            componentContext =
                    (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix =
                    FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // The same double-checked locking as for an activity: at most one manager per
            // fragment, and no lock once it is set.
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
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is made before generatedComponent, so the component is built against the
        // attached host.
        initializeComponentContext();
        if (!injected) {
            injected = true;
            FirstLaunchFragment_GeneratedInjector injector =
                    (FirstLaunchFragment_GeneratedInjector) generatedComponent();
            // Throws ClassCastException if the concrete fragment is not a FirstLaunchFragment.
            FirstLaunchFragment fragment = (FirstLaunchFragment) this;
            // The injector declares no members, so only the component is checked.
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflaters are cloned into a fresh wrapper each call, so views inflated by this fragment
        // can resolve the fragment component.
        return inflater.cloneInContext(
                (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
        // For example, first attached to activity A, the wrapper resolves to A; attaching later to
        // activity B fails with IllegalStateException.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            FirstLaunchFragment_GeneratedInjector injector =
                    (FirstLaunchFragment_GeneratedInjector) generatedComponent();
            FirstLaunchFragment fragment = (FirstLaunchFragment) this;
            // A failing cast here reports a component that does not implement the fragment's
            // injector.
            injector.getClass();
        }
    }
}
