/*
 * Pairs a user id with a role string; ChatRoomMember carries the same two fields.
 */
package pribedex.models.common;

import java.io.Serializable;
import java.util.ArrayList;

// User Role Object
public class UserIdRole implements Serializable {
    public String role;
    public String user_id;

    /**
     * role comes before user_id; both are Strings, so a swap compiles.
     */
    public UserIdRole(String role, String user_id) {
        this.role = role;
        this.user_id = user_id;
    }

    public UserIdRole() {}

    /**
     * Concrete list type for these pairs.
     */
    public static class List extends ArrayList<UserIdRole> {}

    public void set_role(String role) {
        this.role = role;
    }

    public void set_user_id(String user_id) {
        this.user_id = user_id;
    }
}
