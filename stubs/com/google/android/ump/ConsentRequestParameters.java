// Stands in for the User Messaging Platform's request parameters (user-messaging-platform); see
// UserMessagingPlatform. Nothing is sent anywhere, so it keeps nothing.
package com.google.android.ump;

public final class ConsentRequestParameters {

    private ConsentRequestParameters() {
    }

    public static final class Builder {
        public Builder setTagForUnderAgeOfConsent(boolean underAgeOfConsent) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
