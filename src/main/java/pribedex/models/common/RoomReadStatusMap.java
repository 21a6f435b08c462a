/*
 * Summarises one room's read state: its id and name, the last message as a full Message, that
 * message's id as a separate string, attached media and an unread count.
 */
package pribedex.models.common;

import java.io.Serializable;
import java.util.ArrayList;

// Room Read Status Map
public class RoomReadStatusMap implements Serializable {
    public String chat_room_id;
    /**
     * Kept separately from last_msg_id; nothing here forces last_msg.msg_id to match it, so both
     * need updating together.
     */
    public Message last_msg;
    public String last_msg_id;
    public MultimediaObject[] multimedia_urls;
    public String name;
    /**
     * Boxed Integer: null means unset and is distinct from 0, and unboxing null throws.
     */
    public Integer unread_msgs_count;

    /**
     * Alphabetical parameter order; last_msg_id and name are adjacent Strings, so a swap still
     * compiles.
     */
    public RoomReadStatusMap(String chat_room_id, Message last_msg, String last_msg_id, MultimediaObject[] multimedia_urls, String name, Integer unread_msgs_count) {
        this.chat_room_id = chat_room_id;
        this.last_msg = last_msg;
        this.last_msg_id = last_msg_id;
        this.multimedia_urls = multimedia_urls;
        this.name = name;
        this.unread_msgs_count = unread_msgs_count;
    }

    public RoomReadStatusMap() {}

    /**
     * Concrete list type for these summaries.
     */
    public static class List extends ArrayList<RoomReadStatusMap> {}

    public void set_chat_room_id(String chat_room_id) {
        this.chat_room_id = chat_room_id;
    }

    public void set_last_msg(Message last_msg) {
        this.last_msg = last_msg;
    }

    public void set_last_msg_id(String last_msg_id) {
        this.last_msg_id = last_msg_id;
    }

    public void set_multimedia_urls(MultimediaObject[] multimedia_urls) {
        this.multimedia_urls = multimedia_urls;
    }

    public void set_name(String name) {
        this.name = name;
    }

    public void set_unread_msgs_count(Integer unread_msgs_count) {
        this.unread_msgs_count = unread_msgs_count;
    }
}
