/*
 * Describes one member of a chat room: name, role, online status, a metadata string and an array
 * of media entries. The record can be built in one call, or empty and then filled by the setters,
 * which assign without checks.
 */
package pribedex.models.common;

import java.io.Serializable;
import java.util.ArrayList;

// Chat Room Member Object
public class ChatRoomMember implements Serializable {
    public String metadata;
    /**
     * Holds the caller's array itself, so changes made to it afterwards are visible here; null is
     * kept as given.
     */
    public MultimediaObject[] multimedia_urls;
    public String name;
    public String online_status;
    public String role;
    public String user_id;

    /**
     * Parameter order is alphabetical by field, so the first argument is metadata, not user_id.
     */
    public ChatRoomMember(String metadata, MultimediaObject[] multimedia_urls, String name, String online_status, String role, String user_id) {
        this.metadata = metadata;
        this.multimedia_urls = multimedia_urls;
        this.name = name;
        this.online_status = online_status;
        this.role = role;
        this.user_id = user_id;
    }

    public ChatRoomMember() {}

    /**
     * Non-generic list type for members, usable where a class literal is needed.
     */
    public static class List extends ArrayList<ChatRoomMember> {}

    public void set_metadata(String metadata) {
        this.metadata = metadata;
    }

    public void set_multimedia_urls(MultimediaObject[] multimedia_urls) {
        this.multimedia_urls = multimedia_urls;
    }

    public void set_name(String name) {
        this.name = name;
    }

    public void set_online_status(String online_status) {
        this.online_status = online_status;
    }

    public void set_role(String role) {
        this.role = role;
    }

    public void set_user_id(String user_id) {
        this.user_id = user_id;
    }
}
