/*
 * Requests the room list from the v2 endpoint through RoboSpice. Unlike the older list request,
 * the result is a GetListOfRoomsV2Response object instead of an array.
 */
package pribedex.network.spice_requests;

import pribedex.models.requests.GetListOfRoomsV2.GetListOfRoomsV2Request;
import pribedex.models.responses.GetListOfRoomsV2.GetListOfRoomsV2Response;
import pribedex.network.IbChatServerCommands;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

public class GetListOfRoomsV2SpiceRequest extends RetrofitSpiceRequest<GetListOfRoomsV2Response, IbChatServerCommands> {
    GetListOfRoomsV2Request getListOfRoomsV2Request;

    public GetListOfRoomsV2SpiceRequest(GetListOfRoomsV2Request getListOfRoomsV2Request) {
        // Passing the response class lets RoboSpice deliver a typed result. It must match the
        // generic parameter on the class declaration.
        super(GetListOfRoomsV2Response.class, IbChatServerCommands.class);
        this.getListOfRoomsV2Request = getListOfRoomsV2Request;
    }

    @Override
    public GetListOfRoomsV2Response loadDataFromNetwork() {
        return getService().getListOfRoomsV2(getListOfRoomsV2Request);
    }
}
