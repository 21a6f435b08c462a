/*
 * Groups a chat room id, a name, a sender id and an array of MultimediaObject entries into one
 * serializable request. The four-argument constructor and the setters on an empty instance reach
 * the same state.
 */
package pribedex.models.requests.UpdateRoomDetails;

import pribedex.models.common.MultimediaObject;

import java.io.Serializable;

public class UpdateRoomDetailsRequest implements Serializable {
    public String chat_room_id;
    public MultimediaObject[] multimedia_urls;
    public String name;
    public String sender_id;

    public UpdateRoomDetailsRequest(String chat_room_id, MultimediaObject[] multimedia_urls, String name, String sender_id) {
        this.chat_room_id = chat_room_id;
        this.multimedia_urls = multimedia_urls;
        this.name = name;
        this.sender_id = sender_id;
    }

    /**
     * Leaves every field null, so a caller using this constructor must call the setters or assign
     * the fields before the object carries any data.
     */
    public UpdateRoomDetailsRequest() {

    }

    public void set_chat_room_id(String chat_room_id) {
        this.chat_room_id = chat_room_id;
    }

    public void set_multimedia_urls(MultimediaObject[] multimedia_urls) {
        this.multimedia_urls = multimedia_urls;
    }

    public void set_name(String name) {
        this.name = name;
    }

    public void set_sender_id(String sender_id) {
        this.sender_id = sender_id;
    }
}
