/*
 * Maps each MessageType ordinal to a case number for switching: NOTIFICATION is 1, IAM is 2, and
 * every other constant stays 0.
 */
package app.util2;

import messaging.MessageType;

public final class NotificationTypeMap {
    public static final int[] $SwitchMap$app$messaging$MessageType = new int[MessageType.values().length];

    static {
        $SwitchMap$app$messaging$MessageType[MessageType.NOTIFICATION.ordinal()] = 1;
        $SwitchMap$app$messaging$MessageType[MessageType.IAM.ordinal()] = 2;
    }
}
