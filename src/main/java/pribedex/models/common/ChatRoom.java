/*
 * Describes a chat room and nests other model types: a last Message, and arrays of ChatRoomMember,
 * MultimediaObject and RemoveChatRoomMembers. Every nested type also implements Serializable, so
 * default Java serialization of a room reaches through all of them. Fields are public, and setters
 * assign without checks, so any value, including null, is accepted.
 */
package pribedex.models.common;

import java.io.Serializable;
import java.util.ArrayList;

// A chat room
public class ChatRoom implements Serializable {
    public String chat_room_id;
    public String created_time_stamp;
    public Message last_msg;
    public String last_updated_time_stamp;
    /**
     * Stored by reference, not copied, so later writes to the caller's array show through this
     * room.
     */
    public ChatRoomMember[] members;
    public String metadata;
    public MultimediaObject[] multimedia_urls;
    public String name;
    public RemoveChatRoomMembers[] removed_members;
    public String room_online_status;
    public String room_type;
    /**
     * Boxed Integer, so null can mean "not set" and stays distinct from zero; unboxing it into an
     * int while null throws NullPointerException.
     */
    public Integer unread_msgs_count;

    /**
     * Parameters follow the alphabetical field order, and many share the String type, so swapped
     * arguments still compile and land in the wrong fields.
     */
    public ChatRoom(String chat_room_id, String created_time_stamp, Message last_msg, String last_updated_time_stamp, ChatRoomMember[] members, String metadata, MultimediaObject[] multimedia_urls, String name, RemoveChatRoomMembers[] removed_members, String room_online_status, String room_type, Integer unread_msgs_count) {
        this.chat_room_id = chat_room_id;
        this.created_time_stamp = created_time_stamp;
        this.last_msg = last_msg;
        this.last_updated_time_stamp = last_updated_time_stamp;
        this.members = members;
        this.metadata = metadata;
        this.multimedia_urls = multimedia_urls;
        this.name = name;
        this.removed_members = removed_members;
        this.room_online_status = room_online_status;
        this.room_type = room_type;
        this.unread_msgs_count = unread_msgs_count;
    }

    /**
     * Leaves every field null, including unread_msgs_count, and expects the setters or direct
     * field writes to fill it.
     */
    public ChatRoom() {}

    /**
     * Concrete list type for rooms, nameable as a class literal, which ArrayList<ChatRoom> itself
     * cannot be.
     */
    public static class List extends ArrayList<ChatRoom> {}

    public void set_chat_room_id(String chat_room_id) {
        this.chat_room_id = chat_room_id;
    }

    public void set_created_time_stamp(String created_time_stamp) {
        this.created_time_stamp = created_time_stamp;
    }

    public void set_last_msg(Message last_msg) {
        this.last_msg = last_msg;
    }

    public void set_last_updated_time_stamp(String last_updated_time_stamp) {
        this.last_updated_time_stamp = last_updated_time_stamp;
    }

    public void set_members(ChatRoomMember[] members) {
        this.members = members;
    }

    public void set_metadata(String metadata) {
        this.metadata = metadata;
    }

    public void set_multimedia_urls(MultimediaObject[] multimedia_urls) {
        this.multimedia_urls = multimedia_urls;
    }

    public void set_name(String name) {
        this.name = name;
    }

    public void set_removed_members(RemoveChatRoomMembers[] removed_members) {
        this.removed_members = removed_members;
    }

    public void set_room_online_status(String room_online_status) {
        this.room_online_status = room_online_status;
    }

    public void set_room_type(String room_type) {
        this.room_type = room_type;
    }

    public void set_unread_msgs_count(Integer unread_msgs_count) {
        this.unread_msgs_count = unread_msgs_count;
    }
}
