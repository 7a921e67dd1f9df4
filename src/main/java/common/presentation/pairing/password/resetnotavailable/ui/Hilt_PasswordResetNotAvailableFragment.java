/*
 * Base for an AppBarFragment screen that links the fragment to Hilt's component graph. The first
 * attach wraps the host context for this fragment, lazily creates a FragmentComponentManager and
 * casts its component to PasswordResetNotAvailableFragment_GeneratedInjector, guarded by the
 * injected flag. Afterwards getContext returns that wrapper, inflation runs through a
 * fragment-bound clone of the inflater, and view models are built by a factory wrapped around the
 * default.
 */
package common.presentation.pairing.password.resetnotavailable.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import common.presentation.common.ui.AppBarFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_PasswordResetNotAvailableFragment extends AppBarFragment implements GeneratedComponentManager<Object> {
    /**
     * Lazily created under componentManagerLock; volatile so a thread that sees it non-null sees
     * it fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    public FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Set before the component lookup, so only the first of the nested onAttach calls performs it.
     */
    public boolean injected;

    public Hilt_PasswordResetNotAvailableFragment() {
        componentManagerLock = new Object();
        injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: no lock once the manager exists, and the recheck under the lock keeps it
        // to one instance.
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
        // A null base context means the fragment is not attached; null is returned then unless the
        // fix flag, read when the wrapper was built, is set.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    @NonNull
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Layouts inflated for this fragment get a context wrapper bound to it instead of the
        // plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper componentContext = this.componentContext;
        // Reattaching to a different activity than the cached wrapper's fails with
        // IllegalStateException.
        Preconditions.checkState(componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            PasswordResetNotAvailableFragment_GeneratedInjector injector = (PasswordResetNotAvailableFragment_GeneratedInjector) generatedComponent();
            // The injector has nothing to inject; only its presence is checked.
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        // Fragment.onAttach(Context) forwards to onAttach(Activity) when hosted by an activity, so
        // the flag check here normally finds the lookup already done.
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            PasswordResetNotAvailableFragment_GeneratedInjector injector = (PasswordResetNotAvailableFragment_GeneratedInjector) generatedComponent();
            // The injector has nothing to inject; only its presence is checked.
            injector.getClass();
        }
    }

    public final void initializeComponentContext() {
        // Runs at most once; the wrapper outlives detach and is never rebuilt.
        if (componentContext == null) {
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @NonNull
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
