package networkapp.presentation.network.diagnostic.wifi.resolve.ui;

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

import androidx.fragment.app.DialogFragment;

/**
 * Hilt base for DiagnosticApplyFixFragment: builds its fragment component on first use and wraps the
 * context and inflater around it.
 */
public abstract class Hilt_DiagnosticApplyFixFragment extends DialogFragment implements GeneratedComponentManager {
    public boolean disableGetContextFix;
    public boolean injected;
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;

    public Hilt_DiagnosticApplyFixFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once set, and the recheck keeps
        // two threads from building two managers.
        if (componentManager == null) {
            final Object componentManagerLock = this.componentManagerLock;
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
        Context context;
        // With the fix on, this is null whenever the host context is gone; with it off, the cached
        // wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            context = null;
        } else {
            initializeComponentContext();
            context = componentContext;
        }
        return context;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt view models resolve first, with the default factory as fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // Runs once, so the wrapper and flag keep values from the first host context.
        if (componentContext == null) {
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // super runs first so super.getContext() is set before the wrapper is built.
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Nothing to inject; the casts only check the component and fragment types
            DiagnosticApplyFixFragment_GeneratedInjector injector = (DiagnosticApplyFixFragment_GeneratedInjector) generatedComponent();
            DiagnosticApplyFixFragment fragment = (DiagnosticApplyFixFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated here can reach this fragment's component.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching to a second activity fails, since the wrapper holds the first.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Nothing to inject; the casts only check the component and fragment types
            DiagnosticApplyFixFragment_GeneratedInjector injector = (DiagnosticApplyFixFragment_GeneratedInjector) generatedComponent();
            DiagnosticApplyFixFragment fragment = (DiagnosticApplyFixFragment) this;
        }
    }
}
