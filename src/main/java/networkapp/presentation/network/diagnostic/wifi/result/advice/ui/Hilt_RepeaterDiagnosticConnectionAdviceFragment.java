package networkapp.presentation.network.diagnostic.wifi.result.advice.ui;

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
 * Hilt base for the diagnostic repeater connection advice dialog fragment. It holds the component, the context wrapper
 * and the one-time injection.
 */
public abstract class Hilt_RepeaterDiagnosticConnectionAdviceFragment extends AdviceDialogFragment implements GeneratedComponentManager
{
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field publishes the manager fully built, and the
        // lock prevents a second instance.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With the fix enabled, a detached fragment yields null instead of the old wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // The wrapper is created once, and it binds the fragment to the first attached activity.
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        // Both onAttach overloads may run, so only the first one injects.
        if (!this.injected) {
            this.injected = true;
            // The injector declares no members; the cast only checks the component type.
            final RepeaterDiagnosticConnectionAdviceFragment_GeneratedInjector injector = (RepeaterDiagnosticConnectionAdviceFragment_GeneratedInjector)this.generatedComponent();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this dialog fragment receive the wrapper context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
        boolean b = false;
        // On first attach there is no wrapper. After that, the activity must equal the wrapper's,
        // so retained instances fail.
        if (componentContext == null || FragmentComponentManager.findActivity((Context)componentContext) == activity) {
            b = true;
        }
        Preconditions.checkState(b, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The injector declares no members; the cast only checks the component type.
            final RepeaterDiagnosticConnectionAdviceFragment_GeneratedInjector injector = (RepeaterDiagnosticConnectionAdviceFragment_GeneratedInjector)this.generatedComponent();
        }
    }
}
