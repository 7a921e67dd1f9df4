/*
 * Hooks the guest-access list fragment into Hilt: it lazily creates a per-fragment component,
 * wraps the host context so the fragment and the views it inflates can reach that component, and
 * routes view-model creation through Hilt's factory. Either attach callback builds the wrapper,
 * then runs a one-time injection step guarded by injected. The constructor hands the list layout
 * to Fragment for the default onCreateView.
 */
package networkapp.presentation.network.wifisharing.guestaccess.list.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import fr.evlevel.network.R;

public abstract class Hilt_WifiGuestAccessListFragment extends Fragment implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;

    public boolean injected;
    public final Object componentManagerLock;
    /**
     * Volatile so the double-checked lock in generatedComponent publishes one fully built manager
     * to every thread.
     */
    public volatile FragmentComponentManager componentManager;

    public Hilt_WifiGuestAccessListFragment() { super(R.layout.wifi_guest_access_list_fragment);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized(this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Nullable
    @Override
    public final Context getContext() {
        // disableGetContextFix stays false until the wrapper is built, so a detached fragment
        // returns null; once the flag is set, the kept wrapper is returned even while detached.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.componentContext;
        }
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // The null check lets attach and getContext both call this, but only the first call builds
        // the wrapper and reads the flag.
        if (this.componentContext == null) {
            Context parentContext = super.getContext();
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(parentContext, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        // Fragment.onAttach(Context) calls onAttach(Activity) when the host has an activity, so
        // that overload may already have built the wrapper and run injection before the lines
        // below.
        super.onAttach(context);
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The injector declares no members; only the component is checked for null.
            ((WifiGuestAccessListFragment_GeneratedInjector)this.generatedComponent()).getClass();
        }

    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with the wrapper makes every view inflated for this fragment see the wrapper as
        // its context.
        return layoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.componentContext;
        // Passes on first attach, when no wrapper exists yet, or when the wrapper's activity is
        // this one; since the wrapper is never reset, reattaching to another activity throws.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((WifiGuestAccessListFragment_GeneratedInjector)this.generatedComponent()).getClass();
        }

    }
}
