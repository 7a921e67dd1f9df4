/*
 * Gives the device-selection dialog fragment with a sticky button a Hilt component and a context
 * wrapper tied to that component. The onAttach overloads create the wrapper once, then cast the
 * component, which generatedComponent builds lazily under a lock, to the injector interface a
 * single time per instance. getContext and the inflater from onGetLayoutInflater then expose
 * contexts bound to that component rather than the bare host context.
 */
package networkapp.presentation.network.macfilter.device.select.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import common.presentation.common.ui.stickybutton.StickyButtonAppBarDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_MacFilterDeviceSelectFragment extends StickyButtonAppBarDialogFragment implements GeneratedComponentManager {
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    /**
     * Stops a second onAttach, from either overload, from repeating the injector cast.
     */
    public boolean injected = false;
    /**
     * Built once on first attach and kept; the activity check in onAttach(Activity) relies on it.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        // The unlocked test avoids locking once built; the locked test keeps creation to one
        // manager when threads race.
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
        // The fix flag is false until initializeComponentContext runs, so a detached fragment
        // returns null here.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels created with this fragment as owner use this factory, which is handed the
        // superclass factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Computed from the same host context as the wrapper, so both reflect one attachment.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Must run before initializeComponentContext so super.getContext() is no longer null.
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((MacFilterDeviceSelectFragment_GeneratedInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a new wrapper, so inflated views resolve through this
        // fragment's component.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper viewComponentManager$FragmentContextWrapper = this.componentContext;
        // Rejects reattachment to another activity once a wrapper exists; the first attach always
        // passes because the wrapper is still null.
        Preconditions.checkState(viewComponentManager$FragmentContextWrapper == null || FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((MacFilterDeviceSelectFragment_GeneratedInjector) generatedComponent()).getClass();
        }
    }
}
