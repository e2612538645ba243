// Stands in for the User Messaging Platform's form error (user-messaging-platform); see UserMessagingPlatform.
// An update never fails, so none is ever made.
package com.google.android.ump;

public final class FormError {

    private FormError() {
    }
}
