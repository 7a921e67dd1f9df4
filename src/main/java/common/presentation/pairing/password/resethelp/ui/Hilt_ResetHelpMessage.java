/*
 * Base for a bottom-sheet dialog that joins the fragment to Hilt's component graph. On first
 * attach it builds a context wrapper tied to this fragment, creates a FragmentComponentManager on
 * demand and fetches the component as ResetHelpMessage_GeneratedInjector, with the injected flag
 * keeping that to once. getContext and the layout inflater hand out fragment-bound wrappers, and
 * view models come from a factory layered over the default one.
 */
package common.presentation.pairing.password.resethelp.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ResetHelpMessage extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Created on the first generatedComponent call; volatile so the double-checked lock publishes
     * a fully built manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    /**
     * Built once and reused even after detach; the Activity onAttach uses it to tell a first
     * attach from a repeat.
     */
    public FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected;

    public Hilt_ResetHelpMessage() {
        componentManagerLock = new Object();
        injected = false;
    }

    public Hilt_ResetHelpMessage(int contentLayoutId) {
        super(contentLayoutId);
        componentManagerLock = new Object();
        injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked test skips the monitor once the manager exists; the locked retest stops two
        // racing threads from each creating one.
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
        // After detach the base context is null and this returns null, unless the fix is disabled,
        // in which case the wrapper cached at attach time is still returned.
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
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper componentContext = this.componentContext;
        // A repeat attach must come from the same activity as the wrapper's, or checkState throws
        // IllegalStateException.
        Preconditions.checkState(componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ResetHelpMessage_GeneratedInjector injector = (ResetHelpMessage_GeneratedInjector) generatedComponent();
            // The injector has nothing to inject; only its presence is checked.
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        // The Fragment base class calls onAttach(Activity) from here when the host is an activity,
        // so that overload runs first and sets injected.
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ResetHelpMessage_GeneratedInjector injector = (ResetHelpMessage_GeneratedInjector) generatedComponent();
            // The injector has nothing to inject; only its presence is checked.
            injector.getClass();
        }
    }

    public final void initializeComponentContext() {
        // Only the first call builds the wrapper and reads the fix flag; until then
        // disableGetContextFix stays false.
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
