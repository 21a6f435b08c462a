/*
 * Fetches a room's messages from the room/messages endpoint through RoboSpice, returned as a
 * Message array decoded by Retrofit.
 */
package pribedex.network.spice_requests;

import pribedex.models.common.Message;
import pribedex.models.requests.GetRoomMessagesApi.GetRoomMessagesApiRequest;
import pribedex.network.IbChatServerCommands;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

public class GetRoomMessagesApiSpiceRequest extends RetrofitSpiceRequest<Message[], IbChatServerCommands> {
    GetRoomMessagesApiRequest getRoomMessagesApiRequest;

    public GetRoomMessagesApiSpiceRequest(GetRoomMessagesApiRequest getRoomMessagesApiRequest) {
        super(Message[].class, IbChatServerCommands.class);
        this.getRoomMessagesApiRequest = getRoomMessagesApiRequest;
    }

    /**
     * Runs on the spice service's worker thread. The object stored by the constructor is posted as
     * the body, and the decoded array becomes the RoboSpice result.
     */
    @Override
    public Message[] loadDataFromNetwork() {
        return getService().getRoomMessagesApi(getRoomMessagesApiRequest);
    }
}
