// Stand-in for com.google.firebase.inappmessaging.model.Button (Firebase In-App Messaging, not served here).
package com.google.firebase.inappmessaging.model;

import androidx.annotation.NonNull;

public class Button {
    private final Text text;

    public Button(@NonNull Text text) {
        this.text = text;
    }

    @NonNull
    public Text getText() {
        return text;
    }
}
