/*
 * Turns a user upload into a RoboSpice request. Unlike the Void requests beside it, it declares
 * UploadUsersApiResponse as its result type, so listeners receive the parsed server reply.
 */
package pribedex.network.spice_requests;

import pribedex.models.requests.UploadUsersApi.UploadUsersApiRequest;
import pribedex.models.responses.UploadUsersApi.UploadUsersApiResponse;
import pribedex.network.IbChatServerCommands;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

public class UploadUsersApiSpiceRequest extends RetrofitSpiceRequest<UploadUsersApiResponse, IbChatServerCommands> {
    
    UploadUsersApiRequest uploadUsersApiRequest;
    
    public UploadUsersApiSpiceRequest(UploadUsersApiRequest uploadUsersApiRequest) {
        super(UploadUsersApiResponse.class, IbChatServerCommands.class);
        this.uploadUsersApiRequest = uploadUsersApiRequest;
    }
    
    @Override
    public UploadUsersApiResponse loadDataFromNetwork() {
        // The response object from uploadUsersApi is returned unchanged as this request's result.
        return getService().uploadUsersApi(uploadUsersApiRequest);
    }
    
}
