/*
 * Makes a plain fragment injectable with Hilt and fixes its content layout through the
 * constructor. Each onAttach overload wraps the host context, creates the component manager on
 * first demand, and runs the injection step only once, as tracked by the injected flag. The
 * wrapper is then shared by getContext and by the inflater returned from onGetLayoutInflater. View
 * models go through a Hilt-aware factory. The wrapper is built from the base fragment's context,
 * so it is only created after super.onAttach.
 */
package networkapp.presentation.network.wifisharing.access.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import fr.evlevel.network.R;

public abstract class Hilt_WifiAccessFragment extends Fragment implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper componentContext;

    /**
     * Volatile to make the lazily created manager visible to every thread without always locking.
     */
    public volatile FragmentComponentManager componentManager;

    public boolean disableGetContextFix;

    public final Object componentManagerLock = new Object();

    /**
     * Prevents a second injection when the same instance is attached again.
     */
    public boolean injected = false;

    /**
     * Fragment's layout-id constructor makes its default onCreateView inflate the given layout, so
     * no view-creation override is needed for it.
     */
    public Hilt_WifiAccessFragment() {
        super(R.layout.wifi_access_fragment);
    }

    @Override
    public final Object generatedComponent() {
        // The outer test avoids locking once set, and the inner test under the lock stops
        // concurrent callers from creating two managers.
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
        // Mirrors a plain fragment by returning null without a base context. The exception is when
        // the fix flag is disabled, in which case the previously built wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // Both the wrapper and the flag are fixed at the first call, from whatever base context
        // exists then.
        if (componentContext == null) {
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            WifiAccessFragment_GeneratedInjector injector = (WifiAccessFragment_GeneratedInjector) generatedComponent();
            WifiAccessFragment fragment = (WifiAccessFragment) this;
            injector.getClass();
        }
    }

    @Deprecated
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
        // Throws if a wrapper exists for another activity, which would mean the instance was kept
        // and reattached elsewhere.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeComponentContext();
        if (!injected) {
            injected = true;
            WifiAccessFragment_GeneratedInjector injector = (WifiAccessFragment_GeneratedInjector) generatedComponent();
            WifiAccessFragment fragment = (WifiAccessFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a context wrapper tied to this fragment's component.
        return inflater.cloneInContext(
                (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
