/*
 * Holds one array of failed user ids; it starts null and is filled only through the setter or the
 * public field.
 */
package pribedex.models.responses.AddUserToChatRoomApi;

import java.io.Serializable;

public class AddUserToChatRoomApiResponse implements Serializable {
    public String[] failed_user_ids;

    public AddUserToChatRoomApiResponse() {

    }

    public void set_failed_user_ids(String[] failed_user_ids) {
        this.failed_user_ids = failed_user_ids;
    }
}
