/*
 * Turns a push-token update into a RoboSpice request. The constructor declares a Void result and
 * the IbChatServerCommands Retrofit interface, and execution forwards the stored body to
 * updateUserFcmTokenApi.
 */
package pribedex.network.spice_requests;

import pribedex.models.requests.UpdateUserFcmTokenApi.UpdateUserFcmTokenApiRequest;
import pribedex.network.IbChatServerCommands;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

public class UpdateUserFcmTokenApiSpiceRequest extends RetrofitSpiceRequest<Void, IbChatServerCommands> {
    
    UpdateUserFcmTokenApiRequest updateUserFcmTokenApiRequest;
    
    public UpdateUserFcmTokenApiSpiceRequest(UpdateUserFcmTokenApiRequest updateUserFcmTokenApiRequest)  {
        super(Void.class, IbChatServerCommands.class);
        this.updateUserFcmTokenApiRequest = updateUserFcmTokenApiRequest;
    }
    
    @Override
    public Void loadDataFromNetwork() {
        // An exception thrown by the service call propagates out of this method, so RoboSpice
        // reports a failure rather than a null success.
        return getService().updateUserFcmTokenApi(updateUserFcmTokenApiRequest);
    }
}
