/*
 * Turns one room-details update into a RoboSpice request. The constructor declares a Void result
 * and the IbChatServerCommands Retrofit interface.
 */
package pribedex.network.spice_requests;

import pribedex.models.requests.UpdateRoomDetails.UpdateRoomDetailsRequest;
import pribedex.network.IbChatServerCommands;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

public class UpdateRoomDetailsSpiceRequest extends RetrofitSpiceRequest<Void, IbChatServerCommands> {
    
    UpdateRoomDetailsRequest updateRoomDetailsRequest;
    
    public UpdateRoomDetailsSpiceRequest(UpdateRoomDetailsRequest updateRoomDetailsRequest)  {
        super(Void.class, IbChatServerCommands.class);
        this.updateRoomDetailsRequest = updateRoomDetailsRequest;
    }
    
    @Override
    public Void loadDataFromNetwork() {
        // The stored request goes to updateRoomDetails as given; its null return means listeners
        // receive no data.
        return getService().updateRoomDetails(updateRoomDetailsRequest);
    }
    
}
