/*
 * Wraps a single session id string, set at construction or later through the setter.
 */
package pribedex.models.common;

import java.io.Serializable;

// Session Object
public class SessionObject implements Serializable {
    public String session_id;

    public SessionObject(String session_id) {
        this.session_id = session_id;
    }

    public SessionObject() {}

    public void set_session_id(String session_id) {
        this.session_id = session_id;
    }
}
