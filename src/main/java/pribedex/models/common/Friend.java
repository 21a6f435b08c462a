/*
 * Describes a friend of a user: the friend's id and name, a status string, a last-active stamp,
 * the shared chat room id and a media array. Fields are public and plain, and the setters assign
 * without checking anything.
 */
package pribedex.models.common;

import java.io.Serializable;
import java.util.ArrayList;

// Friend of a user
public class Friend implements Serializable {
    public String chat_room_id;
    /**
     * Timestamp kept as an unparsed String; nothing here checks its format.
     */
    public String last_active_time_stamp;
    /**
     * Named multimedia here, unlike the multimedia_urls of the other models, yet it holds the same
     * MultimediaObject element type.
     */
    public MultimediaObject[] multimedia;
    public String name;
    public String status;
    public String user_id;

    /**
     * Arguments follow alphabetical field order, starting with chat_room_id; several are Strings,
     * so a swap still compiles.
     */
    public Friend(String chat_room_id, String last_active_time_stamp, MultimediaObject[] multimedia, String name, String status, String user_id) {
        this.chat_room_id = chat_room_id;
        this.last_active_time_stamp = last_active_time_stamp;
        this.multimedia = multimedia;
        this.name = name;
        this.status = status;
        this.user_id = user_id;
    }

    public Friend() {}

    /**
     * Concrete list type for friends.
     */
    public static class List extends ArrayList<Friend> {}

    public void set_chat_room_id(String chat_room_id) {
        this.chat_room_id = chat_room_id;
    }

    public void set_last_active_time_stamp(String last_active_time_stamp) {
        this.last_active_time_stamp = last_active_time_stamp;
    }

    public void set_multimedia(MultimediaObject[] multimedia) {
        this.multimedia = multimedia;
    }

    public void set_name(String name) {
        this.name = name;
    }

    public void set_status(String status) {
        this.status = status;
    }

    public void set_user_id(String user_id) {
        this.user_id = user_id;
    }
}
