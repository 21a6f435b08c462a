/*
 * Wraps a received message string in a Serializable value that exposes it only through a getter.
 */
package co.mivovo.ibchat.models.eventsUtils;

import java.io.Serializable;

public class SubscribeEvent implements Serializable {

    private String iotMessage;

    public SubscribeEvent(String awsIotMessage) {
        this.iotMessage = awsIotMessage;
    }

    public String getIotMessage() {
        return iotMessage;
    }

}
