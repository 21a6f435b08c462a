/*
 * Pairs a chat room id with a session id for a leave-chat-room call. The two-argument constructor
 * and the setters store the strings unchanged, and the empty constructor leaves both null.
 */
package pribedex.models.requests.LeaveChatRoomApi;

import java.io.Serializable;

/**
 * Class to model the Request POJO for LeaveChatRoom Api.
 *
 */
public class LeaveChatRoomApiRequest implements Serializable {

    public String
            chat_room_id;

    public String
            session_id;

    public LeaveChatRoomApiRequest() {}

    public LeaveChatRoomApiRequest(String chat_room_id, String session_id) {
        this.chat_room_id = chat_room_id;
        this.session_id = session_id;
    }


    public void set_chat_room_id(String chat_room_id) {
        this.chat_room_id = chat_room_id;
    }

    public void set_session_id(String session_id) {
        this.session_id = session_id;
    }
}
