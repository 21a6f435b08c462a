/*
 * Pairs a chat room id with a user id. It can be built with both values, or empty and then set
 * field by field.
 */
package pribedex.models.common;

import java.io.Serializable;
import java.util.ArrayList;

// Friend Id Map
public class FriendsChatRoomIdMap implements Serializable {
    public String chat_room_id;
    public String user_id;

    /**
     * chat_room_id comes first and user_id second; both are Strings, so a swap still compiles.
     */
    public FriendsChatRoomIdMap(String chat_room_id, String user_id) {
        this.chat_room_id = chat_room_id;
        this.user_id = user_id;
    }

    public FriendsChatRoomIdMap() {
    }

    /**
     * Concrete list type for these pairs.
     */
    public static class List extends ArrayList<FriendsChatRoomIdMap> {
    }

    public void set_chat_room_id(String chat_room_id) {
        this.chat_room_id = chat_room_id;
    }

    public void set_user_id(String user_id) {
        this.user_id = user_id;
    }
}
