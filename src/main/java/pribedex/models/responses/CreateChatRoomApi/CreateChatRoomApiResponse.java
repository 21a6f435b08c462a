/*
 * Describes one chat room as a response object: its ids, timestamps, last message, current and
 * removed members, media entries, name, type, status and unread count. Only a no-argument
 * constructor is declared, so every field starts null and is filled one at a time through the
 * setters or by direct assignment.
 */
package pribedex.models.responses.CreateChatRoomApi;

import pribedex.models.common.ChatRoomMember;
import pribedex.models.common.Message;
import pribedex.models.common.MultimediaObject;
import pribedex.models.common.RemoveChatRoomMembers;

import java.io.Serializable;

public class CreateChatRoomApiResponse implements Serializable {
    public String chat_room_id;
    /**
     * Timestamps are plain Strings, so nothing here checks their format or whether the created
     * time comes before the last updated time.
     */
    public String created_time_stamp;
    public Message last_msg;
    public String last_updated_time_stamp;
    public ChatRoomMember[] members;
    public String metadata;
    public MultimediaObject[] multimedia_urls;
    public String name;
    /**
     * Removed members sit in a separate array from members, and nothing in this class moves
     * entries between the two.
     */
    public RemoveChatRoomMembers[] removed_members;
    public String room_online_status;
    public String room_type;
    /**
     * Integer rather than int, so a count that was never set stays null instead of reading as
     * zero.
     */
    public Integer unread_msgs_count;

    public CreateChatRoomApiResponse() {

    }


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
