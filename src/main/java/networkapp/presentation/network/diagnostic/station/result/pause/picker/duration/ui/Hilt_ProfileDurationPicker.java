/*
 * Ties ProfileDurationPicker, a picker bottom sheet over Parcelable type parameters T and R, to a
 * Hilt fragment component. The component manager is created lazily under a lock, and the context
 * and layout inflater are wrapped so lookups reach the component. View models come from a
 * component-backed factory. The first attach builds the wrapper and fetches the component, and
 * later calls reuse both.
 */
package networkapp.presentation.network.diagnostic.station.result.pause.picker.duration.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import fr.evlevel.lib.ui.components.picker.ui.PickerBottomSheetDialogFragment;

public abstract class Hilt_ProfileDurationPicker<T extends Parcelable, R extends Parcelable> extends PickerBottomSheetDialogFragment<T, R> implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set on the first attach by either overload, so the component lookup is never repeated.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The first null check skips the lock once the manager exists. The second, made under the
        // lock, stops two threads from each creating one.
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
        // Returns null while detached unless the flag, read when the wrapper was first made,
        // reports the fix disabled. In that case the earlier wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            // Runs only once. Later calls keep the first base context for the picker's lifetime,
            // and the fix flag is read from that same context.
            componentContext = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
        // Fails with IllegalStateException when this picker is re-attached to a different activity
        // than the one its existing wrapper refers to.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The injector has nothing to inject; the casts only check the component and fragment types.
            ProfileDurationPicker_GeneratedInjector injector = (ProfileDurationPicker_GeneratedInjector) generatedComponent();
            ProfileDurationPicker picker = (ProfileDurationPicker) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // For non-activity hosts the activity overload never runs, so this is where the wrapper
        // and component are first set up.
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The injector has nothing to inject; the casts only check the component and fragment types.
            ProfileDurationPicker_GeneratedInjector injector = (ProfileDurationPicker_GeneratedInjector) generatedComponent();
            ProfileDurationPicker picker = (ProfileDurationPicker) this;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
