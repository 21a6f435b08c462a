/*
 * Bundles a user id with an array of chat room ids for a get-chat-rooms call. The array is stored
 * by reference, not copied, and neither the constructor nor the setters reject null or empty
 * input.
 */
package pribedex.models.requests.GetChatRoomsApi;

import java.io.Serializable;

/**
 * Class to model the Request POJO for GetChatRooms Api.
 *
 */
public class GetChatRoomsApiRequest implements Serializable {

    public String[]
            chat_room_ids;

    public String
            user_id;

    public GetChatRoomsApiRequest() {}

    public GetChatRoomsApiRequest(String[] chat_room_ids, String user_id) {
        this.chat_room_ids = chat_room_ids;
        this.user_id = user_id;
    }


    public void set_chat_room_ids(String[] chat_room_ids) {
        this.chat_room_ids = chat_room_ids;
    }

    public void set_user_id(String user_id) {
        this.user_id = user_id;
    }
}
