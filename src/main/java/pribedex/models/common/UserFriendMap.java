/*
 * Pairs a user id with a friend id.
 */
package pribedex.models.common;

import java.io.Serializable;
import java.util.ArrayList;

// A User Friend map
public class UserFriendMap implements Serializable {
    public String friend_id;
    public String user_id;

    /**
     * friend_id comes first, before user_id; both are Strings, so reversing them compiles and
     * swaps who is whose friend.
     */
    public UserFriendMap(String friend_id, String user_id) {
        this.friend_id = friend_id;
        this.user_id = user_id;
    }

    public UserFriendMap() {}

    /**
     * Concrete list type for these pairs.
     */
    public static class List extends ArrayList<UserFriendMap> {}

    public void set_friend_id(String friend_id) {
        this.friend_id = friend_id;
    }

    public void set_user_id(String user_id) {
        this.user_id = user_id;
    }
}
