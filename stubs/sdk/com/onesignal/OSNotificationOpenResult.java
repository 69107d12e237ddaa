// Stand-in for the OneSignal 3 SDK's OSNotificationOpenResult: an opened notification and the
// action that opened it.
package com.onesignal;

public class OSNotificationOpenResult {

    public OSNotification notification;
    public OSNotificationAction action;
}
