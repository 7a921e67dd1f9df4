// Stand-in for com.google.firebase.inappmessaging.model.Action (Firebase In-App Messaging, not served here): a
// message's action, its URL and button.
package com.google.firebase.inappmessaging.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds a message action's optional URL and button, given to the constructor or set through the
 * builder; either may be null.
 */
public class Action {
    @Nullable
    private final String actionUrl;
    @Nullable
    private final Button button;

    public Action(@Nullable String actionUrl, @Nullable Button button) {
        this.actionUrl = actionUrl;
        this.button = button;
    }

    @NonNull
    public static Builder builder() {
        return new Builder();
    }

    @Nullable
    public String getActionUrl() {
        return actionUrl;
    }

    @Nullable
    public Button getButton() {
        return button;
    }

    public static class Builder {
        @Nullable
        private String actionUrl;
        @Nullable
        private Button button;

        @NonNull
        public Builder setActionUrl(@Nullable String actionUrl) {
            this.actionUrl = actionUrl;
            return this;
        }

        @NonNull
        public Builder setButton(@Nullable Button button) {
            this.button = button;
            return this;
        }

        @NonNull
        public Action build() {
            return new Action(actionUrl, button);
        }
    }
}
