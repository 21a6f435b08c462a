/*
 * Holds ChatRoom entries and an Integer total, which can be written only by direct field
 * assignment.
 */
package pribedex.models.responses.GetListOfRoomsV2;

import pribedex.models.common.ChatRoom;

import java.io.Serializable;

public class GetListOfRoomsV2Response implements Serializable {
    public ChatRoom[] rooms;
    public Integer total;
}
