/*
 * Sends the leave-room call through RoboSpice. With a Void result, the listener gets no data, only
 * success or failure.
 */
package pribedex.network.spice_requests;

import pribedex.models.requests.LeaveChatRoomApi.LeaveChatRoomApiRequest;
import pribedex.network.IbChatServerCommands;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

public class LeaveChatRoomApiSpiceRequest extends RetrofitSpiceRequest<Void, IbChatServerCommands> {
    LeaveChatRoomApiRequest leaveChatRoomApiRequest;

    /**
     * The body is saved here and posted to the chat_room/leave endpoint when RoboSpice runs
     * loadDataFromNetwork.
     */
    public LeaveChatRoomApiSpiceRequest(LeaveChatRoomApiRequest leaveChatRoomApiRequest) {
        super(Void.class, IbChatServerCommands.class);
        this.leaveChatRoomApiRequest = leaveChatRoomApiRequest;
    }

    @Override
    public Void loadDataFromNetwork() {
        return getService().leaveChatRoomApi(leaveChatRoomApiRequest);
    }
}
