/*
 * Fetches pending messages through RoboSpice. The body is an array of request objects, passed
 * straight to the interface method that takes an array, so one call covers several entries.
 */
package pribedex.network.spice_requests;

import pribedex.models.common.Message;
import pribedex.models.requests.GetUserPendingMessagesApi.GetUserPendingMessagesApiRequest;
import pribedex.network.IbChatServerCommands;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

public class GetUserPendingMessagesApiSpiceRequest extends RetrofitSpiceRequest<Message[], IbChatServerCommands> {
    /**
     * Holds the array by reference, so the elements it contains when the request executes are what
     * the server receives.
     */
    GetUserPendingMessagesApiRequest[] getUserPendingMessagesApiRequest;

    public GetUserPendingMessagesApiSpiceRequest(GetUserPendingMessagesApiRequest[] getUserPendingMessagesApiRequest) {
        super(Message[].class, IbChatServerCommands.class);
        this.getUserPendingMessagesApiRequest = getUserPendingMessagesApiRequest;
    }

    @Override
    public Message[] loadDataFromNetwork() {
        return getService().getUserPendingMessagesApi(getUserPendingMessagesApiRequest);
    }
}
