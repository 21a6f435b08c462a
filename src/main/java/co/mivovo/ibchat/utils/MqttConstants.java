/*
 * Key names for connection and credential settings, each equal to its own name, plus two timing
 * numbers. ChatCommonMethods uses MQTT_DETAILS as the file name of the encrypted preferences that
 * hold the push token.
 */
package co.mivovo.ibchat.utils;

public class MqttConstants {

    public static final String MQTT_DETAILS = "MQTT_DETAILS";
    public static final String MQTT_CLIENT_ID = "MQTT_CLIENT_ID";
    public static final String MQTT_USERNAME = "MQTT_USERNAME";
    public static final String MQTT_PASSWORD = "MQTT_PASSWORD";
    public static final String MQTT_PORT = "MQTT_PORT";
    public static final String MQTT_SUBSCRIBE_KEY = "MQTT_SUBSCRIBE_KEY";
    public static final String MQTT_PUBLISH_KEY = "MQTT_PUBLISH_KEY";
    public static final String MQTT_KEEP_ALIVE_TIME = "MQTT_KEEP_ALIVE_TIME";

    //AWS CREDENTIALS
    public static final String COGNITO_IDENTITY_POOL_ID = "COGNITO_IDENTITY_POOL_ID";
    public static final String REGION = "REGION";
    /**
     * The keys keep the CERIFICATE spelling, so any stored entry must be read back with that same
     * spelling.
     */
    public static final String CERIFICATE = "CERIFICATE";
    public static final String CA_CERIFICATE = "CA_CERIFICATE";
    public static final String CLIENT_END_POINT = "CLIENT_END_POINT";
    public static final String CLIENT_SERVICE = "CLIENT_SERVICE";
    public static final String IS_IN_APPLICATION = "IS_IN_APPLICATION";
    public static final String PRIVATE_KEY = "PRIVATE_KEY";

    //Other Credentials
    public static final String SENDER_ID = "SENDER_ID";
    public static final String IS_SSL_ENABLED = "IS_SSL_ENABLED";


    /**
     * One of these numbers is a long and the other an int, and no unit is stated for either.
     */
    public static final long KEEP_ALIVE_UPDATE_TIME = 10;
    public static final int KEEP_SERVICE_ALIVE_TIME = 5;
    public static final String SOURCE = "SOURCE";
}
