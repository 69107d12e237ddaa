// Stand-in for the OneSignal 3 SDK's OSNotification: a notification and its payload.
package com.onesignal;

public class OSNotification {

    public OSNotificationPayload payload;
}
