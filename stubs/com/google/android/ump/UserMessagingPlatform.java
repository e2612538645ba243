// Stands in for Google's User Messaging Platform consent SDK (com.google.android.ump:user-messaging-platform),
// which cannot reach its service here: the consent information allows ads, and an update succeeds.
package com.google.android.ump;

import android.content.Context;

public final class UserMessagingPlatform {
    private static final ConsentInformation CONSENT_INFORMATION = new ConsentInformation();

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return CONSENT_INFORMATION;
    }
}
