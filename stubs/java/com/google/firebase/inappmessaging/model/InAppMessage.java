// Stand-in for com.google.firebase.inappmessaging.model.InAppMessage (Firebase In-App Messaging, not served here):
// the base of the message types, with the campaign metadata and the custom data the app reads.
package com.google.firebase.inappmessaging.model;

import androidx.annotation.Nullable;

import java.util.Map;

public abstract class InAppMessage {
    private final CampaignMetadata campaignMetadata;
    @Nullable
    private final Map<String, String> data;

    protected InAppMessage(CampaignMetadata campaignMetadata, @Nullable Map<String, String> data) {
        this.campaignMetadata = campaignMetadata;
        this.data = data;
    }

    public CampaignMetadata getCampaignMetadata() {
        return campaignMetadata;
    }

    @Nullable
    public Map<String, String> getData() {
        return data;
    }
}
