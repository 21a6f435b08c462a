/*
 * Groups three result arrays: failed relations as UserFriendMap entries, failed user ids as
 * Strings, and UserIdsMap entries. Each array starts null until its setter runs or its field is
 * assigned.
 */
package pribedex.models.responses.UploadUsersApi;

import pribedex.models.common.UserFriendMap;
import pribedex.models.common.UserIdsMap;

import java.io.Serializable;

public class UploadUsersApiResponse implements Serializable {
    public UserFriendMap[] failed_relations;
    public String[] failed_user_ids;
    public UserIdsMap[] user_chat_ids_map;

    public UploadUsersApiResponse() {

    }

    public void set_failed_relations(UserFriendMap[] failed_relations) {
        this.failed_relations = failed_relations;
    }

    public void set_failed_user_ids(String[] failed_user_ids) {
        this.failed_user_ids = failed_user_ids;
    }

    public void set_user_chat_ids_map(UserIdsMap[] user_chat_ids_map) {
        this.user_chat_ids_map = user_chat_ids_map;
    }
}
