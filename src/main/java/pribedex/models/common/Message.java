/*
 * Represents one chat message: room, sender and recipient ids, text content, an event type, a
 * status, a server log timestamp and attached media. It is the same type that ChatRoom and
 * RoomReadStatusMap embed as their last message. Every field is a public String, except the media
 * array, and nothing validates or relates them.
 */
package pribedex.models.common;

import java.io.Serializable;
import java.util.ArrayList;

// A Message object
public class Message implements Serializable {
    public String chat_room_id;
    public String content;
    public String event_type;
    public String msg_id;
    /**
     * The array is held by reference, so the caller and this message share any later changes to
     * it.
     */
    public MultimediaObject[] multimedia_urls;
    public String recipient_id;
    public String sender_id;
    public String server_log_time_stamp;
    public String status;

    /**
     * Nine parameters in alphabetical field order, eight of them Strings, so content, msg_id and
     * the ids are easy to transpose without a compile error.
     */
    public Message(String chat_room_id, String content, String event_type, String msg_id, MultimediaObject[] multimedia_urls, String recipient_id, String sender_id, String server_log_time_stamp, String status) {
        this.chat_room_id = chat_room_id;
        this.content = content;
        this.event_type = event_type;
        this.msg_id = msg_id;
        this.multimedia_urls = multimedia_urls;
        this.recipient_id = recipient_id;
        this.sender_id = sender_id;
        this.server_log_time_stamp = server_log_time_stamp;
        this.status = status;
    }

    /**
     * All fields start null, including content and msg_id, until the setters or direct assignment
     * fill them.
     */
    public Message() {}

    /**
     * Concrete, non-generic list type for messages.
     */
    public static class List extends ArrayList<Message> {}

    public void set_chat_room_id(String chat_room_id) {
        this.chat_room_id = chat_room_id;
    }

    public void set_content(String content) {
        this.content = content;
    }

    public void set_event_type(String event_type) {
        this.event_type = event_type;
    }

    public void set_msg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public void set_multimedia_urls(MultimediaObject[] multimedia_urls) {
        this.multimedia_urls = multimedia_urls;
    }

    public void set_recipient_id(String recipient_id) {
        this.recipient_id = recipient_id;
    }

    public void set_sender_id(String sender_id) {
        this.sender_id = sender_id;
    }

    public void set_server_log_time_stamp(String server_log_time_stamp) {
        this.server_log_time_stamp = server_log_time_stamp;
    }

    public void set_status(String status) {
        this.status = status;
    }
}
