/*
 * Builds a LAST_WILL_MESSAGE event. The constructor fixes event_type and uses the given Context to
 * fetch source, client event id and current sender id from MqttMethods.
 */
package co.mivovo.ibchat.models.eventsUtils;

import android.content.Context;

import co.mivovo.ibchat.utils.MqttMethods;

import java.io.Serializable;

public class LastWillAndTestament implements Serializable {

    public String
            source,
            sender_id,
            event_type,
            cli_event_id;

    public LastWillAndTestament(Context context) {

        this.event_type = "LAST_WILL_MESSAGE";
        this.source = MqttMethods.getSource(context);
        this.cli_event_id = MqttMethods.getClientEventId(context);
        this.sender_id = MqttMethods.getCurrentSenderId(context);

    }

}
