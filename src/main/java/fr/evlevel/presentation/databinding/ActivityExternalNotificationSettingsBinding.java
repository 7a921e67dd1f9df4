/*
 * View binding for the external notification settings activity layout, which exposes no views.
 * bind only checks that the root is non-null, and inflate inflates the layout and delegates to
 * bind.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import fr.evlevel.presentation.R;

public final class ActivityExternalNotificationSettingsBinding {
    public static ActivityExternalNotificationSettingsBinding bind(View rootView) {
        if (rootView != null) {
            return new ActivityExternalNotificationSettingsBinding();
        }
        throw new NullPointerException("rootView");
    }

    public static ActivityExternalNotificationSettingsBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_external_notification_settings, null, false));
    }
}
