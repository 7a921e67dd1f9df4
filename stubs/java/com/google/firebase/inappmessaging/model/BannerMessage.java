// Stand-in for com.google.firebase.inappmessaging.model.BannerMessage (Firebase In-App Messaging, not served here).
package com.google.firebase.inappmessaging.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

public class BannerMessage extends InAppMessage {
    private final Text title;
    @Nullable
    private final Text body;
    @Nullable
    private final Action action;

    /**
     * A null title passes; the library's builder throws IllegalArgumentException for a banner
     * without one.
     */
    public BannerMessage(@NonNull CampaignMetadata campaignMetadata, @NonNull Text title, @Nullable Text body,
            @Nullable Action action, @Nullable Map<String, String> data) {
        super(campaignMetadata, data);
        this.title = title;
        this.body = body;
        this.action = action;
    }

    @NonNull
    public Text getTitle() {
        return title;
    }

    @Nullable
    public Text getBody() {
        return body;
    }

    @Nullable
    public Action getAction() {
        return action;
    }
}
