/*
 * Wraps the add_friends endpoint as a RoboSpice request, so the blocking Retrofit call runs inside
 * the spice service and its result reaches the listener.
 */
package pribedex.network.spice_requests;

import pribedex.models.common.UserFriendMap;
import pribedex.models.responses.AddUserFriendsApi.AddUserFriendsApiResponse;
import pribedex.network.IbChatServerCommands;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

public class AddUserFriendsApiSpiceRequest extends RetrofitSpiceRequest<AddUserFriendsApiResponse, IbChatServerCommands> {

    /**
     * Held by reference and sent only when RoboSpice executes the request, so later changes to the
     * array change the body.
     */
    UserFriendMap[] userFriendMaps;

    public AddUserFriendsApiSpiceRequest(UserFriendMap[] userFriendMaps) {
        super(AddUserFriendsApiResponse.class, IbChatServerCommands.class);
        this.userFriendMaps = userFriendMaps;
    }

    @Override
    public AddUserFriendsApiResponse loadDataFromNetwork() {
        return getService().addUserFriendsApi(userFriendMaps);
    }
}
