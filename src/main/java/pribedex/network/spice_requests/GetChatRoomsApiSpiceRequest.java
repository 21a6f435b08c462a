/*
 * Fetches chat rooms from the chat_rooms endpoint as a RoboSpice request and returns the decoded
 * ChatRoom array.
 */
package pribedex.network.spice_requests;

import pribedex.models.common.ChatRoom;
import pribedex.models.requests.GetChatRoomsApi.GetChatRoomsApiRequest;
import pribedex.network.IbChatServerCommands;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

public class GetChatRoomsApiSpiceRequest extends RetrofitSpiceRequest<ChatRoom[], IbChatServerCommands> {
    GetChatRoomsApiRequest getChatRoomsApiRequest;

    public GetChatRoomsApiSpiceRequest(GetChatRoomsApiRequest getChatRoomsApiRequest) {
        // ChatRoom[].class is used because the result is a plain array. A class literal cannot
        // name a parameterized List, so an array keeps the result type exact.
        super(ChatRoom[].class, IbChatServerCommands.class);
        this.getChatRoomsApiRequest = getChatRoomsApiRequest;
    }

    @Override
    public ChatRoom[] loadDataFromNetwork() {
        return getService().getChatRoomsApi(getChatRoomsApiRequest);
    }
}
