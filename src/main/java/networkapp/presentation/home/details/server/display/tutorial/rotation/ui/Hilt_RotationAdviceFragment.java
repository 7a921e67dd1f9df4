/*
 * Base advice dialog fragment that gives RotationAdvice a Hilt component on top of
 * AdviceDialogFragment. On attach it wraps the host context once, then looks up the component once
 * under the injected flag. getContext and onGetLayoutInflater return contexts wrapped around that
 * component, and getDefaultViewModelProviderFactory passes view model creation through Hilt's
 * fragment factory. generatedComponent builds the component manager lazily on first use.
 */
package networkapp.presentation.home.details.server.display.tutorial.rotation.ui;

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

public abstract class Hilt_RotationAdviceFragment extends AdviceDialogFragment implements GeneratedComponentManager {
    /**
     * Context wrapper made on the first initializeComponentContext call and reused afterwards.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Volatile because generatedComponent reads it before taking the lock.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set when the wrapper is built; if false, getContext yields null once there is no host
     * context.
     */
    public boolean disableGetContextFix;
    public final Object componentManagerLock = new Object();
    /**
     * Ensures the component lookup runs once per instance, whichever onAttach overload comes
     * first.
     */
    public boolean injected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: only the first caller pays for the lock, and the recheck inside
        // it stops duplicate managers.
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
        // A missing host context means null unless the fix is disabled, in which case the old
        // wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Keeps the superclass default factory as the fallback that Hilt's fragment factory wraps.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // super.getContext avoids recursing through this class's getContext, which itself
            // calls this method.
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // super.onAttach has to set the host context before initializeComponentContext reads it.
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The generated component must implement the injector interface
            RotationAdviceFragment_GeneratedInjector injector = (RotationAdviceFragment_GeneratedInjector) generatedComponent();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated here receive a context wrapper linked to this fragment rather than the
        // bare inflater context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.componentContext;
        // If the wrapper from an earlier attach points to a different activity, the fragment is
        // being reattached elsewhere and checkState fails.
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The generated component must implement the injector interface
            RotationAdviceFragment_GeneratedInjector injector = (RotationAdviceFragment_GeneratedInjector) generatedComponent();
        }
    }
}
