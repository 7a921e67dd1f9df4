/*
 * Hilt wiring that sits between AppBarFragment and SetupPhoneFragment. A FragmentComponentManager
 * is created lazily and supplies the fragment's component. On attach, the host context is wrapped
 * once, then the component is fetched a single time and cast to
 * SetupPhoneFragment_GeneratedInjector. getContext and onGetLayoutInflater hand out wrapped
 * contexts, so lookups and inflated views reach that component, and ViewModel creation goes
 * through Hilt's factory. componentContext must be built during onAttach before getContext can
 * return it.
 */
package networkapp.presentation.home.equipment.setup.phone.ui;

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

public abstract class Hilt_SetupPhoneFragment extends AppBarFragment implements GeneratedComponentManager {
    /**
     * Built from the first attached host context and reused afterwards, which is why
     * onAttach(Activity) refuses a later attach to a different activity.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Volatile so that the double-checked locking in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set before the injector is fetched, so that the second of the two onAttach overloads skips
     * injection for the same attach.
     */
    public boolean injected = false;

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
        // With the fix active (flag false), a detached fragment reports null like a plain
        // Fragment; with it disabled, the previously built wrapper keeps being returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory builds the ViewModels it knows and leaves others to the default factory
        // passed in.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // Only the first call builds the wrapper, so the flag is also read once, from the same
        // host context.
        if (componentContext == null) {
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned rather than changed, so the host's inflater stays as it is while
        // views inflated here get a context tied to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained instance reattached to another activity would still hold a wrapper for the
        // old one, so that case fails here with the message shown.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            SetupPhoneFragment_GeneratedInjector injector = (SetupPhoneFragment_GeneratedInjector) generatedComponent();
            SetupPhoneFragment fragment = (SetupPhoneFragment) this;
            // Null check on the injector; it has nothing to inject
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Same one-time wrapping and injection for hosts that attach through the Context overload.
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            SetupPhoneFragment_GeneratedInjector injector = (SetupPhoneFragment_GeneratedInjector) generatedComponent();
            SetupPhoneFragment fragment = (SetupPhoneFragment) this;
            // Null check on the injector; it has nothing to inject
            injector.getClass();
        }
    }
}
