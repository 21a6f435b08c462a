/*
 * Holds a length, an offset and a user id for a get-friends call. The constructor and setters
 * assign each value as given.
 */
package pribedex.models.requests.GetMyFriendsApi;

import java.io.Serializable;

/**
 * Class to model the Request POJO for GetMyFriends Api.
 *
 */
public class GetMyFriendsApiRequest implements Serializable {

    /**
     * This request names its size field length rather than limit, and boxes it as Integer so it
     * may be null.
     */
    public Integer
            length;

    public Integer
            offset;

    public String
            user_id;

    public GetMyFriendsApiRequest() {}

    public GetMyFriendsApiRequest(Integer length, Integer offset, String user_id) {
        this.length = length;
        this.offset = offset;
        this.user_id = user_id;
    }


    public void set_length(Integer length) {
        this.length = length;
    }

    public void set_offset(Integer offset) {
        this.offset = offset;
    }

    public void set_user_id(String user_id) {
        this.user_id = user_id;
    }
}
