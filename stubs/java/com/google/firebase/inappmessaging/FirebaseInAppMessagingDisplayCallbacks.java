// Stand-in for com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks (Firebase In-App Messaging,
// not served here): what the display reports back about a shown message. Implemented by DisplayCallbacksImpl.
package com.google.firebase.inappmessaging;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.firebase.inappmessaging.model.Action;

public interface FirebaseInAppMessagingDisplayCallbacks {
    @NonNull
    Task<Void> impressionDetected();

    @NonNull
    Task<Void> messageDismissed(@NonNull InAppMessagingDismissType dismissType);

    @NonNull
    Task<Void> messageClicked(@NonNull Action action);

    enum InAppMessagingDismissType {
        CLICK
    }
}
