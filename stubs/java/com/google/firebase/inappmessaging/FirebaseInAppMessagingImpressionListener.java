// Stand-in for com.google.firebase.inappmessaging.FirebaseInAppMessagingImpressionListener (Firebase In-App
// Messaging, not served here): told when a display reports a message as seen.
package com.google.firebase.inappmessaging;

import androidx.annotation.NonNull;

import com.google.firebase.inappmessaging.model.InAppMessage;

public interface FirebaseInAppMessagingImpressionListener {
    void impressionDetected(@NonNull InAppMessage inAppMessage);
}
