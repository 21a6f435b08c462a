/*
 * Stand-in for the AWS IoT SDK's last will (see AWSIotMqttManager): what the broker publishes
 * for this client when it drops without a disconnect.
 */
package com.amazonaws.mobileconnectors.iot;

public class AWSIotMqttLastWillAndTestament {

    final String topic;
    final String message;
    final AWSIotMqttQos qos;

    public AWSIotMqttLastWillAndTestament(String topic, String message, AWSIotMqttQos qos) {
        this.topic = topic;
        this.message = message;
        this.qos = qos;
    }
}
