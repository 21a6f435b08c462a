/*
 * Links a user, a friend and the chat room they share, as three String ids.
 */
package pribedex.models.common;

import java.io.Serializable;
import java.util.ArrayList;

// User Friend Chat Room Id map
public class UserFriendChatRoomIdMap implements Serializable {
    public String chat_room_id;
    public String friend_id;
    public String user_id;

    /**
     * Order is chat_room_id, friend_id, user_id; all are Strings, so a misordered call still
     * compiles.
     */
    public UserFriendChatRoomIdMap(String chat_room_id, String friend_id, String user_id) {
        this.chat_room_id = chat_room_id;
        this.friend_id = friend_id;
        this.user_id = user_id;
    }

    public UserFriendChatRoomIdMap() {}

    /**
     * Concrete list type for these links.
     */
    public static class List extends ArrayList<UserFriendChatRoomIdMap> {}

    public void set_chat_room_id(String chat_room_id) {
        this.chat_room_id = chat_room_id;
    }

    public void set_friend_id(String friend_id) {
        this.friend_id = friend_id;
    }

    public void set_user_id(String user_id) {
        this.user_id = user_id;
    }
}
