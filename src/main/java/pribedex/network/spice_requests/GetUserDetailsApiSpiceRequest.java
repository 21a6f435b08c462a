/*
 * Looks up user details through the user/details endpoint as a RoboSpice request that returns
 * GetUserDetailsApiResponse.
 */
package pribedex.network.spice_requests;

import pribedex.models.requests.GetUserDetailsApi.GetUserDetailsApiRequest;
import pribedex.models.responses.GetUserDetailsApi.GetUserDetailsApiResponse;
import pribedex.network.IbChatServerCommands;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

public class GetUserDetailsApiSpiceRequest extends RetrofitSpiceRequest<GetUserDetailsApiResponse, IbChatServerCommands> {
    GetUserDetailsApiRequest getUserDetailsApiRequest;

    /**
     * The constructor only records the request. Nothing is sent until a SpiceManager executes this
     * object and RoboSpice calls loadDataFromNetwork.
     */
    public GetUserDetailsApiSpiceRequest(GetUserDetailsApiRequest getUserDetailsApiRequest) {
        super(GetUserDetailsApiResponse.class, IbChatServerCommands.class);
        this.getUserDetailsApiRequest = getUserDetailsApiRequest;
    }

    @Override
    public GetUserDetailsApiResponse loadDataFromNetwork() {
        return getService().getUserDetailsApi(getUserDetailsApiRequest);
    }
}
