/*
 * Holds the values for one add-users-to-chat-room call in public fields. They are filled either by
 * the three-argument constructor or by the no-argument constructor followed by the snake_case
 * setters. Nothing is checked, so nulls and empty arrays pass through unchanged.
 */
package pribedex.models.requests.AddUserToChatRoomApi;

import pribedex.models.common.UserIdRole;

import java.io.Serializable;

/**
 * Class to model the Request POJO for AddUserToChatRoom Api.
 *
 */
public class AddUserToChatRoomApiRequest implements Serializable {

    public String
            chat_room_id;

    public String
            session_id;

    public UserIdRole[]
            users;

    public AddUserToChatRoomApiRequest() {}

    /**
     * The users array is stored by reference, not copied, so later changes to the caller's array
     * show up in this request.
     */
    public AddUserToChatRoomApiRequest(String chat_room_id, String session_id, UserIdRole[] users) {
        this.chat_room_id = chat_room_id;
        this.session_id = session_id;
        this.users = users;
    }


    public void set_chat_room_id(String chat_room_id) {
        this.chat_room_id = chat_room_id;
    }

    public void set_session_id(String session_id) {
        this.session_id = session_id;
    }

    public void set_users(UserIdRole[] users) {
        this.users = users;
    }
}
