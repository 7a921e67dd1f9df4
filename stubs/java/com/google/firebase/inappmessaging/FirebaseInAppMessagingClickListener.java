// Stand-in for com.google.firebase.inappmessaging.FirebaseInAppMessagingClickListener (Firebase In-App Messaging,
// not served here): told when a display reports a click on a message's action.
package com.google.firebase.inappmessaging;

import androidx.annotation.NonNull;

import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.InAppMessage;

public interface FirebaseInAppMessagingClickListener {
    void messageClicked(@NonNull InAppMessage inAppMessage, @NonNull Action action);
}
