/*
 * Holds the name and user id of one removed room member; ChatRoom keeps an array of these.
 */
package pribedex.models.common;

import java.io.Serializable;
import java.util.ArrayList;

// A Removed Chat Room Member Object
public class RemoveChatRoomMembers implements Serializable {
    public String name;
    public String user_id;

    /**
     * name first, then user_id; both are Strings.
     */
    public RemoveChatRoomMembers(String name, String user_id) {
        this.name = name;
        this.user_id = user_id;
    }

    public RemoveChatRoomMembers() {}

    /**
     * Concrete list type for removed members.
     */
    public static class List extends ArrayList<RemoveChatRoomMembers> {}

    public void set_name(String name) {
        this.name = name;
    }

    public void set_user_id(String user_id) {
        this.user_id = user_id;
    }
}
