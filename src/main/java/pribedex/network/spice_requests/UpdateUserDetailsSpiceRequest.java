/*
 * Turns one user-details update into a RoboSpice request. The constructor declares a Void result
 * and the IbChatServerCommands Retrofit interface.
 */
package pribedex.network.spice_requests;

import pribedex.models.requests.UpdateUserDetails.UpdateUserDetailsRequest;
import pribedex.network.IbChatServerCommands;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

public class UpdateUserDetailsSpiceRequest extends RetrofitSpiceRequest<Void, IbChatServerCommands> {
    
    UpdateUserDetailsRequest updateUserDetailsRequest;
    
    public UpdateUserDetailsSpiceRequest(UpdateUserDetailsRequest updateUserDetailsRequest) {
        super(Void.class, IbChatServerCommands.class);
        this.updateUserDetailsRequest = updateUserDetailsRequest;
    }
    
    @Override
    public Void loadDataFromNetwork() {
        // The stored request goes to updateUserDetails as given; its null return means listeners
        // receive no data.
        return getService().updateUserDetails(updateUserDetailsRequest);
    }
}
