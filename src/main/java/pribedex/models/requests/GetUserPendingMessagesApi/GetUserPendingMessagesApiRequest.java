/*
 * Wraps a single array of chat room ids for a get-user-pending-messages call. The constructor and
 * setter keep the caller's array by reference, and null or empty arrays are accepted.
 */
package pribedex.models.requests.GetUserPendingMessagesApi;

import java.io.Serializable;

/**
 * Class to model the Request POJO for GetUserPendingMessages Api.
 *
 */
public class GetUserPendingMessagesApiRequest implements Serializable {

    public String[]
            chat_room_ids;

    public GetUserPendingMessagesApiRequest() {}

    public GetUserPendingMessagesApiRequest(String[] chat_room_ids) {
        this.chat_room_ids = chat_room_ids;
    }


    public void set_chat_room_ids(String[] chat_room_ids) {
        this.chat_room_ids = chat_room_ids;
    }
}
