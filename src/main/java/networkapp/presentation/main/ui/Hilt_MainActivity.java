/*
 * Adds dependency-injection setup under the main activity. A listener registered by either
 * constructor injects MainActivity's members the first time the activity's context becomes
 * available, using a component built lazily and only once. In onCreate, the same component manager
 * supplies a saved-state holder, whose extras come from the default view-model creation extras.
 * onDestroy clears that holder, and the view-model factory is routed through the library's
 * activity factory.
 */
package networkapp.presentation.main.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.ContentView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_MainActivity extends AppCompatActivity implements
    GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  /**
   * Kept so that onDestroy can clear it. It stays null when the application does not implement
   * GeneratedComponentManager.
   */
  public SavedStateHandleHolder savedStateHandleHolder;

  public Hilt_MainActivity() {
    super();
    // Both constructors register the same listener, so injection happens whichever constructor a
    // subclass calls.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(@NonNull Context context) {
        // The flag keeps member injection to at most once per instance, even if the listener fires
        // again.
        if (!injected) {
          injected = true;
          ((MainActivity_GeneratedInjector) generatedComponent()).injectMainActivity((MainActivity) Hilt_MainActivity.this);
        }
      }
    });
  }

  @ContentView
  public Hilt_MainActivity(int contentLayoutId) {
    super(contentLayoutId);
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(@NonNull Context context) {
        if (!injected) {
          injected = true;
          ((MainActivity_GeneratedInjector) generatedComponent()).injectMainActivity((MainActivity) Hilt_MainActivity.this);
        }
      }
    });
  }

  @Override
  @NonNull
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @NonNull
  public final ActivityComponentManager componentManager() {
    // Double-checked locking on a volatile field: only one manager is ever created, even if
    // several threads ask at once.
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
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The holder is fetched only when the application supplies components. Otherwise the field
    // stays null.
    if (getApplication() instanceof GeneratedComponentManager) {
      SavedStateHandleHolder handleHolder = componentManager().getSavedStateHandleHolder();
      savedStateHandleHolder = handleHolder;
      // Extras are filled in only while the holder has none, so an earlier value is kept.
      if (handleHolder.isInvalid()) {
        handleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Null when onCreate skipped the holder, so clearing is guarded.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  @NonNull
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the framework's default factory so view models created for this activity can receive
    // injected dependencies.
    return DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }
}
