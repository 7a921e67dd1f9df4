// Stand-in for com.google.firebase.inappmessaging.model.Text (Firebase In-App Messaging, not served here).
package com.google.firebase.inappmessaging.model;

import androidx.annotation.Nullable;

public class Text {
    @Nullable
    private final String text;

    public Text(@Nullable String text) {
        this.text = text;
    }

    @Nullable
    public String getText() {
        return text;
    }
}
