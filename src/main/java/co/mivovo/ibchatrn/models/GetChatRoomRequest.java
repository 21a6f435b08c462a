/*
 * Request body for a room's details: the constructor fixes event_type to GET_CHAT_ROOM_DETAILS and
 * fills sender id and source from MqttMethods, so only the room id and the client event id come
 * from the caller.
 */
package co.mivovo.ibchatrn.models;

import android.content.Context;

import co.mivovo.ibchat.utils.MqttMethods;

import java.io.Serializable;

public class GetChatRoomRequest implements Serializable {
    public String chat_room_id;
    public String cli_event_id;
    public String sender_id;
    public String source;
    public String event_type;

    public GetChatRoomRequest(Context context, String chatRoomId, String eventId) {
        this.sender_id = MqttMethods.getCurrentSenderId(context);
        this.source = MqttMethods.getSource(context);
        this.event_type = "GET_CHAT_ROOM_DETAILS";
        this.chat_room_id = chatRoomId;
        this.cli_event_id = eventId;
    }
}
