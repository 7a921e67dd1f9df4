/*
 * Connects a generic picker bottom-sheet fragment to a Hilt fragment component; T and R are passed
 * through unchanged to PickerBottomSheetDialogFragment. Attaching wraps the host context once,
 * then resolves the component once, whichever onAttach overload runs. The wrapped context is
 * returned by getContext and used to clone the layout inflater. The lazily built component manager
 * is shared by generatedComponent calls for the fragment's whole life.
 */
package networkapp.presentation.vpn.server.file.user.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import fr.evlevel.lib.ui.components.picker.ui.PickerBottomSheetDialogFragment;

/**
 * Hilt wrapper for Fragment
 *
 */
public abstract class Hilt_WireGuardUserPickerFragment<T extends Parcelable, R extends Parcelable>
        extends PickerBottomSheetDialogFragment<T, R>
        implements GeneratedComponentManager {

    /**
     * Built lazily in generatedComponent. It is volatile so an unlocked read never sees a
     * half-constructed manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Lock object used only while componentManager is first being created.
     */
    public final Object componentManagerLock = new Object();

    /**
     * Set once in initializeComponentContext. It decides whether getContext may return the wrapper
     * while the fragment has no host.
     */
    public boolean disableGetContextFix;
    /**
     * Marks that inject has run, so repeated attach callbacks resolve the component only once.
     */
    public boolean injected = false;



    /**
     * Host context wrapped for this fragment. It stays null until the first attach and is never
     * replaced.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws when the fragment already holds a wrapper whose activity differs from the one now
        // attaching. The first attach always passes because the wrapper is still null.
        Preconditions.checkState(componentContext == null ||
                FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        initializeComponentContext();
        // This can follow the Activity overload during the same attach, but the guards inside both
        // calls make the repeat harmless.
        inject();
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            // Wraps the raw superclass context so that component lookups through it start from
            // this fragment.
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // If the fragment is detached and the fix is enabled, this reports null rather than
        // handing out a wrapper around a gone host.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final Object generatedComponent() {
        // The first check avoids locking on every call. The second check, made inside the lock,
        // keeps two racing threads from both creating a manager.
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
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with this inflater see the fragment's wrapped context instead of the bare
        // host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            // Nothing to inject; the component is still resolved and checked against the injector type.
            WireGuardUserPickerFragment_GeneratedInjector injector = (WireGuardUserPickerFragment_GeneratedInjector) generatedComponent();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory, which remains in use for view models that Hilt does not
        // provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
