/*
 * Holds a limit, an offset and a user id for a get-blocked-friends call, set through the
 * three-argument constructor or the setters and stored without checks.
 */
package pribedex.models.requests.GetMyBlockedFriendsApi;

import java.io.Serializable;

/**
 * Class to model the Request POJO for GetMyBlockedFriends Api.
 *
 */
public class GetMyBlockedFriendsApiRequest implements Serializable {

    /**
     * Integer rather than int, so an unset limit or offset is null, not zero.
     */
    public Integer
            limit;

    public Integer
            offset;

    public String
            user_id;

    public GetMyBlockedFriendsApiRequest() {}

    public GetMyBlockedFriendsApiRequest(Integer limit, Integer offset, String user_id) {
        this.limit = limit;
        this.offset = offset;
        this.user_id = user_id;
    }


    public void set_limit(Integer limit) {
        this.limit = limit;
    }

    public void set_offset(Integer offset) {
        this.offset = offset;
    }

    public void set_user_id(String user_id) {
        this.user_id = user_id;
    }
}
