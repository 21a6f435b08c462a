/*
 * Carries one outgoing message addressed to several chat rooms and recipients at once: content,
 * media, message id, sender and session id. The id arrays and the media array are stored as given.
 */
package pribedex.models.common;

import java.io.Serializable;
import java.util.ArrayList;

// Message Recipients Object
public class MessageRecipientsObject implements Serializable {
    /**
     * Independent of recipient_ids: nothing here checks that the two arrays have equal lengths or
     * relates their entries by index.
     */
    public String[] chat_room_ids;
    public String content;
    public String msg_id;
    public MultimediaObject[] multimedia_urls;
    /**
     * Held by reference; edits to the caller's array after construction change what this object
     * holds.
     */
    public String[] recipient_ids;
    public String sender_id;
    public String session_id;

    /**
     * Parameters in alphabetical field order: the two String[] arguments, at the first and fifth
     * positions, can be swapped without a compile error.
     */
    public MessageRecipientsObject(String[] chat_room_ids, String content, String msg_id, MultimediaObject[] multimedia_urls, String[] recipient_ids, String sender_id, String session_id) {
        this.chat_room_ids = chat_room_ids;
        this.content = content;
        this.msg_id = msg_id;
        this.multimedia_urls = multimedia_urls;
        this.recipient_ids = recipient_ids;
        this.sender_id = sender_id;
        this.session_id = session_id;
    }

    public MessageRecipientsObject() {}

    /**
     * Concrete list type for these objects.
     */
    public static class List extends ArrayList<MessageRecipientsObject> {}

    public void set_chat_room_ids(String[] chat_room_ids) {
        this.chat_room_ids = chat_room_ids;
    }

    public void set_content(String content) {
        this.content = content;
    }

    public void set_msg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public void set_multimedia_urls(MultimediaObject[] multimedia_urls) {
        this.multimedia_urls = multimedia_urls;
    }

    public void set_recipient_ids(String[] recipient_ids) {
        this.recipient_ids = recipient_ids;
    }

    public void set_sender_id(String sender_id) {
        this.sender_id = sender_id;
    }

    public void set_session_id(String session_id) {
        this.session_id = session_id;
    }
}
