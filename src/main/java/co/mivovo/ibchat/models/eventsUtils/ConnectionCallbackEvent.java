/*
 * Translates the AWS IoT client's connection status enum into fixed string constants. The result
 * is either wrapped in a Serializable event whose event_type is preset, or returned directly by
 * the static helper. Both switches map the same five states to the same constants.
 */
package co.mivovo.ibchat.models.eventsUtils;

import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback;

import java.io.Serializable;

public class ConnectionCallbackEvent implements Serializable {

    public String event_type = "EVENT_TYPE_CONNECTION_CALL_BACK";
    public String connectionStatus;

    // constants
    public static final String CONNECTED = "CONNECTED";
    public static final String CONNECTING = "CONNECTING";
    public static final String CONNECTION_LOST = "CONNECTION_LOST";
    public static final String DISCONNECTED = "DISCONNECTED";
    public static final String RECONNECTING = "RECONNECTING";

    public ConnectionCallbackEvent(AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus connectionStatus) {

        // A status outside the five cases leaves connectionStatus null. A null argument throws
        // NullPointerException when the switch runs.
        switch (connectionStatus) {
            case Connecting:
                this.connectionStatus = CONNECTING;
                break;
            case Connected:
                this.connectionStatus = CONNECTED;
                break;
            case Reconnecting:
                this.connectionStatus = RECONNECTING;
                break;
            case ConnectionLost:
                this.connectionStatus = CONNECTION_LOST;
                break;
            case Disconnected:
                this.connectionStatus = DISCONNECTED;
                break;
        }

    }

    public static String getConnectionStatus(AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus connectionStatus) {

        switch (connectionStatus) {
            case Connecting:
                return CONNECTING;
            case Connected:
                return CONNECTED;
            case Reconnecting:
                return RECONNECTING;
            case ConnectionLost:
                return CONNECTION_LOST;
            case Disconnected:
                return DISCONNECTED;
        }

        // Reached only for a status outside the five cases, so this helper returns an empty string
        // where the constructor would leave null.
        return "";

    }

}
