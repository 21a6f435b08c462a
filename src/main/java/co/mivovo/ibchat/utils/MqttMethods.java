/*
 * Stores and reads the chat client's MQTT connection settings in a single "MQTT_DETAILS"
 * EncryptedPreferences file, and controls the chat service by sending broadcasts limited to the
 * app's own package. Connection settings usually arrive as one JSON string.
 * saveConnectionParameters parses it with Gson and passes each field to the matching setter.
 * startChatServiceWithParameters then stores the service class name and broadcasts SERVICE_FROM.
 * Most getters log a null context and return "", -1, false or a fixed default instead of throwing.
 * Logout wipes the whole file, so every later read sees those defaults until parameters are saved
 * again.
 */
package co.mivovo.ibchat.utils;

import android.content.Context;
import android.content.Intent;

import co.mivovo.ibchat.models.ConnectionParameters;
import co.mivovo.ibchat.models.eventsUtils.ConnectionCallbackEvent;

import com.amazonaws.regions.Regions;
import com.google.gson.Gson;

/**
 * Every member is static and the class keeps no fields of its own besides TAG. All persisted
 * values share the MQTT_DETAILS file, so clearChatPrefsData removes all of them in one step.
 */
public class MqttMethods {
    public static final String TAG = "MqttMethods";

    /**
     * Returns "" in two cases: the context is null, or nothing is stored under the key. A caller
     * cannot tell these cases apart from the result alone.
     */
    public static String getCaCertificate(Context context) {
        String caCertificate = "";
        if (context == null) {
            ChatCommonMethods.setLogE(TAG, "getCaCertificate context is null");
        } else {
            EncryptedPreferences prefs = EncryptedPreferences
                    .getEncryptedSharedPreferences(context, "MQTT_DETAILS");
            // The key string must stay identical to the one written in setCaCertificate, or stored
            // values stop being found.
            caCertificate = prefs.getString("CA_CERIFICATE", "");
        }
        return caCertificate;
    }

    /**
     * Needs a non-null context. Unlike the getter, this method has no null check before opening
     * the preferences.
     */
    public static void setCaCertificate(Context context, String caCertificate) {
        EncryptedPreferences pref = EncryptedPreferences
                .getEncryptedSharedPreferences(context, "MQTT_DETAILS");
        EncryptedPreferences.EncryptedEditor editor = pref.edit();
        editor.putString("CA_CERIFICATE", caCertificate);
        editor.apply();
    }

    public static String getCertificate(Context context) {
        String certificate = "";
        if (context == null) {
            ChatCommonMethods.setLogE(TAG, "getCertificate context is null");
        } else {
            EncryptedPreferences prefs = EncryptedPreferences
                    .getEncryptedSharedPreferences(context, "MQTT_DETAILS");
            certificate = prefs.getString("CERIFICATE", "");
        }
        return certificate;
    }

    public static void setCertificate(Context context, String certificate) {
        EncryptedPreferences pref = EncryptedPreferences
                .getEncryptedSharedPreferences(context, "MQTT_DETAILS");
        EncryptedPreferences.EncryptedEditor editor = pref.edit();
        editor.putString("CERIFICATE", certificate);
        editor.apply();
    }

    /**
     * Returns "" for a null context or a missing key, the same as the other string getters.
     */
    public static String getPrivateKey(Context context) {
        String privateKey = "";
        if (context == null) {
            ChatCommonMethods.setLogE(TAG, "getPrivateKey context is null");
        } else {
            EncryptedPreferences prefs = EncryptedPreferences
                    .getEncryptedSharedPreferences(context, "MQTT_DETAILS");
            privateKey = prefs.getString("PRIVATE_KEY", "");
        }
        return privateKey;
    }

    /**
     * Written by saveConnectionParameters from the privateKey field of the JSON, but only when
     * that field is present.
     */
    public static void setPrivateKey(Context context, String privateKey) {
        EncryptedPreferences pref = EncryptedPreferences
                .getEncryptedSharedPreferences(context, "MQTT_DETAILS");
        EncryptedPreferences.EncryptedEditor editor = pref.edit();
        editor.putString("PRIVATE_KEY", privateKey);
        editor.apply();
    }

