/*
 * Packages chat-room creation as a RoboSpice request whose result is CreateChatRoomApiResponse,
 * decoded by Retrofit from the create endpoint's reply.
 */
package pribedex.network.spice_requests;

import pribedex.models.requests.CreateChatRoomApi.CreateChatRoomApiRequest;
import pribedex.models.responses.CreateChatRoomApi.CreateChatRoomApiResponse;
import pribedex.network.IbChatServerCommands;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

public class CreateChatRoomApiSpiceRequest extends RetrofitSpiceRequest<CreateChatRoomApiResponse, IbChatServerCommands> {
    CreateChatRoomApiRequest createChatRoomApiRequest;

    public CreateChatRoomApiSpiceRequest(CreateChatRoomApiRequest createChatRoomApiRequest) {
        super(CreateChatRoomApiResponse.class, IbChatServerCommands.class);
        this.createChatRoomApiRequest = createChatRoomApiRequest;
    }

    /**
     * Runs on RoboSpice's worker thread. A network or HTTP error thrown by the Retrofit call
     * leaves this method, and RoboSpice reports it to the listener as a failure.
     */
    @Override
    public CreateChatRoomApiResponse loadDataFromNetwork() {
        return getService().createChatRoomApi(createChatRoomApiRequest);
    }
}
