// Stand-in for com.google.firebase.inappmessaging.model.ImageOnlyMessage (Firebase In-App Messaging, not served
// here): a message with an image and an action, no text.
package com.google.firebase.inappmessaging.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

public class ImageOnlyMessage extends InAppMessage {
    @Nullable
    private final Action action;

    public ImageOnlyMessage(@NonNull CampaignMetadata campaignMetadata, @Nullable Action action,
            @Nullable Map<String, String> data) {
        super(campaignMetadata, data);
        this.action = action;
    }

    @Nullable
    public Action getAction() {
        return action;
    }
}