    /**
     * The value is stored under MQTT_CLIENT_ID. It comes from the clientId field of the connection
     * JSON.
     */
    public static String getMqttClientId(Context context) {
        String mqttClientId = "";
        if (context == null) {
            ChatCommonMethods.setLogE(TAG, "getMqttClientId context is null");
        } else {
            EncryptedPreferences prefs = EncryptedPreferences
                    .getEncryptedSharedPreferences(context, "MQTT_DETAILS");
            mqttClientId = prefs.getString("MQTT_CLIENT_ID", "");
        }
        return mqttClientId;
    }

    public static void setMqttClientId(Context context, String mqttClientId) {
        EncryptedPreferences pref = EncryptedPreferences
                .getEncryptedSharedPreferences(context, "MQTT_DETAILS");
        EncryptedPreferences.EncryptedEditor editor = pref.edit();
        editor.putString("MQTT_CLIENT_ID", mqttClientId);
        editor.apply();
    }

    public static String getCognitoIdentityPoolId(Context context) {
        String cognitoPoolId = "";
        if (context == null) {
            ChatCommonMethods.setLogE(TAG, "getCognitoIdentityPoolId context is null");
        } else {
            EncryptedPreferences prefs = EncryptedPreferences
                    .getEncryptedSharedPreferences(context, "MQTT_DETAILS");
            cognitoPoolId = prefs.getString("COGNITO_IDENTITY_POOL_ID", "");
        }
        return cognitoPoolId;
    }

    public static void setCognitoIdentityPoolId(Context context, String cognitoPoolId) {
        EncryptedPreferences pref = EncryptedPreferences
                .getEncryptedSharedPreferences(context, "MQTT_DETAILS");
        EncryptedPreferences.EncryptedEditor editor = pref.edit();
        editor.putString("COGNITO_IDENTITY_POOL_ID", cognitoPoolId);
        editor.apply();
    }

    /**
     * Returns the raw region name as stored, for example "EUWest1". getAWSAndroidRegion turns that
     * string into an SDK Regions constant.
     */
    public static String getAWSRegion(Context context) {
        String region = "";
        if (context == null) {
            ChatCommonMethods.setLogE(TAG, "getAWSRegion context is null");
        } else {
            EncryptedPreferences prefs = EncryptedPreferences
                    .getEncryptedSharedPreferences(context, "MQTT_DETAILS");
            region = prefs.getString("REGION", "");
        }
        return region;
    }

    public static void setAWSRegion(Context context, String region) {
        EncryptedPreferences pref = EncryptedPreferences
                .getEncryptedSharedPreferences(context, "MQTT_DETAILS");
        EncryptedPreferences.EncryptedEditor editor = pref.edit();
        editor.putString("REGION", region);
        editor.apply();
    }

    public static String getPublishKey(Context context) {
        String publishKey = "";
        if (context == null) {
            ChatCommonMethods.setLogE(TAG, "getPublishKey context is null");
        } else {
            EncryptedPreferences prefs = EncryptedPreferences
                    .getEncryptedSharedPreferences(context, "MQTT_DETAILS");
            publishKey = prefs.getString("MQTT_PUBLISH_KEY", "");
        }
        return publishKey;
    }

    public static void setPublishKey(Context context, String publishKey) {
        EncryptedPreferences pref = EncryptedPreferences
                .getEncryptedSharedPreferences(context, "MQTT_DETAILS");
        EncryptedPreferences.EncryptedEditor editor = pref.edit();
        editor.putString("MQTT_PUBLISH_KEY", publishKey);
        editor.apply();
    }

    public static String getSubscribeKey(Context context) {
        String subscribeKey = "";
        if (context == null) {
            ChatCommonMethods.setLogE(TAG, "getSubscribeKey context is null");
        } else {
            EncryptedPreferences prefs = EncryptedPreferences
                    .getEncryptedSharedPreferences(context, "MQTT_DETAILS");
            subscribeKey = prefs.getString("MQTT_SUBSCRIBE_KEY", "");
        }
        return subscribeKey;
    }

