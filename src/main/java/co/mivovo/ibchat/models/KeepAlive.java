/*
 * Builds an outgoing heartbeat event. The constructor takes source from the given Context, stores
 * the sender id and fixes event_type to ALIVE_MESSAGE.
 */
package co.mivovo.ibchat.models;

import android.content.Context;

import co.mivovo.ibchat.utils.MqttMethods;

import java.io.Serializable;

public class KeepAlive implements Serializable {

    public String source;
    public String event_type;
    public String sender_id;

    public KeepAlive(Context context, String sender_id) {

        source = MqttMethods.getSource(context);
        this.sender_id = sender_id;
        event_type = "ALIVE_MESSAGE";

    }

    public String getEvent_type() {
        return event_type;
    }

}
