/*
 * Loads the friend list from the my/friends endpoint through RoboSpice and passes the decoded
 * Friend array to the listener.
 */
package pribedex.network.spice_requests;

import pribedex.models.common.Friend;
import pribedex.models.requests.GetMyFriendsApi.GetMyFriendsApiRequest;
import pribedex.network.IbChatServerCommands;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

public class GetMyFriendsApiSpiceRequest extends RetrofitSpiceRequest<Friend[], IbChatServerCommands> {
    /**
     * Stored without a copy or check, so its contents at execution time form the body.
     */
    GetMyFriendsApiRequest getMyFriendsApiRequest;

    public GetMyFriendsApiSpiceRequest(GetMyFriendsApiRequest getMyFriendsApiRequest) {
        super(Friend[].class, IbChatServerCommands.class);
        this.getMyFriendsApiRequest = getMyFriendsApiRequest;
    }

    @Override
    public Friend[] loadDataFromNetwork() {
        return getService().getMyFriendsApi(getMyFriendsApiRequest);
    }
}