    public static void setSubscribeKey(Context context, String mqttSubscribeKey) {
        EncryptedPreferences pref = EncryptedPreferences
                .getEncryptedSharedPreferences(context, "MQTT_DETAILS");
        EncryptedPreferences.EncryptedEditor editor = pref.edit();
        editor.putString("MQTT_SUBSCRIBE_KEY", mqttSubscribeKey);
        editor.apply();
    }

    public static String getUserName(Context context) {
        String userName = "";
        if (context == null) {
            ChatCommonMethods.setLogE(TAG, "getUserName context is null");
        } else {
            EncryptedPreferences prefs = EncryptedPreferences
                    .getEncryptedSharedPreferences(context, "MQTT_DETAILS");
            userName = prefs.getString("MQTT_USERNAME", "");
        }
        return userName;
    }

    public static void setUserName(Context context, String mqttUserName) {
        EncryptedPreferences pref = EncryptedPreferences
                .getEncryptedSharedPreferences(context, "MQTT_DETAILS");
        EncryptedPreferences.EncryptedEditor editor = pref.edit();
        editor.putString("MQTT_USERNAME", mqttUserName);
        editor.apply();
    }

    /**
     * -1 is the sentinel both for a null context and for a port that was never saved. Because -1
     * is never a valid port, callers can test for it.
     */
    public static int getMqttPort(Context context) {
        int mqttPort = -1;
        if (context == null) {
            ChatCommonMethods.setLogE(TAG, "getMqttPort context is null");
        } else {
            EncryptedPreferences prefs = EncryptedPreferences
                    .getEncryptedSharedPreferences(context, "MQTT_DETAILS");
            mqttPort = prefs.getInt("MQTT_PORT", -1);
        }
        return mqttPort;
    }

    public static void setMqttPort(Context context, int mqttPort) {
        EncryptedPreferences pref = EncryptedPreferences
                .getEncryptedSharedPreferences(context, "MQTT_DETAILS");
        EncryptedPreferences.EncryptedEditor editor = pref.edit();
        editor.putInt("MQTT_PORT", mqttPort);
        editor.apply();
    }

    /**
     * DEFAULT_KEEP_ALIVE_TIME (300) is returned both for a null context and when no value has been
     * saved.
     */
    public static int getKeepAliveTime(Context context) {
        // Starting from the constant means the null-context path returns the same default as a
        // missing key.
        int keepAliveTime = ChatConstants.DEFAULT_KEEP_ALIVE_TIME;
        if (context == null) {
            ChatCommonMethods.setLogE(TAG, "getKeepAliveTime context is null");
        } else {
            EncryptedPreferences prefs = EncryptedPreferences
                    .getEncryptedSharedPreferences(context, "MQTT_DETAILS");
            // The default is passed again here so that a missing key also yields
            // DEFAULT_KEEP_ALIVE_TIME rather than zero.
            keepAliveTime = prefs.getInt("MQTT_KEEP_ALIVE_TIME", ChatConstants.DEFAULT_KEEP_ALIVE_TIME);
        }
        return keepAliveTime;
    }

    public static void setKeepAliveTime(Context context, int keepAliveTime) {
        EncryptedPreferences pref = EncryptedPreferences
                .getEncryptedSharedPreferences(context, "MQTT_DETAILS");
        EncryptedPreferences.EncryptedEditor editor = pref.edit();
        editor.putInt("MQTT_KEEP_ALIVE_TIME", keepAliveTime);
        editor.apply();
    }

    /**
     * An empty result means either no password was saved or the context was null.
     */
    public static String getPassword(Context context) {
        String password = "";
        if (context == null) {
            ChatCommonMethods.setLogE(TAG, "getPassword context is null");
        } else {
            EncryptedPreferences prefs = EncryptedPreferences
                    .getEncryptedSharedPreferences(context, "MQTT_DETAILS");
            password = prefs.getString("MQTT_PASSWORD", "");
        }
        return password;
    }

    public static void setPassword(Context context, String mqttPassword) {
        EncryptedPreferences pref = EncryptedPreferences
                .getEncryptedSharedPreferences(context, "MQTT_DETAILS");
        EncryptedPreferences.EncryptedEditor editor = pref.edit();
        editor.putString("MQTT_PASSWORD", mqttPassword);
        editor.apply();
    }

