/*
 * Base activity that takes part in the Hilt graph. Once a context is available, it injects once
 * through an activity component manager built lazily, and view models come from Hilt's factory
 * over the superclass default. When the application is itself a component manager, onCreate
 * fetches the saved-state handle holder and, if it is invalid, seeds it with the default creation
 * extras; onDestroy clears the holder.
 */
package common.presentation.pairing.help.wifi.auth.ui;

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

public abstract class Hilt_FallbackAuthBrowserActivity extends AppCompatActivity implements GeneratedComponentManager {
  public volatile ActivityComponentManager componentManager;

  public SavedStateHandleHolder savedStateHandleHolder;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  // The content layout is always the fallback auth browser layout.
  public Hilt_FallbackAuthBrowserActivity(int contentLayoutId) {
    super(R.layout.fallback_auth_browser_activity);
    _initHiltInternal();
  }

  public Hilt_FallbackAuthBrowserActivity() {
    super();
    _initHiltInternal();
  }

  /**
   * Both constructors register this listener, so injection runs as soon as the activity's context
   * becomes available.
   */
  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Double-checked locking over the volatile field builds at most one manager, even when threads
   * race to call this.
   */
  public final ActivityComponentManager componentManager() {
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
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The holder is fetched only when the application takes part in Hilt. Otherwise
    // savedStateHandleHolder stays null, and onDestroy skips clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  /**
   * The injected guard stops a repeated context-available callback from injecting a second time.
   */
  private void inject() {
    if (!injected) {
      injected = true;
      // The generated injector has no members to inject; the cast checks the component type.
      FallbackAuthBrowserActivity_GeneratedInjector injector = (FallbackAuthBrowserActivity_GeneratedInjector) generatedComponent();
    }
  }
}
