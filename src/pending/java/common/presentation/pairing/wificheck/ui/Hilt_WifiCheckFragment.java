package common.presentation.pairing.wificheck.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import common.presentation.common.wifiactivation.ui.WifiActivationBaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Attaching wraps the context once and injects once; the lifecycle overrides are final, so
 * subclasses cannot skip either step.
 */
public abstract class Hilt_WifiCheckFragment extends WifiActivationBaseFragment {

    public ViewComponentManager.FragmentContextWrapper componentContext;

    public boolean disableGetContextFix;

    public boolean injected = false;

    /**
     * Wraps the fragment's base context once, so that the Hilt component can be resolved from it.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext =
                    new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix =
                    FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach, when no wrapper exists yet; a later attach to a different
        // activity throws IllegalStateException.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(
                        componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final Context getContext() {
        // disableGetContextFix stays false until the wrapper is first built, so a detached
        // fragment returns null rather than the wrapper kept from the old attach.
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
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(
                new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final void inject() {
        // Both onAttach overloads reach this, and injected is never reset, so injection runs once
        // per instance, even across re-attach.
        if (!injected) {
            injected = true;
            // The generated injector declares no members; only the component and fragment types are checked.
            WifiCheckFragment_GeneratedInjector injector = (WifiCheckFragment_GeneratedInjector) generatedComponent();
            WifiCheckFragment fragment = (WifiCheckFragment) this;
        }
    }
}
