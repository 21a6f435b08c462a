/*
 * A message model extending Message, with constructors that build outgoing chat events: a new text
 * message, a status update copied from a received message, and leave, add-users and remove-user
 * group events. The constructors that take a Context get the sender id, and all except the
 * status-update one also get the source, from MqttMethods. Getters fall back when values are
 * missing: the message id to the client event id, the status to SENT, the type to an empty string.
 */
package co.mivovo.ibchatrn.models;

import android.content.Context;

import pribedex.models.common.Message;
import pribedex.models.common.MultimediaObject;

import co.mivovo.ibchat.utils.MqttMethods;

public class MessageItem extends Message {


    public String cli_event_id;
    public String source;
    public String cli_log_time_stamp;

    public String user_id;

    public String[] member_ids;

    public MessageItem(Context context, String chatRoomId, String content, String timeStamp, String eventId) {
        // New text messages start with event_type MESSAGE, an empty multimedia array and status
        // SENT.
        super(chatRoomId, content, "MESSAGE", null, new MultimediaObject[]{}, null, MqttMethods.getCurrentSenderId(context), null, "SENT");
        this.source = MqttMethods.getSource(context);
        this.cli_log_time_stamp = timeStamp;
        this.cli_event_id = eventId;
    }

    /**
     * With updatingStatus true, only the room id, event type and msg_id are kept, and the sender
     * becomes the current user; source and cli_event_id stay null in both modes.
     */
    public MessageItem(Context context, Message message, boolean updatingStatus) {
        super(message.chat_room_id, updatingStatus ? null : message.content, message.event_type, message.msg_id, updatingStatus ? null : message.multimedia_urls,
                updatingStatus ? null : message.recipient_id, updatingStatus ? MqttMethods.getCurrentSenderId(context) : message.sender_id, updatingStatus ? null :message.server_log_time_stamp, updatingStatus ? null : message.status);
    }

    /**
     * The three group constructors differ by their last parameter: none gives LEAVE_GROUP, a
     * String[] gives ADD_USERS_TO_GROUP, and a single String gives REMOVE_FROM_GROUP.
     */
    public MessageItem(Context context, String eventId, String channelId) {
        this.source = MqttMethods.getSource(context);
        this.sender_id = MqttMethods.getCurrentSenderId(context);
        this.cli_event_id = eventId;
        this.chat_room_id = channelId;
        this.event_type = "LEAVE_GROUP";
    }

    public MessageItem(Context context, String eventId, String channelId, String[] userIds) {
        this.source = MqttMethods.getSource(context);
        this.sender_id = MqttMethods.getCurrentSenderId(context);
        this.cli_event_id = eventId;
        this.chat_room_id = channelId;
        this.event_type = "ADD_USERS_TO_GROUP";
        this.member_ids = userIds;
    }

    public MessageItem(Context context, String eventId, String channelId, String userId) {
        this.source = MqttMethods.getSource(context);
        this.sender_id = MqttMethods.getCurrentSenderId(context);
        this.cli_event_id = eventId;
        this.chat_room_id = channelId;
        this.event_type = "REMOVE_FROM_GROUP";
        this.user_id = userId;
    }

    public String getMessageId() {
        // Falls back to cli_event_id while msg_id is null, so a locally built message still has an
        // id.
        return msg_id == null ? cli_event_id : msg_id;
    }

    public String getMessageType() {
        return getEventType() == null ? "" : getEventType();
    }

    public String getMessageStatus() {
        return status != null && !status.equals("") ? status : "SENT";
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSender_id() {
        return sender_id;
    }

    public String getCli_event_id() {
        return cli_event_id;
    }


    public String getId() {
        return msg_id;
    }

    public String getClientId() {
        return cli_event_id;
    }

    public String getEventType() {
        return event_type;
    }
}
