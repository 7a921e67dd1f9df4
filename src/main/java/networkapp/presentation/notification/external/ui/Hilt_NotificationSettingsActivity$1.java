/*
 * Listener that fetches the activity's component once the activity's context becomes available,
 * using the activity's injected flag to skip repeat runs.
 */
package networkapp.presentation.notification.external.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class Hilt_NotificationSettingsActivity$1 implements OnContextAvailableListener {
   /**
    * Activity whose injected flag and component this listener uses; set once in the constructor.
    */
   public final Hilt_NotificationSettingsActivity this$0;

   public Hilt_NotificationSettingsActivity$1(Hilt_NotificationSettingsActivity activity) {
      this.this$0 = activity;
   }

   @Override
   public final void onContextAvailable(Context context) {
      Hilt_NotificationSettingsActivity activity = this.this$0;
      // The context argument is not read; only the flag decides whether the fetch runs.
      if (!activity.injected) {
         activity.injected = true;
         // The entry point has no members; the cast only checks the component type
         NotificationSettingsActivity_GeneratedInjector injector = (NotificationSettingsActivity_GeneratedInjector) activity.generatedComponent();
      }
   }
}
