// Stand-in for com.google.firebase.inappmessaging.FirebaseInAppMessagingDismissListener (Firebase In-App Messaging,
// not served here): told when a display reports a message as dismissed.
package com.google.firebase.inappmessaging;

import androidx.annotation.NonNull;

import com.google.firebase.inappmessaging.model.InAppMessage;

public interface FirebaseInAppMessagingDismissListener {
    void messageDismissed(@NonNull InAppMessage inAppMessage);
}
