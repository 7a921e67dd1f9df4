/*
 * Attaches an advice dialog fragment to Dagger Hilt. It keeps a lazily built component manager and
 * a fragment-scoped wrapper around the host context. On attach it builds the wrapper and looks up
 * the component once. Later calls to getContext, the layout inflater and the view-model factory
 * use these objects. The wrapper exists only after an attach or a context request with a host
 * present.
 */
package networkapp.presentation.vpn.server.unsupported.ui;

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

public abstract class Hilt_VpnUnsupportedProtocolDialog extends AdviceDialogFragment implements GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Stays false until the wrapper is first built, so an unattached dialog reports a null
     * context.
     */
    public boolean disableGetContextFix;

    /**
     * Created lazily from the host context. onAttach(Activity) later compares it against the
     * activity it receives.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;

    public boolean injected = false;

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Without a host context this returns null rather than a wrapper whose base context is
        // gone.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory so view models are requested through the Hilt component,
        // with the inherited factory kept as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final Object generatedComponent() {
        if (componentManager == null) {
            // Locking only when the field is null keeps later calls lock-free once the manager
            // exists.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
        // A second attach to a different activity fails here. Reusing the wrapper in that case
        // would tie the dialog to the old activity.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Nothing to inject; the cast only checks the component type.
            VpnUnsupportedProtocolDialog_GeneratedInjector injector = (VpnUnsupportedProtocolDialog_GeneratedInjector) generatedComponent();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The superclass call may pass through onAttach(Activity) as well, so the injected flag
        // keeps the lookup to one run.
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Nothing to inject; the cast only checks the component type.
            VpnUnsupportedProtocolDialog_GeneratedInjector injector = (VpnUnsupportedProtocolDialog_GeneratedInjector) generatedComponent();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the wrapper, so views in the dialog resolve through the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
