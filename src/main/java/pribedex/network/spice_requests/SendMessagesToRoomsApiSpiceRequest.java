/*
 * Sends an array of recipient objects to sendMessagesToRoomsApi when RoboSpice runs the request.
 * It declares Void as the result and IbChatServerCommands as the Retrofit interface.
 */
package pribedex.network.spice_requests;

import pribedex.models.common.MessageRecipientsObject;
import pribedex.network.IbChatServerCommands;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

public class SendMessagesToRoomsApiSpiceRequest extends RetrofitSpiceRequest<Void, IbChatServerCommands> {
    
    /**
     * Only the array reference is stored, so changes the caller makes before execution are what
     * gets sent.
     */
    MessageRecipientsObject[] recipients;
    
    public SendMessagesToRoomsApiSpiceRequest(MessageRecipientsObject[] recipients) {
        super(Void.class, IbChatServerCommands.class);
        this.recipients = recipients;
    }
    
    @Override
    public Void loadDataFromNetwork() {
        return getService().sendMessagesToRoomsApi(recipients);
    }
}
