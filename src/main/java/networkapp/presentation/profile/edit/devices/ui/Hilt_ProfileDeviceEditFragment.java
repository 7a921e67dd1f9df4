/*
 * Gives ProfileDeviceEditFragment its Hilt wiring: a fragment component built on demand, a context
 * wrapper that getContext returns and that the layout inflater is cloned around, and a ViewModel
 * factory routed through Hilt. The first attach, or an earlier getContext while a context exists,
 * builds the wrapper once. Attach then runs the one-time injection casts.
 */
package networkapp.presentation.profile.edit.devices.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import common.presentation.common.ui.stickybutton.StickyButtonAppBarDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base fragment that sets up the Hilt fragment component and the context wrapper used by it.
 */
public abstract class Hilt_ProfileDeviceEditFragment extends StickyButtonAppBarDialogFragment implements
        GeneratedComponentManager {

    /**
     * Component manager for this fragment, created lazily under {@link #componentManagerLock}.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public ViewComponentManager.FragmentContextWrapper componentContext;

    public boolean disableGetContextFix;

    /**
     * Keeps the injection casts to once per instance, since both onAttach overloads may run for a
     * single attach.
     */
    public boolean injected = false;

    /**
     * Double-checked locking on the volatile field: the second null check inside the lock stops
     * two racing threads from each creating a manager.
     */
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
        // After detach, super.getContext() is null. With the flag false this returns null. With it
        // true, the flag was set while the wrapper was built, so that cached wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Its body runs only once, so the wrapper and the flag stay tied to the first base context
     * seen.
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
    public final void onAttach(Context context) {
        // In androidx, Fragment.onAttach(Context) calls onAttach(Activity) when an activity hosts
        // the fragment, so the override below usually does the check and the injection first, and
        // this path finds both done.
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The injector declares no members; the casts still check the component and fragment types.
            ProfileDeviceEditFragment_GeneratedInjector injector =
                    (ProfileDeviceEditFragment_GeneratedInjector) generatedComponent();
            ProfileDeviceEditFragment fragment = (ProfileDeviceEditFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The wrapper is built from the inflater's own context, so inflated views get a context
        // that links back to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrappedContext = componentContext;
        // The wrapper is never rebuilt, so reattaching this instance to a different activity fails
        // here with an IllegalStateException rather than keeping the old activity.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ProfileDeviceEditFragment_GeneratedInjector injector =
                    (ProfileDeviceEditFragment_GeneratedInjector) generatedComponent();
            ProfileDeviceEditFragment fragment = (ProfileDeviceEditFragment) this;
        }
    }
}
