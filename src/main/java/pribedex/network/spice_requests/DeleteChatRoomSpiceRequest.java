/*
 * Issues the chat-room delete call through RoboSpice. The result type is Void, so listeners learn
 * only whether the request succeeded.
 */
package pribedex.network.spice_requests;

import pribedex.models.requests.DeleteChatRoom.DeleteChatRoomRequest;
import pribedex.network.IbChatServerCommands;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

public class DeleteChatRoomSpiceRequest extends RetrofitSpiceRequest<Void, IbChatServerCommands> {
    DeleteChatRoomRequest deleteChatRoomRequest;

    public DeleteChatRoomSpiceRequest(DeleteChatRoomRequest deleteChatRoomRequest) {
        super(Void.class, IbChatServerCommands.class);
        this.deleteChatRoomRequest = deleteChatRoomRequest;
    }

    /**
     * Success means the call returned without throwing; the returned Void value carries no data.
     */
    @Override
    public Void loadDataFromNetwork() {
        return getService().deleteChatRoom(deleteChatRoomRequest);
    }
}
