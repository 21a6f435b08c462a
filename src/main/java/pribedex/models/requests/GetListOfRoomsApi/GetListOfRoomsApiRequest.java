/*
 * Holds the four inputs of a list-of-rooms call, filled by the constructor or the setters with no
 * validation.
 */
package pribedex.models.requests.GetListOfRoomsApi;

import java.io.Serializable;

/**
 * Class to model the Request POJO for GetListOfRooms Api.
 *
 */
public class GetListOfRoomsApiRequest implements Serializable {

    /**
     * limit and offset are boxed Integer rather than int, so each can stay null when unset instead
     * of defaulting to zero. Nothing here bounds them, so negative values are kept as given.
     */
    public Integer
            limit;

    public Integer
            offset;

    public String
            room_type;

    public String
            user_id;

    public GetListOfRoomsApiRequest() {}

    public GetListOfRoomsApiRequest(Integer limit, Integer offset, String room_type, String user_id) {
        this.limit = limit;
        this.offset = offset;
        this.room_type = room_type;
        this.user_id = user_id;
    }


    public void set_limit(Integer limit) {
        this.limit = limit;
    }

    public void set_offset(Integer offset) {
        this.offset = offset;
    }

    public void set_room_type(String room_type) {
        this.room_type = room_type;
    }

    public void set_user_id(String user_id) {
        this.user_id = user_id;
    }
}
