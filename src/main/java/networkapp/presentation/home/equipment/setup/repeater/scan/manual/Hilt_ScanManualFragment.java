/*
 * Supplies Hilt wiring for a fragment built on AppBarFragment: a lazily made fragment component, a
 * context wrapper bound to that component, and a view-model factory routed through Hilt. On
 * attach, the wrapper is built from the base context first, then the component is fetched once, so
 * getContext and inflated views share that same wrapper. The cached wrapper and the injected flag
 * make repeated attach calls cheap, and the activity check rejects re-attaching to another
 * activity.
 */
package networkapp.presentation.home.equipment.setup.repeater.scan.manual;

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

public abstract class Hilt_ScanManualFragment extends AppBarFragment implements GeneratedComponentManager
{
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees only a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix;
    public final Object componentManagerLock = new Object();
    /**
     * Becomes true on the first attach, so the component step runs once even when both onAttach
     * overloads fire.
     */
    public boolean injected = false;

    /**
     * Uses double-checked locking on componentManagerLock: threads that race still create at most
     * one FragmentComponentManager, and later calls skip the lock.
     */
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Returns null while there is no base context, unless the flag read at wrapper creation turns
     * that off; otherwise it hands out the component wrapper instead of the base context.
     */
    @Override
    public final Context getContext() {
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

    /**
     * Needs a non-null base context, which holds once super.onAttach has run; both fields are set
     * together a single time.
     */
    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The injector declares no members; the cast only checks the component type.
            final ScanManualFragment_GeneratedInjector injector = (ScanManualFragment_GeneratedInjector)this.generatedComponent();
        }
    }

    /**
     * Views inflated for this fragment get a cloned inflater whose context is a component wrapper,
     * so they can reach its component.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
        boolean b = false;
        // Passes on the first attach, when no wrapper exists yet, or when the wrapper still
        // resolves to this same activity.
        if (componentContext == null || FragmentComponentManager.findActivity((Context)componentContext) == activity) {
            b = true;
        }
        Preconditions.checkState(b, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The injector declares no members; the cast only checks the component type.
            final ScanManualFragment_GeneratedInjector injector = (ScanManualFragment_GeneratedInjector)this.generatedComponent();
        }
    }
}
