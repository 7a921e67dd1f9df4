/*
 * Gives an AppBarFragment subclass its Hilt setup: one fragment component created on demand, one
 * context wrapper over the host context, and Hilt's view-model factory. Each onAttach overload
 * calls super first, builds the wrapper if needed, then fetches the component a single time.
 * getContext and onGetLayoutInflater both expose the wrapper, so code and views in this fragment
 * resolve the same component. Re-attaching to a different activity fails the state check.
 */
package networkapp.presentation.home.equipment.setup.repeater.scan.type.ui;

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

public abstract class Hilt_SetupScanInputChoiceFragment extends AppBarFragment implements GeneratedComponentManager
{
    /**
     * Created on the first attach or getContext call that has a base context, then reused; nothing
     * resets it to null.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    /**
     * Stays false until the wrapper is built; this default makes getContext return null before any
     * attach.
     */
    public boolean disableGetContextFix;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The first null check skips the lock once a manager exists; the second, inside the lock,
        // stops two threads from each creating one.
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
        // Example: before attach the base context is null and the flag is still false, so the
        // result is null instead of a wrapper over nothing.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory receives the default factory, which it can fall back on for view
        // models it does not supply.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag comes from the same base context as the wrapper, so both reflect the first
            // attach.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(final Context context) {
        // super.onAttach must come first so that super.getContext() is set when the wrapper is
        // built.
        super.onAttach(context);
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The injector declares no members; the cast only checks the component type.
            final SetupScanInputChoiceFragment_GeneratedInjector injector = (SetupScanInputChoiceFragment_GeneratedInjector)this.generatedComponent();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning keeps the base inflater's settings but swaps in a wrapper tied to this
        // fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(final Activity activity) {
        // still passes.
        super.onAttach(activity);
        final ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
        boolean b = false;
        // A null wrapper means this is the first attach; otherwise the activity found through the
        // wrapper must be the one now passed in.
        if (componentContext == null || FragmentComponentManager.findActivity((Context)componentContext) == activity) {
            b = true;
        }
        Preconditions.checkState(b, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The injector declares no members; the cast only checks the component type.
            final SetupScanInputChoiceFragment_GeneratedInjector injector = (SetupScanInputChoiceFragment_GeneratedInjector)this.generatedComponent();
        }
    }
}
