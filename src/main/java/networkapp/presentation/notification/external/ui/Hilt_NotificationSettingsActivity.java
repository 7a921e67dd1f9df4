/*
 * App-compat activity base that registers a listener in each constructor to fetch its component
 * once the context is available. An ActivityComponentManager is built lazily under a lock and
 * supplies both the component and a SavedStateHandleHolder. The holder is bound in onCreate and
 * cleared in onDestroy, limiting it to the activity's lifetime.
 */
package networkapp.presentation.notification.external.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import fr.evlevel.network.R;

public abstract class Hilt_NotificationSettingsActivity extends AppCompatActivity implements GeneratedComponentManager {
   public volatile ActivityComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public SavedStateHandleHolder savedStateHandleHolder;
   public boolean injected = false;

   public Hilt_NotificationSettingsActivity() {
      // Registered at construction so the listener is in place before the context becomes
      // available during creation.
      this.addOnContextAvailableListener(new Hilt_NotificationSettingsActivity$1(this));
   }

   // The content layout is fixed; the argument is not used
   public Hilt_NotificationSettingsActivity(int contentLayoutId) {
      super(R.layout.activity_external_notification_settings);
      this.addOnContextAvailableListener(new Hilt_NotificationSettingsActivity$1(this));
   }

   /**
    * Double-checked locking on a volatile field, so only one manager is created even with
    * concurrent callers.
    */
   public final ActivityComponentManager componentManager() {
      if (this.componentManager == null) {
         Object lock = this.componentManagerLock;
         synchronized (lock) {
            if (this.componentManager == null) {
               this.componentManager = new ActivityComponentManager(this);
            }
         }
      }

      return this.componentManager;
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hands the inherited default factory to Hilt's activity factory, which falls back to it.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The holder is taken only when the application provides a component; otherwise the field
      // stays null and onDestroy skips clearing.
      if (this.getApplication() instanceof GeneratedComponentManager) {
         SavedStateHandleHolder holder = this.componentManager().getSavedStateHandleHolder();
         this.savedStateHandleHolder = holder;
         // An invalid holder is given the activity's default view-model creation extras.
         if (holder.isInvalid()) {
            holder.setExtras(this.getDefaultViewModelCreationExtras());
         }
      }

   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      // Null when onCreate skipped the holder because the application had no component.
      SavedStateHandleHolder holder = this.savedStateHandleHolder;
      if (holder != null) {
         holder.clear();
      }

   }
}
