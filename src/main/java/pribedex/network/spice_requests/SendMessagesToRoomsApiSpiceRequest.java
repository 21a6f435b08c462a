package pribedex.network.spice_requests;

import pribedex.models.common.MessageRecipientsObject;
import pribedex.network.IbChatServerCommands;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

public class SendMessagesToRoomsApiSpiceRequest extends RetrofitSpiceRequest<Void, IbChatServerCommands> {
    
    MessageRecipientsObject[] messagerecipientsobject;
    
    /**
     * The whole array goes to sendMessagesToRoomsApi in one call. It is kept by reference, not
     * copied, and a null array is passed through.
     */
    public SendMessagesToRoomsApiSpiceRequest(MessageRecipientsObject[] messagerecipientsobject) {
        super(Void.class, IbChatServerCommands.class);
        this.messagerecipientsobject = messagerecipientsobject;
    }
    
    @Override
    public Void loadDataFromNetwork() {
        return getService().sendMessagesToRoomsApi(messagerecipientsobject);
    }
}
