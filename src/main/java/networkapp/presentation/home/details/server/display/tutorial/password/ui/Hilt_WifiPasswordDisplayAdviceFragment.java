/*
 * Base advice dialog fragment that gives WifiPasswordDisplayAdvice a Hilt component on top of
 * AdviceDialogFragment. Attaching wraps the host context once and looks up the component once,
 * guarded by the injected flag. getContext and onGetLayoutInflater expose wrapped contexts so code
 * and views reached through them see that component, and getDefaultViewModelProviderFactory routes
 * view models through Hilt's fragment factory. The component manager appears on the first
 * generatedComponent call.
 */
package networkapp.presentation.home.details.server.display.tutorial.password.ui;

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

public abstract class Hilt_WifiPasswordDisplayAdviceFragment extends AdviceDialogFragment implements GeneratedComponentManager {
    /**
     * Wrapped host context, null until initializeComponentContext first runs; nothing here clears
     * it.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Volatile so the unsynchronised read in generatedComponent sees a complete manager once it is
     * set.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Taken from the host context when the wrapper is first made; false makes getContext return
     * null while detached.
     */
    public boolean disableGetContextFix;
    public final Object componentManagerLock = new Object();
    /**
     * Flips to true on the first attach, so later attaches skip the component lookup.
     */
    public boolean injected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Checked once without the lock for speed and again inside it, so only one manager is ever
        // created.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // While detached, this returns null if the fix is active, or the previously built wrapper
        // if the fix is disabled.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory from the superclass becomes the delegate of Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // Uses super.getContext, because calling the overridden getContext here would loop
            // back into this method.
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // Runs the superclass attach first so the host context exists before the wrapper is built.
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The generated component must implement the injector interface
            WifiPasswordDisplayAdviceFragment_GeneratedInjector injector = (WifiPasswordDisplayAdviceFragment_GeneratedInjector) generatedComponent();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a wrapper context bound to this fragment, which views
        // created from it receive.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.componentContext;
        // Example: attached first to activity A, then to B; the stored wrapper resolves to A,
        // which differs from B, so sameActivity becomes false and checkState fails.
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The generated component must implement the injector interface
            WifiPasswordDisplayAdviceFragment_GeneratedInjector injector = (WifiPasswordDisplayAdviceFragment_GeneratedInjector) generatedComponent();
        }
    }
}
