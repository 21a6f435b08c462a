/*
 * Pairs an error code with its message as a Serializable value; the constructor sets both public
 * fields directly.
 */
package co.mivovo.ibchat.models;

import java.io.Serializable;

public class CustomMqttError implements Serializable {

    public String code;
    public String message;

    public CustomMqttError(String code, String message) {
        this.code = code;
        this.message = message;
    }

}
