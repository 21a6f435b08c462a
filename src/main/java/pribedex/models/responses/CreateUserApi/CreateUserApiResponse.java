/*
 * Carries a user id, a UserCertificateDetails object and an array of FriendsChatRoomIdMap entries.
 * All three fields start null because only a no-argument constructor is declared.
 */
package pribedex.models.responses.CreateUserApi;

import pribedex.models.common.FriendsChatRoomIdMap;
import pribedex.models.common.UserCertificateDetails;

import java.io.Serializable;

public class CreateUserApiResponse implements Serializable {
    public UserCertificateDetails certificate_details;
    public FriendsChatRoomIdMap[] friend_chat_room_ids;
    public String user_id;

    public CreateUserApiResponse() {

    }

    public void set_certificate_details(UserCertificateDetails certificate_details) {
        this.certificate_details = certificate_details;
    }

    /**
     * Stores the array reference as given, without copying it.
     */
    public void set_friend_chat_room_ids(FriendsChatRoomIdMap[] friend_chat_room_ids) {
        this.friend_chat_room_ids = friend_chat_room_ids;
    }

    public void set_user_id(String user_id) {
        this.user_id = user_id;
    }
}
