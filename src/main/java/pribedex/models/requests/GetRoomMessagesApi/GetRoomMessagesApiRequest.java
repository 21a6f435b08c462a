/*
 * Holds the inputs of a get-room-messages call: a chat room id, a length, an offset_time_stamp and
 * a user id. They are filled by the four-argument constructor or the setters, with no checks.
 */
package pribedex.models.requests.GetRoomMessagesApi;

import java.io.Serializable;

/**
 * Class to model the Request POJO for GetRoomMessages Api.
 *
 */
public class GetRoomMessagesApiRequest implements Serializable {

    public String
            chat_room_id;

    public Integer
            length;

    /**
     * Kept as a String, so no parsing or format check happens here; whatever text is assigned is
     * what the request carries.
     */
    public String
            offset_time_stamp;

    public String
            user_id;

    public GetRoomMessagesApiRequest() {}

    public GetRoomMessagesApiRequest(String chat_room_id, Integer length, String offset_time_stamp, String user_id) {
        this.chat_room_id = chat_room_id;
        this.length = length;
        this.offset_time_stamp = offset_time_stamp;
        this.user_id = user_id;
    }


    public void set_chat_room_id(String chat_room_id) {
        this.chat_room_id = chat_room_id;
    }

    public void set_length(Integer length) {
        this.length = length;
    }

    public void set_offset_time_stamp(String offset_time_stamp) {
        this.offset_time_stamp = offset_time_stamp;
    }

    public void set_user_id(String user_id) {
        this.user_id = user_id;
    }
}
