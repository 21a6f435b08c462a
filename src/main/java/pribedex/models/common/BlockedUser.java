/*
 * Holds one blocked-user record as four public String fields. Fill it through the all-argument
 * constructor, or through the no-argument constructor followed by the setters.
 */
package pribedex.models.common;

import java.io.Serializable;
import java.util.ArrayList;

// A Blocked User
public class BlockedUser implements Serializable {
    public String chat_room_id;
    public String masked_name;
    public String name;
    public String user_id;

    public BlockedUser(String chat_room_id, String masked_name, String name, String user_id) {
        this.chat_room_id = chat_room_id;
        this.masked_name = masked_name;
        this.name = name;
        this.user_id = user_id;
    }

    public BlockedUser() {}

    /**
     * Empty subclass that gives a list of these records a concrete, non-generic type, which can be
     * named as a class literal.
     */
    public static class List extends ArrayList<BlockedUser> {}

    public void set_chat_room_id(String chat_room_id) {
        this.chat_room_id = chat_room_id;
    }

    public void set_masked_name(String masked_name) {
        this.masked_name = masked_name;
    }

    public void set_name(String name) {
        this.name = name;
    }

    public void set_user_id(String user_id) {
        this.user_id = user_id;
    }
}
