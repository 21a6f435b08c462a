/*
 * Pairs one chat room id with an array of UserIdRole entries in a serializable request that the
 * constructor or the setters fill.
 */
package pribedex.models.requests.UpdateMemberRoles;

import pribedex.models.common.UserIdRole;

import java.io.Serializable;

public class UpdateMemberRolesRequest implements Serializable {
    public String chat_room_id;
    public UserIdRole[] user_roles;

    public UpdateMemberRolesRequest(String chat_room_id, UserIdRole[] user_roles) {
        this.chat_room_id = chat_room_id;
        this.user_roles = user_roles;
    }

    public UpdateMemberRolesRequest() {

    }

    public void set_chat_room_id(String chat_room_id) {
        this.chat_room_id = chat_room_id;
    }

    /**
     * Keeps the array reference without copying it, and passing null simply stores null.
     */
    public void set_user_roles(UserIdRole[] user_roles) {
        this.user_roles = user_roles;
    }
}
