/*
 * Requests the room list from the older my/rooms endpoint through RoboSpice. The result is a bare
 * ChatRoom array rather than the response object used by GetListOfRoomsV2SpiceRequest.
 */
package pribedex.network.spice_requests;

import pribedex.models.common.ChatRoom;
import pribedex.models.requests.GetListOfRoomsApi.GetListOfRoomsApiRequest;
import pribedex.network.IbChatServerCommands;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

public class GetListOfRoomsApiSpiceRequest extends RetrofitSpiceRequest<ChatRoom[], IbChatServerCommands> {
    GetListOfRoomsApiRequest getListOfRoomsApiRequest;

    public GetListOfRoomsApiSpiceRequest(GetListOfRoomsApiRequest getListOfRoomsApiRequest) {
        super(ChatRoom[].class, IbChatServerCommands.class);
        this.getListOfRoomsApiRequest = getListOfRoomsApiRequest;
    }

    /**
     * Blocks until the server replies; RoboSpice calls it off the UI thread.
     */
    @Override
    public ChatRoom[] loadDataFromNetwork() {
        return getService().getListOfRoomsApi(getListOfRoomsApiRequest);
    }
}
