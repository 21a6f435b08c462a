/*
 * Holds the shared fields of an incoming event and supplies fallbacks: a fixed marker when the
 * event type is missing, and a localized generic text when the error message is missing.
 */
package co.mivovo.ibchat.models;

import android.content.Context;

import co.mivovo.ibchat.R;

import java.io.Serializable;

public class EventType implements Serializable {

    public String event_type;
    public CustomMqttError error;
    public String sender_id;
    public String cli_event_id;

    public String getEventType() {

        // Null and empty both count as missing, so either one yields the marker string.
        if (event_type != null && !event_type.equals("")) {
            return event_type;
        } else {
            return "ERROR_MESSAGE_NOT_FOUND";
        }

    }

    public String getSender_id() {
        return sender_id;
    }

    public String getErrorMessage(Context context) {
        // Falls back when error, its message, or an empty message is missing; the Context is only
        // used on that path.
        if (error == null || error.message == null || error.message.equals("")) {
            return context.getString(R.string.something_went_wrong_try_again);
        } else {
            return error.message;
        }
    }

    public String getCli_event_id() {
        return cli_event_id;
    }

}
