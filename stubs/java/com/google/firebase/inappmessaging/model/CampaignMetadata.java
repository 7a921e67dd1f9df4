// Stand-in for com.google.firebase.inappmessaging.model.CampaignMetadata (Firebase In-App Messaging, not served
// here): the campaign a message belongs to.
package com.google.firebase.inappmessaging.model;

import androidx.annotation.NonNull;

public class CampaignMetadata {
    private final String campaignId;
    private final String campaignName;

    public CampaignMetadata(@NonNull String campaignId, @NonNull String campaignName) {
        this.campaignId = campaignId;
        this.campaignName = campaignName;
    }

    @NonNull
    public String getCampaignId() {
        return campaignId;
    }

    @NonNull
    public String getCampaignName() {
        return campaignName;
    }
}
