/*
 * Stand-in for the AWS IoT SDK's connection status callback (see AWSIotMqttManager).
 */
package com.amazonaws.mobileconnectors.iot;

public interface AWSIotMqttClientStatusCallback {

    enum AWSIotMqttClientStatus {
        Connecting, Connected, Reconnecting, ConnectionLost, Disconnected
    }

    void onStatusChanged(AWSIotMqttClientStatus status, Throwable throwable);
}
