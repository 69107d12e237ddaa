// Stand-in for the OneSignal 3 SDK's OSNotificationPayload: the title, big picture URL and
// additional data of a notification.
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationPayload {

    public String title;
    public String bigPicture;
    public JSONObject additionalData;
}
