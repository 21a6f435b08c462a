/*
 * Pairs a user id and a friend id with a session id. It declares no nested List type.
 */
package pribedex.models.common;

import java.io.Serializable;

// User Friend Map With Session
public class UserFriendMapWithSession implements Serializable {
    public String friend_id;
    public String session_id;
    public String user_id;

    /**
     * Order is friend_id, session_id, user_id, alphabetical rather than grouped, and all three are
     * Strings.
     */
    public UserFriendMapWithSession(String friend_id, String session_id, String user_id) {
        this.friend_id = friend_id;
        this.session_id = session_id;
        this.user_id = user_id;
    }

    public UserFriendMapWithSession() {}

    public void set_friend_id(String friend_id) {
        this.friend_id = friend_id;
    }

    public void set_session_id(String session_id) {
        this.session_id = session_id;
    }

    public void set_user_id(String user_id) {
        this.user_id = user_id;
    }
}
