/*
 * Connects the remote-control activity to Hilt dependency injection. Each constructor registers a
 * context-available listener. On the first callback, the listener fetches the activity component
 * and casts it to the activity's injector type, so a wrongly wired component fails early; the
 * injected flag makes this run once. The component manager is built lazily under a lock. It also
 * backs the view-model factory and the saved-state holder, which onCreate fills in after
 * super.onCreate and onDestroy clears after super.onDestroy.
 */
package networkapp.presentation.remote.standalone.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import fr.evlevel.network.R;

/** Generated base class for Hilt activity. */
public abstract class Hilt_RemoteControlActivity extends AppCompatActivity implements GeneratedComponentManager {

    /**
     * Volatile, so the unlocked first check in componentManager() sees a fully built manager set
     * by another thread.
     */
    public volatile ActivityComponentManager componentManager;

    /**
     * Used only while creating the manager; once it is set, reads skip the lock.
     */
    public final Object componentManagerLock = new Object();

    /**
     * Set to true before the casts, so any later context callback skips injection.
     */
    public boolean injected = false;

    /**
     * The listener runs when the activity's context becomes available, so the component is fetched
     * before this class's onCreate reads componentManager().
     */
    public Hilt_RemoteControlActivity() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        Hilt_RemoteControlActivity activity = Hilt_RemoteControlActivity.this;
                        if (!activity.injected) {
                            activity.injected = true;
                            RemoteControlActivity_GeneratedInjector injector =
                                    (RemoteControlActivity_GeneratedInjector) activity.generatedComponent();
                            // Throws ClassCastException if the concrete activity is not a
                            // RemoteControlActivity.
                            RemoteControlActivity remoteControlActivity = (RemoteControlActivity) activity;
                            // The injector declares no members, so only the component is checked.
                            injector.getClass();
                        }
                    }
                });
    }

    // Builds the activity with the remote control layout as its content view.
    public Hilt_RemoteControlActivity(int layout) {
        super(R.layout.activity_remote);
        // Registers the same one-time injection as the no-argument constructor.
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        Hilt_RemoteControlActivity activity = Hilt_RemoteControlActivity.this;
                        if (!activity.injected) {
                            activity.injected = true;
                            RemoteControlActivity_GeneratedInjector injector =
                                    (RemoteControlActivity_GeneratedInjector) activity.generatedComponent();
                            RemoteControlActivity remoteControlActivity = (RemoteControlActivity) activity;
                            // The injector declares no members, so only the component is checked.
                            injector.getClass();
                        }
                    }
                });
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the outer check avoids locking after creation, and the inner
        // check stops two racing threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        // The manager builds the activity component on its first request and returns the same one
        // afterwards.
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory, so view models known to Hilt come from the component and all
        // others fall back to the default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public SavedStateHandleHolder savedStateHandleHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only when the Application is itself a Hilt component manager; otherwise the holder stays
        // null and onDestroy skips clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder has no creation extras yet, so it gets them here to allow a
            // SavedStateHandle to be built later.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when onCreate skipped the holder because the Application is not a component
        // manager.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
