/*
 * Base fragment that links the fragment to a Hilt fragment component: it builds the component
 * lazily, wraps the host context and layout inflater in FragmentContextWrapper, and supplies a
 * Hilt-aware ViewModel factory. Both onAttach overloads set up the wrapped context first, then
 * resolve the component once, guarded by the injected flag. initializeComponentContext sets the
 * wrapper and the get-context-fix flag together, and getContext and the Activity attach check both
 * read them.
 */
package networkapp.presentation.device.edit.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import common.presentation.common.ui.stickybutton.StickyButtonAppBarDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_DeviceEditFragment extends StickyButtonAppBarDialogFragment implements GeneratedComponentManager {
    /**
     * Created on the first attach; onAttach(Activity) compares its activity against later
     * attaches.
     */
    public FragmentContextWrapper componentContext;
    /**
     * volatile so the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix;
    public final Object componentManagerLock = new Object();
    /**
     * Set to true the first time either onAttach runs, so later attaches skip the component
     * lookup.
     */
    public boolean injected = false;

    public Hilt_DeviceEditFragment() {
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: only the first caller builds the manager, and later calls skip
        // the lock.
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
        // With no host context and the fix enabled, null is returned; otherwise the wrapper is
        // returned, created on demand if needed.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.componentContext;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so ViewModels can be created through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            // Read from the unwrapped host context, and set only when the first wrapper is
            // created.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        // The cast fails with ClassCastException if the component does not implement
        // DeviceEditFragment_GeneratedInjector.
        if (!this.injected) {
            this.injected = true;
            ((DeviceEditFragment_GeneratedInjector) this.generatedComponent()).getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context wrapper tied to this fragment.
        return cloneInContext.cloneInContext(new FragmentContextWrapper(cloneInContext, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        // Sets the flag Fragment checks to confirm the callback ran, instead of calling super.
        this.mCalled = true;
        FragmentContextWrapper fragmentContextWrapper = this.componentContext;
        // True on the first attach, when no wrapper exists yet, or when the existing wrapper
        // resolves to this same activity.
        boolean sameActivity = fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity;
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((DeviceEditFragment_GeneratedInjector) this.generatedComponent()).getClass();
        }
    }
}
