/*
 * Records why delivery of one message to one recipient failed: a numeric error code and a message,
 * plus the message, sender and recipient ids. Unlike most models here, it declares no nested List
 * type.
 */
package pribedex.models.common;

import java.io.Serializable;

// Recipient Failure Object
public class MessageRecipientFailureObject implements Serializable {
    /**
     * Boxed Integer, so an unset code is null rather than 0, and reading it into an int while null
     * throws.
     */
    public Integer error_code;
    public String error_message;
    public String msg_id;
    public String recipient_id;
    public String sender_id;

    /**
     * Arguments run error_code, error_message, msg_id, recipient_id, sender_id; the last four are
     * Strings, so their order is not checked by the compiler.
     */
    public MessageRecipientFailureObject(Integer error_code, String error_message, String msg_id, String recipient_id, String sender_id) {
        this.error_code = error_code;
        this.error_message = error_message;
        this.msg_id = msg_id;
        this.recipient_id = recipient_id;
        this.sender_id = sender_id;
    }

    public MessageRecipientFailureObject() {}

    public void set_error_code(Integer error_code) {
        this.error_code = error_code;
    }

    public void set_error_message(String error_message) {
        this.error_message = error_message;
    }

    public void set_msg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public void set_recipient_id(String recipient_id) {
        this.recipient_id = recipient_id;
    }

    public void set_sender_id(String sender_id) {
        this.sender_id = sender_id;
    }
}
