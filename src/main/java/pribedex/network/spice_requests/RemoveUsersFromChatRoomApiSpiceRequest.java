/*
 * Sends the stored remove-users request through the IbChatServerCommands Retrofit service when
 * RoboSpice runs it. The constructor fixes the result type to Void, so no response body comes
 * back.
 */
package pribedex.network.spice_requests;

import pribedex.models.requests.RemoveUsersFromChatRoomApi.RemoveUsersFromChatRoomApiRequest;
import pribedex.network.IbChatServerCommands;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

public class RemoveUsersFromChatRoomApiSpiceRequest extends RetrofitSpiceRequest<Void, IbChatServerCommands> {
    
    RemoveUsersFromChatRoomApiRequest removeUsersFromChatRoomApiRequest;
    
    public RemoveUsersFromChatRoomApiSpiceRequest(RemoveUsersFromChatRoomApiRequest removeUsersFromChatRoomApiRequest) {
        super(Void.class, IbChatServerCommands.class);
        this.removeUsersFromChatRoomApiRequest = removeUsersFromChatRoomApiRequest;
    }
    
    @Override
    public Void loadDataFromNetwork() {
        // The request object is passed on unchanged, so a null one reaches the service as null.
        return getService().removeUsersFromChatRoomApi(removeUsersFromChatRoomApiRequest);
    }
}
