/*
 * Holds a chat room id, a session id and an array of user ids as a plain serializable request with
 * public fields, a filling constructor and one setter per field.
 */
package pribedex.models.requests.RemoveUsersFromChatRoomApi;

import java.io.Serializable;

public class RemoveUsersFromChatRoomApiRequest implements Serializable {
    public String chat_room_id;
    public String session_id;
    public String[] user_ids;

    /**
     * Keeps the given array reference instead of a copy, so later changes to the caller's array
     * show up in this request.
     */
    public RemoveUsersFromChatRoomApiRequest(String chat_room_id, String session_id, String[] user_ids) {
        this.chat_room_id = chat_room_id;
        this.session_id = session_id;
        this.user_ids = user_ids;
    }

    public RemoveUsersFromChatRoomApiRequest() {

    }

    public void set_chat_room_id(String chat_room_id) {
        this.chat_room_id = chat_room_id;
    }

    public void set_session_id(String session_id) {
        this.session_id = session_id;
    }

    public void set_user_ids(String[] user_ids) {
        this.user_ids = user_ids;
    }
}
