// Stand-in for com.google.firebase.inappmessaging.FirebaseInAppMessaging (Firebase In-App Messaging, not served
// here). Only the members the app calls, plus show(), the stand-in's way in: a run hands it a message as if a
// campaign had been triggered. The message goes to the display component that the app registers
// (setMessageDisplayComponent, or the fiamDisplay property), at once or, when none is registered yet, as soon as
// one is; the callbacks handed with it (DisplayCallbacksImpl) report impressions, clicks and dismissals to the
// listeners. One instance per FirebaseApp (a Firebase component, see FirebaseInAppMessagingRegistrar). No network.
package com.google.firebase.inappmessaging;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.FirebaseApp;
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;
import com.google.firebase.inappmessaging.model.InAppMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseInAppMessaging {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<InAppMessage> pending = new ArrayList<>();
    private final List<FirebaseInAppMessagingImpressionListener> impressionListeners = new CopyOnWriteArrayList<>();
    private final List<FirebaseInAppMessagingClickListener> clickListeners = new CopyOnWriteArrayList<>();
    private final List<FirebaseInAppMessagingDismissListener> dismissListeners = new CopyOnWriteArrayList<>();
    @Nullable
    private FirebaseInAppMessagingDisplay fiamDisplay;

    FirebaseInAppMessaging() {
    }

    @NonNull
    public static FirebaseInAppMessaging getInstance() {
        return FirebaseApp.getInstance().get(FirebaseInAppMessaging.class);
    }

    public void setMessageDisplayComponent(@NonNull FirebaseInAppMessagingDisplay messageDisplay) {
        setFiamDisplay(messageDisplay);
    }

    @Nullable
    public FirebaseInAppMessagingDisplay getFiamDisplay() {
        return fiamDisplay;
    }

    public void setFiamDisplay(@Nullable FirebaseInAppMessagingDisplay display) {
        List<InAppMessage> waiting;
        synchronized (this) {
            fiamDisplay = display;
            if (display == null) return;
            waiting = new ArrayList<>(pending);
            pending.clear();
        }
        for (InAppMessage message : waiting) {
            show(message);
        }
    }

    /** Hands a message to the registered display on the main thread, or keeps it until a display is registered. */
    public void show(@NonNull InAppMessage message) {
        FirebaseInAppMessagingDisplay display;
        synchronized (this) {
            display = fiamDisplay;
            if (display == null) {
                pending.add(message);
                return;
            }
        }
        Runnable displayIt = () -> display.displayMessage(message, new DisplayCallbacksImpl(this, message));
        if (Looper.myLooper() == Looper.getMainLooper()) {
            displayIt.run();
        } else {
            mainHandler.post(displayIt);
        }
    }

    public void addImpressionListener(@NonNull FirebaseInAppMessagingImpressionListener listener) {
        impressionListeners.add(listener);
    }

    public void addClickListener(@NonNull FirebaseInAppMessagingClickListener listener) {
        clickListeners.add(listener);
    }

    public void addDismissListener(@NonNull FirebaseInAppMessagingDismissListener listener) {
        dismissListeners.add(listener);
    }

    public List<FirebaseInAppMessagingImpressionListener> impressionListeners() {
        return impressionListeners;
    }

    public List<FirebaseInAppMessagingClickListener> clickListeners() {
        return clickListeners;
    }

    public List<FirebaseInAppMessagingDismissListener> dismissListeners() {
        return dismissListeners;
    }
}
