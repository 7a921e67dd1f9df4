/*
 * Connects a dialog fragment to Hilt's dependency graph. On the first attach it wraps the host
 * context, builds the fragment component and casts that component to an injector interface that
 * has no methods, so attaching only confirms the component supports it. getContext returns the
 * same wrapper, and the layout inflater is cloned around a wrapper, so views inflated here see
 * this fragment's component. The component manager is created lazily under a lock. Context setup
 * and injection each run once, guarded by fields that are never reset.
 */
package common.presentation.pairing.password.notfound.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import common.presentation.common.ui.AppBarDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_PasswordResetBoxNotDiscoveredFragment
        extends AppBarDialogFragment
        implements GeneratedComponentManager<Object> {
    /**
     * Host context wrapped for this fragment. initializeComponentContext creates it once and
     * nothing clears it, so it keeps the activity from the first attach.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;

    /**
     * Holder of the fragment component, created on first use. It is volatile so that the unlocked
     * null check in generatedComponent sees a fully built instance created on another thread.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Lock used only to create componentManager. It is final so that every thread synchronizes on
     * the same object.
     */
    public final Object componentManagerLock = new Object();

    /**
     * Read from the host context when the wrapper is built and false until then, which is why
     * getContext returns null for a detached fragment.
     */
    public boolean disableGetContextFix;

    /**
     * Shared by both onAttach overloads, so whichever runs first does the injection and the other
     * skips it.
     */
    public boolean injected = false;

    @NonNull
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two racing threads from each creating one.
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
    @Nullable
    public final Context getContext() {
        // While the flag keeps its default false, a fragment with no host reports null instead of
        // handing out a wrapper cached from an earlier attach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed to Hilt as the delegate, so view models can be built
        // through this fragment's component.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // Only the first call builds the wrapper and reads the flag, so repeated calls from
        // getContext cost a single null check.
        if (componentContext == null) {
            componentContext =
                    (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(
                    super.getContext());
        }
    }

    @MainThread
    @CallSuper
    @Override
    public final void onAttach(@NonNull Context context) {
        // super.onAttach(context) may itself reach onAttach(Activity) and inject there; the
        // injected flag then turns the block below into a no-op.
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // If the component does not implement this interface, the cast throws
            // ClassCastException at attach time.
            PasswordResetBoxNotDiscoveredFragment_GeneratedInjector injector =
                    (PasswordResetBoxNotDiscoveredFragment_GeneratedInjector) generatedComponent();
            // The injector has no members to inject; only require it to be present
            injector.getClass();
        }
    }

    @NonNull
    @Override
    @CallSuper
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        // Make sure that the cloned inflater uses our ViewComponentManager
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // A clone is returned, so the inflater obtained from the superclass is left unwrapped.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @MainThread
    @CallSuper
    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
        // A wrapper kept from an earlier attach must belong to this same activity. Reattaching to
        // a different activity would keep using the old wrapper, so the check fails with this
        // message instead.
        Preconditions.checkState(
                wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            PasswordResetBoxNotDiscoveredFragment_GeneratedInjector injector =
                    (PasswordResetBoxNotDiscoveredFragment_GeneratedInjector) generatedComponent();
            // The injector has no members to inject; only require it to be present
            injector.getClass();
        }
    }
}
