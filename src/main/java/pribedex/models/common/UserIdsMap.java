/*
 * Pairs two identifiers for the same user: cli_user_id and user_chat_id.
 */
package pribedex.models.common;

import java.io.Serializable;
import java.util.ArrayList;

// User Ids Map
public class UserIdsMap implements Serializable {
    public String cli_user_id;
    public String user_chat_id;

    /**
     * cli_user_id comes first; both are Strings, so a reversed call compiles.
     */
    public UserIdsMap(String cli_user_id, String user_chat_id) {
        this.cli_user_id = cli_user_id;
        this.user_chat_id = user_chat_id;
    }

    public UserIdsMap() {}

    /**
     * Concrete list type for these pairs.
     */
    public static class List extends ArrayList<UserIdsMap> {}

    public void set_cli_user_id(String cli_user_id) {
        this.cli_user_id = cli_user_id;
    }

    public void set_user_chat_id(String user_chat_id) {
        this.user_chat_id = user_chat_id;
    }
}
