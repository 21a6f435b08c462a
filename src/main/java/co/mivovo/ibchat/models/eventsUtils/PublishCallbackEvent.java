/*
 * Reports a publish outcome as a Serializable event that holds the given status and message JSON;
 * its initializer fixes event_type.
 */
package co.mivovo.ibchat.models.eventsUtils;

import java.io.Serializable;

public class PublishCallbackEvent implements Serializable {

    public String
            status,
            messageJson,
            event_type = "EVENT_TYPE_PUBLISH_CALL_BACK";

    public PublishCallbackEvent(String status, String messageJson) {

        this.status = status;
        this.messageJson = messageJson;

    }

}
