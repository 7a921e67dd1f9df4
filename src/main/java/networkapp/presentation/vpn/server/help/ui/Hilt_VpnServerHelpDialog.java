/*
 * Connects an advice dialog fragment to a Hilt fragment component. Attaching wraps the host
 * context once and resolves the component once, whichever onAttach overload runs. getContext
 * returns that wrapper, the layout inflater is cloned around a fresh wrapper, and the view-model
 * factory wraps the superclass default. One component manager is created lazily and reused by
 * every generatedComponent call.
 */
package networkapp.presentation.vpn.server.help.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import fr.evlevel.lib.ui.components.advice.ui.AdviceDialogFragment;

/**
 * Hilt wrapper for Fragment
 *
 */
public abstract class Hilt_VpnServerHelpDialog extends AdviceDialogFragment implements GeneratedComponentManager {

    /**
     * Lazily created in generatedComponent. It is volatile so that the unlocked null check is
     * reliable across threads.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Guards only the one-time creation of componentManager.
     */
    public final Object componentManagerLock = new Object();

    /**
     * Captured from the host context alongside componentContext. When true, the wrapper is
     * returned even with no host.
     */
    public boolean disableGetContextFix;
    /**
     * Turned on before resolving the component, so that inject does its work only once per
     * instance.
     */
    public boolean injected = false;


    /**
     * Wrapper around the first host context. It is reused for every later getContext call.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails with the given message when a wrapper already exists for another activity. The
        // check passes when the wrapper is null or belongs to this activity.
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
        // May run right after the Activity overload during one attach; the guards make the second
        // pass do nothing.
        inject();
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            // Ties the raw superclass context to this fragment, so that lookups through it reach
            // this fragment's component.
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // A detached fragment with the fix enabled reports null instead of the cached wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the outer check skips locking once the manager is set, and the
        // inner check keeps racing threads from making two managers.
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
        // Cloning the inflater means views inflated for this dialog get a context that points back
        // to it.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            // Nothing to inject; the component is still resolved and checked against the injector type.
            VpnServerHelpDialog_GeneratedInjector injector = (VpnServerHelpDialog_GeneratedInjector) generatedComponent();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is kept as the fallback for view models outside Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