    public static void setIsSSLEnabled(Context context, boolean isSSLEnabled) {
        EncryptedPreferences pref = EncryptedPreferences
                .getEncryptedSharedPreferences(context, "MQTT_DETAILS");
        EncryptedPreferences.EncryptedEditor editor = pref.edit();
        editor.putBoolean("IS_SSL_ENABLED", isSSLEnabled);
        editor.apply();
    }

    /**
     * Both a null context and an unset key give false, so an unsaved flag reads as SSL disabled.
     */
    public static boolean getIsSSLEnabled(Context context) {
        boolean isSSLEnabled = false;
        if (context == null) {
            ChatCommonMethods.setLogE(TAG, "getIsSSLEnabled context is null");
        } else {
            EncryptedPreferences prefs = EncryptedPreferences
                    .getEncryptedSharedPreferences(context, "MQTT_DETAILS");
            isSSLEnabled = prefs.getBoolean("IS_SSL_ENABLED", false);
        }
        return isSSLEnabled;
    }

    /**
     * Maps the stored region name to an SDK Regions constant. A null context gives AP_SOUTHEAST_1,
     * while any unmatched name, including "" when nothing is stored, falls to
     * Regions.DEFAULT_REGION. For example, a stored "USGovWest1" gives Regions.GovCloud.
     */
    public static Regions getAWSAndroidRegion(Context context) {
        Regions regions;
        if (context == null) {
            ChatCommonMethods.setLogE(TAG, "getAWSAndroidRegion context is null");
            regions = Regions.AP_SOUTHEAST_1;
        } else {
            String awsRegion = getAWSRegion(context);
            // Matching is exact and case-sensitive. "APSouth1" gives AP_SOUTH_1, but "apsouth1" or
            // "AP_SOUTH_1" reaches the default branch.
            switch (awsRegion) {
                case "USEast1":
                    regions = Regions.US_EAST_1;
                    break;
                case "USEast2":
                    regions = Regions.US_EAST_2;
                    break;
                case "USWest1":
                    regions = Regions.US_WEST_1;
                    break;
                case "USWest2":
                    regions = Regions.US_WEST_2;
                    break;
                case "EUWest1":
                    regions = Regions.EU_WEST_1;
                    break;
                case "EUWest2":
                    regions = Regions.EU_WEST_2;
                    break;
                case "EUCentral1":
                    regions = Regions.EU_CENTRAL_1;
                    break;
                case "APSoutheast1":
                    regions = Regions.AP_SOUTHEAST_1;
                    break;
                case "APNortheast1":
                    regions = Regions.AP_NORTHEAST_1;
                    break;
                case "APNortheast2":
                    regions = Regions.AP_NORTHEAST_2;
                    break;
                case "APSoutheast2":
                    regions = Regions.AP_SOUTHEAST_2;
                    break;
                case "APSouth1":
                    regions = Regions.AP_SOUTH_1;
                    break;
                case "SAEast1":
                    regions = Regions.SA_EAST_1;
                    break;
                case "CNNorth1":
                    regions = Regions.CN_NORTH_1;
                    break;
                case "CACentral1":
                    regions = Regions.CA_CENTRAL_1;
                    break;
                case "USGovWest1":
                    regions = Regions.GovCloud;
                    break;
                default:
                    regions = Regions.DEFAULT_REGION;
                    break;
            }
        }
        return regions;
    }

    public static String getClientEndPoint(Context context) {
        String clientEndPoint;
        if (context == null) {
            ChatCommonMethods.setLogE(TAG, "getClientEndPoint context is null");
            clientEndPoint = "";
        } else {
            EncryptedPreferences prefs = EncryptedPreferences
                    .getEncryptedSharedPreferences(context, "MQTT_DETAILS");
            clientEndPoint = prefs.getString("CLIENT_END_POINT", "");
            // replace removes every occurrence of the scheme text, not just a leading one. Running
            // both calls strips either scheme.
            clientEndPoint = clientEndPoint.replace("https://","");
            clientEndPoint = clientEndPoint.replace("http://","");
            // Only one trailing slash is removed. "host.name//" comes back as "host.name/".
            if (clientEndPoint.endsWith("/")) {
                clientEndPoint = clientEndPoint.substring(0, clientEndPoint.length() - 1);
            }
        }
        return clientEndPoint;
    }

