/*
 * Runs the chat-room add_user call as a RoboSpice request. The constructor stores the body, and
 * the spice service later calls loadDataFromNetwork off the UI thread.
 */
package pribedex.network.spice_requests;

import pribedex.models.requests.AddUserToChatRoomApi.AddUserToChatRoomApiRequest;
import pribedex.models.responses.AddUserToChatRoomApi.AddUserToChatRoomApiResponse;
import pribedex.network.IbChatServerCommands;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

public class AddUserToChatRoomApiSpiceRequest extends RetrofitSpiceRequest<AddUserToChatRoomApiResponse, IbChatServerCommands> {
    AddUserToChatRoomApiRequest addUserToChatRoomApiRequest;

    public AddUserToChatRoomApiSpiceRequest(AddUserToChatRoomApiRequest addUserToChatRoomApiRequest) {
        // The first argument is the result type RoboSpice hands to the listener. The second
        // selects which Retrofit service getService() returns.
        super(AddUserToChatRoomApiResponse.class, IbChatServerCommands.class);
        this.addUserToChatRoomApiRequest = addUserToChatRoomApiRequest;
    }

    @Override
    public AddUserToChatRoomApiResponse loadDataFromNetwork() {
        return getService().addUserToChatRoomApi(addUserToChatRoomApiRequest);
    }
}
