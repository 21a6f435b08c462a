/*
 * Splits relations into failed ones, held as UserFriendMap entries, and successful ones, held as
 * UserFriendChatRoomIdMap entries. Only a no-argument constructor exists, so both arrays stay null
 * until they are set.
 */
package pribedex.models.responses.AddUserFriendsApi;

import pribedex.models.common.UserFriendChatRoomIdMap;
import pribedex.models.common.UserFriendMap;

import java.io.Serializable;

public class AddUserFriendsApiResponse implements Serializable {
    public UserFriendMap[] failed_relations;
    public UserFriendChatRoomIdMap[] successful_relations;

    public AddUserFriendsApiResponse() {

    }

    public void set_failed_relations(UserFriendMap[] failed_relations) {
        this.failed_relations = failed_relations;
    }

    public void set_successful_relations(UserFriendChatRoomIdMap[] successful_relations) {
        this.successful_relations = successful_relations;
    }
}