    /**
     * The value is stored exactly as given; scheme and slash trimming happen only in
     * getClientEndPoint.
     */
    public static void setClientEndPoint(Context context, String clientEndPoint) {
        EncryptedPreferences pref = EncryptedPreferences
                .getEncryptedSharedPreferences(context, "MQTT_DETAILS");
        EncryptedPreferences.EncryptedEditor editor = pref.edit();
        editor.putString("CLIENT_END_POINT", clientEndPoint);
        editor.apply();
    }

    public static void setSource(Context context, String source) {
        EncryptedPreferences pref = EncryptedPreferences
                .getEncryptedSharedPreferences(context, "MQTT_DETAILS");
        EncryptedPreferences.EncryptedEditor editor = pref.edit();
        editor.putString("SOURCE", source);
        editor.apply();
    }

    public static String getSource(Context context) {
        String source = "";
        if (context == null) {
            ChatCommonMethods.setLogE(TAG, "getSource context is null");
        } else {
            EncryptedPreferences prefs = EncryptedPreferences
                    .getEncryptedSharedPreferences(context, "MQTT_DETAILS");
            source = prefs.getString("SOURCE", "");
        }
        return source;
    }

    /**
     * Reads the shared static connectionStatus field of MqttIoT and converts it to text through
     * ConnectionCallbackEvent. It needs no context and touches no preferences.
     */
    public static String getConnectionStatus() {
        return ConnectionCallbackEvent
                .getConnectionStatus(MqttIoT.connectionStatus);
    }

    /**
     * The stored sender id feeds getClientEventId and getClientChannelId, and logout clears it
     * along with everything else.
     */
    public static void setCurrentSenderId(Context context, String senderId) {
        EncryptedPreferences pref = EncryptedPreferences
                .getEncryptedSharedPreferences(context, "MQTT_DETAILS");
        EncryptedPreferences.EncryptedEditor editor = pref.edit();
        editor.putString("SENDER_ID", senderId);
        editor.apply();
    }

    /**
     * Returns "" when the context is null or no sender id has been saved.
     */
    public static String getCurrentSenderId(Context context) {
        String senderId = "";
        if (context == null) {
            ChatCommonMethods.setLogE(TAG, "getCurrentSenderId context is null");
        } else {
            EncryptedPreferences prefs = EncryptedPreferences
                    .getEncryptedSharedPreferences(context, "MQTT_DETAILS");
            senderId = prefs.getString("SENDER_ID", "");
        }
        return senderId;
    }

    /**
     * Unlike most getters here, this one does not check the context for null. It returns "" when
     * no name is stored.
     */
    public static String getClientServiceName(Context context) {
        EncryptedPreferences prefs = EncryptedPreferences.
                getEncryptedSharedPreferences(context, "MQTT_DETAILS");
        return prefs.getString("CLIENT_SERVICE", "");
    }

    /**
     * A null name is only logged, so any earlier stored name stays in place.
     */
    public static void setClientServiceName(Context context, String clientServiceName) {
        if (clientServiceName == null) {
            ChatCommonMethods.setLogE(TAG, "clientServiceName  is null");
        } else {
            EncryptedPreferences pref = EncryptedPreferences
                    .getEncryptedSharedPreferences(context, "MQTT_DETAILS");
            EncryptedPreferences.EncryptedEditor editor = pref.edit();
            editor.putString("CLIENT_SERVICE", clientServiceName);
            editor.apply();
        }
    }

    /**
     * Resolves the stored fully qualified class name by reflection. An unset or unknown name
     * throws ClassNotFoundException, which is swallowed, so the method returns null and callers
     * must handle that.
     */
    public static Class<?> getClientServiceClass(Context context) {
        Class<?> clientServiceClass = null;
        try {
            clientServiceClass = Class.forName(getClientServiceName(context));
        } catch (ClassNotFoundException ignored) {
        }
        return clientServiceClass;
    }

