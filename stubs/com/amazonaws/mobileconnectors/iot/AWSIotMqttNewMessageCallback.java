/*
 * Stand-in for the AWS IoT SDK's callback for a message on a subscribed topic (see AWSIotMqttManager).
 */
package com.amazonaws.mobileconnectors.iot;

public interface AWSIotMqttNewMessageCallback {

    void onMessageArrived(String topic, byte[] data);
}
