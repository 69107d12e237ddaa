// Stand-in for the OneSignal 3 SDK's OSNotificationAction: how a notification was opened, and the
// id of the pressed button for ActionTaken.
package com.onesignal;

public class OSNotificationAction {

    public enum ActionType {
        Opened,
        ActionTaken
    }

    public ActionType type;
    public String actionID;
}
