/*
 * Connects a bottom-sheet dialog fragment to a Hilt fragment component, and routes its context,
 * layout inflater and view-model factory through that component. On attach, either onAttach
 * overload wraps the host context once and then resolves the component once. getContext and
 * onGetLayoutInflater then hand out wrapped contexts, and getDefaultViewModelProviderFactory wraps
 * the default factory. The component manager is built on first use and shared by all later calls.
 */
package networkapp.presentation.vpn.server.file.send.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt wrapper for Fragment
 *
 */
public abstract class Hilt_SendFileFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {

    /**
     * Created on the first generatedComponent call. It is volatile so that a thread which sees it
     * non-null also sees it fully built.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Guards the creation of componentManager so that only one instance is ever made.
     */
    public final Object componentManagerLock = new Object();

    /**
     * Read from the host context at the same moment componentContext is made. When true,
     * getContext keeps returning the wrapper after the fragment loses its host.
     */
    public boolean disableGetContextFix;
    /**
     * Set before the component is resolved, so a second onAttach call skips the work in inject.
     */
    public boolean injected = false;

    public Hilt_SendFileFragment() {
    }

    /**
     * Passes the layout resource id straight to the superclass constructor.
     */
    public Hilt_SendFileFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Wrapper around the host context. It is made on the first attach and then kept and reused.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment reattached to a different activity would still hold the old wrapper. So this
        // throws unless no wrapper exists yet or the wrapper's activity is the one now attaching.
        Preconditions.checkState(componentContext == null ||
                FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // Both overloads can run for one attach. The null check in initializeComponentContext and
        // the injected flag turn the second run into a no-op.
        initializeComponentContext();
        inject();
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            // super.getContext is the raw host context. The wrapper ties that context to this
            // fragment.
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With the fix on, a fragment with no host context returns null, as a plain fragment
        // would, instead of the cached wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The unlocked read skips the lock once the manager exists, and
        // the second check stops two threads that both saw null from each building one.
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
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a wrapped context, so views inflated for this fragment get a
        // context that leads back to it.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            // Nothing to inject; the component is still resolved and checked against the injector type.
            SendFileFragment_GeneratedInjector injector = (SendFileFragment_GeneratedInjector) generatedComponent();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in and handles view models that the Hilt factory does
        // not supply.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
