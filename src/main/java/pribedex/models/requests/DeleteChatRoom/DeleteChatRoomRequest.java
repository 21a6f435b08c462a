/*
 * Pairs a chat room id with a sender id for a delete-chat-room call. The two-argument constructor
 * and the setters store each string as given, and the empty constructor leaves both null.
 */
package pribedex.models.requests.DeleteChatRoom;

import java.io.Serializable;

/**
 * Class to model the Request POJO for DeleteChatRoom Api.
 *
 */
public class DeleteChatRoomRequest implements Serializable {

    public String
            chat_room_id;

    public String
            sender_id;

    public DeleteChatRoomRequest() {}

    public DeleteChatRoomRequest(String chat_room_id, String sender_id) {
        this.chat_room_id = chat_room_id;
        this.sender_id = sender_id;
    }


    public void set_chat_room_id(String chat_room_id) {
        this.chat_room_id = chat_room_id;
    }

    public void set_sender_id(String sender_id) {
        this.sender_id = sender_id;
    }
}
