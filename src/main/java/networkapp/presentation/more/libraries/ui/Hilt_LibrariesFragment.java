/*
 * Hilt base for LibrariesFragment that links it to a fragment-level Hilt component built on first
 * use and injects it once on attach. On attach, the host context is wrapped and cached in
 * componentContext. The component is then cast to LibrariesFragment_GeneratedInjector and
 * injectLibrariesFragment runs, guarded by injected. Later getContext calls and inflaters use that
 * wrapper, and ViewModels are made through Hilt's fragment factory.
 */
package networkapp.presentation.more.libraries.ui;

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

public abstract class Hilt_LibrariesFragment extends AppBarFragment implements GeneratedComponentManager {

    /**
     * Built from the host context at the first attach and reused on every later call.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    /**
     * Dedicated monitor for creating componentManager, so unrelated code locking on the fragment
     * cannot interfere.
     */
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: at most one FragmentComponentManager is ever assigned, even with
        // concurrent first calls.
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
        // Example: after onDetach super.getContext() is null, so with the default false flag this
        // returns null.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }

        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the fragment's usual factory so it stays the fallback for ViewModels Hilt does not
        // provide.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            // Wrapping ties the context to this fragment so lookups through it can find the
            // fragment's component.
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Prevents a second injection when both attach overloads run for the same attach.
        if (!injected) {
            injected = true;
            LibrariesFragment_GeneratedInjector injector = (LibrariesFragment_GeneratedInjector) generatedComponent();
            LibrariesFragment fragment = (LibrariesFragment) this;
            injector.injectLibrariesFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext leaves the original inflater untouched and returns one bound to the
        // wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrappedContext = componentContext;
        // Passes on the first attach because no wrapper exists yet; fails only if a cached
        // wrapper's activity differs.
        Preconditions.checkState(
                wrappedContext == null
                        || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // Builds the wrapper here too, in case this overload is the first attach callback to run.
        initializeComponentContext();
        if (!injected) {
            injected = true;
            LibrariesFragment_GeneratedInjector injector = (LibrariesFragment_GeneratedInjector) generatedComponent();
            LibrariesFragment fragment = (LibrariesFragment) this;
            injector.injectLibrariesFragment();
        }
    }
}