    /**
     * Builds an id from a prefix, the sender id and the current time in milliseconds. Sender "42"
     * at time 1000 gives "cli_event_42_1000", and with no sender saved the result is
     * "cli_event__1000". Two calls within the same millisecond return the same id.
     */
    public static String getClientEventId(Context context) {
        return  "cli_event_" + getCurrentSenderId(context) + "_" + System.currentTimeMillis();
    }

    /**
     * Uses the same scheme as getClientEventId with the prefix "cli_channel_". Uniqueness
     * therefore rests only on the millisecond clock for a given sender.
     */
    public static String getClientChannelId(Context context) {
        return "cli_channel_" + getCurrentSenderId(context) + "_" + System.currentTimeMillis();
    }

    /**
     * Gson returns null for a null or empty string, and that case is handled below. Malformed JSON
     * makes fromJson throw, and nothing here catches it.
     */
    public static void saveConnectionParameters(Context context, String connectionParameters) {
        ConnectionParameters connectionParam = new Gson().fromJson(connectionParameters, ConnectionParameters.class);
        // Only non-secret fields are logged; credentials and keys stay out of the log.
        ChatCommonMethods.setLogD("Connection Parameters", connectionParam == null ? "null"
                : "clientEndPoint: " + connectionParam.clientEndPoint + ", clientId: " + connectionParam.clientId);
        // Nothing is written when parsing gave null, so all previously stored values are kept.
        if (connectionParam == null) {
            return;
        }
        // Each field is written only when present. A partial JSON updates just those keys and
        // leaves the rest of the stored configuration as it was.
        if (connectionParam.caCertificate != null) {
            setCaCertificate(context, connectionParam.caCertificate);
        }
        if (connectionParam.certificate != null) {
            setCertificate(context, connectionParam.certificate);
        }
        if (connectionParam.clientEndPoint != null) {
            setClientEndPoint(context, connectionParam.clientEndPoint);
        }
        if (connectionParam.clientId != null) {
            setMqttClientId(context, connectionParam.clientId);
        }
        if (connectionParam.cognitoPoolId != null) {
            setCognitoIdentityPoolId(context, connectionParam.cognitoPoolId);
        }
        // The null check also matters for unboxing: this field is a reference type passed into a
        // primitive boolean parameter, so passing null would throw NullPointerException. The same
        // holds for mqttPort and keepAliveTime.
        if (connectionParam.isSSLEnabled != null) {
            setIsSSLEnabled(context, connectionParam.isSSLEnabled);
        }
        if (connectionParam.mqttPort != null) {
            setMqttPort(context, connectionParam.mqttPort);
        }
        if (connectionParam.password != null) {
            setPassword(context, connectionParam.password);
        }
        if (connectionParam.privateKey != null) {
            setPrivateKey(context, connectionParam.privateKey);
        }
        // The JSON names publishTopic and subscribeTopic are stored under MQTT_PUBLISH_KEY and
        // MQTT_SUBSCRIBE_KEY through setPublishKey and setSubscribeKey.
        if (connectionParam.publishTopic != null) {
            setPublishKey(context, connectionParam.publishTopic);
        }
        if (connectionParam.region != null) {
            setAWSRegion(context, connectionParam.region);
        }
        if (connectionParam.source != null) {
            setSource(context, connectionParam.source);
        }
        if (connectionParam.subscribeTopic != null) {
            setSubscribeKey(context, connectionParam.subscribeTopic);
        }
        if (connectionParam.senderId != null) {
            setCurrentSenderId(context, connectionParam.senderId);
        }
        if (connectionParam.username != null) {
            setUserName(context, connectionParam.username);
        }
        if (connectionParam.keepAliveTime != null) {
            setKeepAliveTime(context, connectionParam.keepAliveTime);
        }
    }

    /**
     * The parameters and the service name are written before the SERVICE_FROM broadcast is sent. A
     * null serviceFrom still saves both but sends no broadcast.
     */
    public static void startChatServiceWithParameters(Context context, String connectionParameters, String clientService,
                                                      String serviceFrom) {
        saveConnectionParameters(context, connectionParameters);
        setClientServiceName(context, clientService);
        startChatService(context, serviceFrom);
    }

