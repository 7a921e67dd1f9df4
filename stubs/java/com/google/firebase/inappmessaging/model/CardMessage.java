// Stand-in for com.google.firebase.inappmessaging.model.CardMessage (Firebase In-App Messaging, not served here).
package com.google.firebase.inappmessaging.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

public class CardMessage extends InAppMessage {
    private final Text title;
    @Nullable
    private final Text body;
    private final Action primaryAction;

    public CardMessage(@NonNull CampaignMetadata campaignMetadata, @NonNull Text title, @Nullable Text body,
            @NonNull Action primaryAction, @Nullable Map<String, String> data) {
        super(campaignMetadata, data);
        // A null title or primary action passes; the library's builder throws
        // IllegalArgumentException for a card lacking either.
        this.title = title;
        this.body = body;
        this.primaryAction = primaryAction;
    }

    @NonNull
    public Text getTitle() {
        return title;
    }

    @Nullable
    public Text getBody() {
        return body;
    }

    @NonNull
    public Action getPrimaryAction() {
        return primaryAction;
    }
}
