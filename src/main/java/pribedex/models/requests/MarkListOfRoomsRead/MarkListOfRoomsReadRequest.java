/*
 * Carries an array of room ids and one user id as a serializable request. Both fields are public
 * and can be set by the constructor, by the setters or directly.
 */
package pribedex.models.requests.MarkListOfRoomsRead;

import java.io.Serializable;

public class MarkListOfRoomsReadRequest implements Serializable {
    public String[] room_ids;
    public String user_id;

    public MarkListOfRoomsReadRequest(String[] room_ids, String user_id) {
        this.room_ids = room_ids;
        this.user_id = user_id;
    }

    public MarkListOfRoomsReadRequest() {

    }

    public void set_room_ids(String[] room_ids) {
        this.room_ids = room_ids;
    }

    public void set_user_id(String user_id) {
        this.user_id = user_id;
    }
}
