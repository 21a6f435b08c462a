/*
 * Bundles the settings for an MQTT-style connection into one Serializable value. The single
 * constructor copies all sixteen arguments into public fields, so the field initializers only act
 * as defaults that it then overwrites.
 */
package co.mivovo.ibchat.models;

import co.mivovo.ibchat.utils.ChatConstants;

import java.io.Serializable;

public class ConnectionParameters implements Serializable {

    public String
            caCertificate = "",
            certificate = "",
            clientEndPoint = "",
            clientId = "",
            cognitoPoolId = "",
            password = "",
            privateKey = "",
            publishTopic = "",
            region = "",
            source = "",
            subscribeTopic = "",
            senderId = "",
            username = "";

    public Boolean isSSLEnabled = false;
    public Integer keepAliveTime = ChatConstants.DEFAULT_KEEP_ALIVE_TIME;
    /**
     * The -1 is only the pre-constructor default; it remains only if a caller passes -1.
     */
    public Integer mqttPort = -1;

    /**
     * Argument order differs from field order: isSSLEnabled, keepAliveTime and mqttPort sit
     * between cognitoPoolId and password, so positional calls must follow this signature. Null
     * strings are stored as given, replacing the empty-string defaults.
     */
    public ConnectionParameters(String caCertificate, String certificate, String clientEndPoint,
                                String clientId, String cognitoPoolId, boolean isSSLEnabled,
                                int keepAliveTime, int mqttPort, String password, String privateKey,
                                String publishTopic, String region, String source,
                                String subscribeTopic, String senderId, String username) {


        this.caCertificate = caCertificate;
        this.certificate = certificate;
        this.clientEndPoint = clientEndPoint;
        this.clientId = clientId;
        this.cognitoPoolId = cognitoPoolId;
        this.isSSLEnabled = isSSLEnabled;
        this.keepAliveTime = keepAliveTime;
        this.mqttPort = mqttPort;
        this.password = password;
        this.privateKey = privateKey;
        this.publishTopic = publishTopic;
        this.region = region;
        this.source = source;
        this.subscribeTopic = subscribeTopic;
        this.senderId = senderId;
        this.username = username;

    }

}
