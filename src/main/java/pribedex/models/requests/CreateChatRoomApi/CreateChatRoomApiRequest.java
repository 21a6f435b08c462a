/*
 * Carries the inputs of one create-chat-room call in seven public fields. Callers can fill them
 * all at once through the full constructor, or one at a time through the no-argument constructor
 * and the per-field setters, in any order. No method validates, copies or combines values, so
 * whatever is assigned, including null, is what the object holds.
 */
package pribedex.models.requests.CreateChatRoomApi;

import pribedex.models.common.MultimediaObject;
import pribedex.models.common.UserIdRole;

import java.io.Serializable;

/**
 * Class to model the Request POJO for CreateChatRoom Api.
 *
 */
public class CreateChatRoomApiRequest implements Serializable {

    public String
            chat_room_id;

    public String
            metadata;

    public MultimediaObject[]
            multimedia_urls;

    public String
            name;

    public String
            room_type;

    public String
            session_id;

    public UserIdRole[]
            user_roles;

    /**
     * The no-argument constructor leaves all seven fields null, which lets the object be built
     * empty and filled afterwards.
     */
    public CreateChatRoomApiRequest() {}

    /**
     * Parameters follow the same order as the field declarations, and both arrays are kept by
     * reference rather than copied.
     */
    public CreateChatRoomApiRequest(String chat_room_id, String metadata, MultimediaObject[] multimedia_urls, String name, String room_type, String session_id, UserIdRole[] user_roles) {
        this.chat_room_id = chat_room_id;
        this.metadata = metadata;
        this.multimedia_urls = multimedia_urls;
        this.name = name;
        this.room_type = room_type;
        this.session_id = session_id;
        this.user_roles = user_roles;
    }


    public void set_chat_room_id(String chat_room_id) {
        this.chat_room_id = chat_room_id;
    }

    public void set_metadata(String metadata) {
        this.metadata = metadata;
    }

    public void set_multimedia_urls(MultimediaObject[] multimedia_urls) {
        this.multimedia_urls = multimedia_urls;
    }

    public void set_name(String name) {
        this.name = name;
    }

    public void set_room_type(String room_type) {
        this.room_type = room_type;
    }

    public void set_session_id(String session_id) {
        this.session_id = session_id;
    }

    public void set_user_roles(UserIdRole[] user_roles) {
        this.user_roles = user_roles;
    }
}