    /**
     * The action name and the extra key are both "SERVICE_FROM". setPackage limits delivery to
     * receivers inside this app's package, and a null serviceFrom is only logged.
     */
    public static void startChatService(Context context, String serviceFrom) {
        if (serviceFrom == null) {
            ChatCommonMethods.setLogE(TAG, "serviceFrom  is null");
        } else {
            Intent intent = new Intent("SERVICE_FROM");
            intent.setPackage(context.getPackageName());
            intent.putExtra("SERVICE_FROM", serviceFrom);
            context.sendBroadcast(intent);
        }
    }

    /**
     * Returns as soon as the broadcast is sent. The actual publish is done by whichever receiver
     * handles PUBLISH_EVENT, which reads the message from the extra of the same name.
     */
    public static void publishMessage(Context context, String message) {
        if (message == null) {
            ChatCommonMethods.setLogE(TAG, "message  is null");
        } else {
            Intent intent = new Intent("PUBLISH_EVENT");
            intent.setPackage(context.getPackageName());
            intent.putExtra("PUBLISH_EVENT", message);
            context.sendBroadcast(intent);
        }

    }

    /**
     * Sends a bare DISCONNECT_EVENT with no extras, limited to this app's package.
     * setIsInApplication(false) also calls this.
     */
    public static void disconnectService(Context context) {
        Intent intent = new Intent("DISCONNECT_EVENT");
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * LOGOUT_EVENT is broadcast first. After that, every value in MQTT_DETAILS is removed,
     * including credentials, the sender id and the IS_IN_APPLICATION flag. If that flag was set
     * before the clearing, the client is initialised again.
     */
    public static void logoutChatService(Context context) {
        Intent intent = new Intent("LOGOUT_EVENT");
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
        // The flag must be read before clearing, because clearing removes it and a later read
        // would always give false.
        boolean isInApplication = getIsInApplication(context);
        clearChatPrefsData(context);
        if (isInApplication) {
            // Re-initialises the shared MqttIoT singleton using the now-empty preferences.
            MqttIoT.getInstance().init(context);
        }
    }

    /**
     * A null context is ignored without logging. Setting false also sends DISCONNECT_EVENT, while
     * setting true starts nothing by itself.
     */
    public static void setIsInApplication(Context context, boolean isInApplication) {
        if (context != null) {
            EncryptedPreferences pref = EncryptedPreferences
                    .getEncryptedSharedPreferences(context, "MQTT_DETAILS");
            EncryptedPreferences.EncryptedEditor editor = pref.edit();
            editor.putBoolean("IS_IN_APPLICATION", isInApplication);
            editor.apply();
            if (!isInApplication) disconnectService(context);
        }
    }

    /**
     * This method does not check the context for null. It returns false when the flag is unset or
     * after logout cleared it.
     */
    public static boolean getIsInApplication(Context context) {
        EncryptedPreferences prefs = EncryptedPreferences.
                getEncryptedSharedPreferences(context, "MQTT_DETAILS");
        return prefs.getBoolean("IS_IN_APPLICATION", false);
    }

    /**
     * Sets a process-wide static flag in ChatConstants. The flag is not persisted, so logout's
     * clearing does not reset it.
     */
    public static void setIsDebug(boolean isDebug) {
        ChatConstants.isDebug = isDebug;
    }

    /**
     * Removes every key in MQTT_DETAILS, including credentials, certificates, the sender id and
     * both stored flags.
     */
    public static void clearChatPrefsData(Context context) {
        clearPreferences(context, "MQTT_DETAILS");
    }

    /**
     * Works for any preferences file name and clears all of that file's entries through a single
     * editor.
     */
    public static void clearPreferences(Context context, String prefName) {
        EncryptedPreferences pref = EncryptedPreferences
                .getEncryptedSharedPreferences(context, prefName);
        EncryptedPreferences.EncryptedEditor editor = pref.edit();
        editor.clear();
        editor.apply();
    }
}
