/*
 * Stand-in for the AWS IoT SDK's publish delivery callback (see AWSIotMqttManager).
 */
package com.amazonaws.mobileconnectors.iot;

public interface AWSIotMqttMessageDeliveryCallback {

    enum MessageDeliveryStatus {
        Success, Fail
    }

    void statusChanged(MessageDeliveryStatus status, Object userData);
}
