/*
 * Sends a CreateUserApiRequest to the user create endpoint through RoboSpice and yields the
 * decoded CreateUserApiResponse.
 */
package pribedex.network.spice_requests;

import pribedex.models.requests.CreateUserApi.CreateUserApiRequest;
import pribedex.models.responses.CreateUserApi.CreateUserApiResponse;
import pribedex.network.IbChatServerCommands;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

public class CreateUserApiSpiceRequest extends RetrofitSpiceRequest<CreateUserApiResponse, IbChatServerCommands> {
    /**
     * The field is neither final nor private, so code in this package can replace it before
     * execution. Whatever it holds when the request runs becomes the body.
     */
    CreateUserApiRequest createUserApiRequest;

    public CreateUserApiSpiceRequest(CreateUserApiRequest createUserApiRequest) {
        super(CreateUserApiResponse.class, IbChatServerCommands.class);
        this.createUserApiRequest = createUserApiRequest;
    }

    @Override
    public CreateUserApiResponse loadDataFromNetwork() {
        return getService().createUserApi(createUserApiRequest);
    }
}
