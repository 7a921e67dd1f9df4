// Stand-in for com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl (Firebase In-App Messaging, not
// served here): the callbacks handed with each displayed message. An impression, a click or a dismissal is
// reported once per message to the listeners registered on FirebaseInAppMessaging; a click also counts as the
// impression if none was reported, as in the library.
package com.google.firebase.inappmessaging.internal;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingClickListener;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDismissListener;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingImpressionListener;
import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.InAppMessage;

public class DisplayCallbacksImpl implements FirebaseInAppMessagingDisplayCallbacks {
    private final FirebaseInAppMessaging messaging;
    private final InAppMessage message;
    private boolean impressed;
    private boolean clicked;
    private boolean dismissed;

    public DisplayCallbacksImpl(@NonNull FirebaseInAppMessaging messaging, @NonNull InAppMessage message) {
        this.messaging = messaging;
        this.message = message;
    }

    @NonNull
    @Override
    public synchronized Task<Void> impressionDetected() {
        if (!impressed) {
            impressed = true;
            for (FirebaseInAppMessagingImpressionListener listener : messaging.impressionListeners()) {
                listener.impressionDetected(message);
            }
        }
        return Tasks.forResult(null);
    }

    @NonNull
    @Override
    public synchronized Task<Void> messageClicked(@NonNull Action action) {
        impressionDetected();
        if (!clicked) {
            clicked = true;
            for (FirebaseInAppMessagingClickListener listener : messaging.clickListeners()) {
                listener.messageClicked(message, action);
            }
        }
        return Tasks.forResult(null);
    }

    @NonNull
    @Override
    public synchronized Task<Void> messageDismissed(@NonNull InAppMessagingDismissType dismissType) {
        if (!dismissed) {
            dismissed = true;
            for (FirebaseInAppMessagingDismissListener listener : messaging.dismissListeners()) {
                listener.messageDismissed(message);
            }
        }
        return Tasks.forResult(null);
    }
}
