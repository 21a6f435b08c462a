/*
 * Wraps one mark-rooms-read call as a RoboSpice request. The constructor registers Void as the
 * result type and IbChatServerCommands as the Retrofit service interface.
 */
package pribedex.network.spice_requests;

import pribedex.models.requests.MarkListOfRoomsRead.MarkListOfRoomsReadRequest;
import pribedex.network.IbChatServerCommands;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

public class MarkListOfRoomsReadSpiceRequest extends RetrofitSpiceRequest<Void, IbChatServerCommands> {
    
    MarkListOfRoomsReadRequest markListOfRoomsReadRequest;
    
    public MarkListOfRoomsReadSpiceRequest(MarkListOfRoomsReadRequest markListOfRoomsReadRequest)  {
        super(Void.class, IbChatServerCommands.class);
        this.markListOfRoomsReadRequest = markListOfRoomsReadRequest;
    }
    
    @Override
    public Void loadDataFromNetwork() {
        // Returns whatever the service call returns, which for Void can only be null, so listeners
        // learn just success or failure.
        return getService().markListOfRoomsRead(markListOfRoomsReadRequest);
    }
}
