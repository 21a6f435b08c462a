/*
 * Holds a device id and a token in a serializable two-field request; the constructor and both
 * setters write the same public fields without any checks.
 */
package pribedex.models.requests.UpdateUserFcmTokenApi;

import java.io.Serializable;

public class UpdateUserFcmTokenApiRequest implements Serializable {
    public String device_id;
    public String token;

    public UpdateUserFcmTokenApiRequest(String device_id, String token) {
        this.device_id = device_id;
        this.token = token;
    }

    public UpdateUserFcmTokenApiRequest() {

    }

    public void set_device_id(String device_id) {
        this.device_id = device_id;
    }

    public void set_token(String token) {
        this.token = token;
    }
}
