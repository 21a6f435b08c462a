/*
 * Stand-in for the AWS IoT SDK's quality of service levels (see AWSIotMqttManager).
 */
package com.amazonaws.mobileconnectors.iot;

public enum AWSIotMqttQos {
    QOS0, QOS1;

    int asInt() {
        return this == QOS0 ? 0 : 1;
    }
}
