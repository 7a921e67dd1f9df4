/*
 * Supplies the Hilt wiring beneath DeviceEditTypeFragment, on top of AppBarFragment. On attach it
 * builds a single context wrapper bound to this fragment and obtains the fragment component lazily
 * from a FragmentComponentManager. getContext, layout inflation and the default view-model factory
 * all run through that wrapper or component. Both attach overloads share the injected flag, so
 * injection happens once per instance.
 */
package networkapp.presentation.device.edit.type.ui;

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

public abstract class Hilt_DeviceEditTypeFragment extends AppBarFragment implements GeneratedComponentManager {

    /**
     * Built once, then returned by getContext and compared with the activity whenever
     * onAttach(Activity) runs again.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;

    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Set before fetching the component so neither the other attach overload nor a re-attach
     * injects again.
     */
    public boolean injected = false;

    /**
     * Only meaningful after the wrapper is built; before that it is false, so getContext returns
     * null while the base context is null.
     */
    public boolean disableGetContextFix;

    @Override
    public final Object generatedComponent() {
        // If two threads see null at once, the lock lets only the first create the manager; the
        // second sees it on the inner check.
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
        // With the fix in effect, a null base context yields null rather than the old wrapper;
        // disabling the fix returns the old wrapper instead.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // Builds the wrapper on demand when getContext comes before any attach while a base
        // context exists.
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory creates the view models Hilt provides and falls back to the base
        // factory passed here.
        return DefaultViewModelFactories
                .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // The first call fixes both the wrapper and the flag; later calls change neither.
        if (componentContext == null) {
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Base attach first, so super.getContext() is available when the wrapper is created.
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The generated injector has no members to inject.
            DeviceEditTypeFragment_GeneratedInjector injector = (DeviceEditTypeFragment_GeneratedInjector) generatedComponent();
            DeviceEditTypeFragment fragment = (DeviceEditTypeFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a fragment-bound wrapper so views it inflates see this
        // fragment's context; the base inflater is unchanged.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
        // A second attach to a different activity fails here with IllegalStateException, because
        // the stored wrapper still resolves to the first activity.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Shared once-only guard; whichever attach overload runs first injects.
        if (!injected) {
            injected = true;
            // The generated injector has no members to inject.
            DeviceEditTypeFragment_GeneratedInjector injector = (DeviceEditTypeFragment_GeneratedInjector) generatedComponent();
            DeviceEditTypeFragment fragment = (DeviceEditTypeFragment) this;
            injector.getClass();
        }
    }
}
