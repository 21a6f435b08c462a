/*
 * Loads blocked friends through RoboSpice from the blocked_friends endpoint, giving one
 * BlockedUser per element of the returned array.
 */
package pribedex.network.spice_requests;

import pribedex.models.common.BlockedUser;
import pribedex.models.requests.GetMyBlockedFriendsApi.GetMyBlockedFriendsApiRequest;
import pribedex.network.IbChatServerCommands;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

public class GetMyBlockedFriendsApiSpiceRequest extends RetrofitSpiceRequest<BlockedUser[], IbChatServerCommands> {
    GetMyBlockedFriendsApiRequest getMyBlockedFriendsApiRequest;

    public GetMyBlockedFriendsApiSpiceRequest(GetMyBlockedFriendsApiRequest getMyBlockedFriendsApiRequest) {
        super(BlockedUser[].class, IbChatServerCommands.class);
        this.getMyBlockedFriendsApiRequest = getMyBlockedFriendsApiRequest;
    }

    /**
     * getService() returns the Retrofit-generated implementation. The call blocks, and any
     * RetrofitError it throws ends the request as a failure in RoboSpice.
     */
    @Override
    public BlockedUser[] loadDataFromNetwork() {
        return getService().getMyBlockedFriendsApi(getMyBlockedFriendsApiRequest);
    }
}
