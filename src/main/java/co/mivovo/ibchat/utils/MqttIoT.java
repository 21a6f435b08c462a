/*
 * Keeps one MQTT connection to an AWS IoT endpoint for the chat app, authenticating either with
 * Cognito credentials or with a client certificate kept in a file-based keystore. init stores the
 * application context and calls startConnection, which connects and registers broadcast receivers
 * that later drive reconnects, restarts, publishes, disconnects and logout. Every SDK status
 * change flows into notifyConnectionStatus, which updates the shared static connectionStatus,
 * replays queued publishes, subscribes and forwards the status. Incoming messages, delivery
 * results and status changes all leave through handleNewEvent, either as an Intent to a configured
 * service or as an EventBus post. The isConnectionInitiated, isRestartInitiated and
 * isLogoutInitiated flags coordinate the connect thread, SDK callbacks and receivers.
 */
package co.mivovo.ibchat.utils;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import co.mivovo.ibchat.models.EventType;
import co.mivovo.ibchat.models.eventsUtils.ConnectionCallbackEvent;
import co.mivovo.ibchat.models.eventsUtils.LastWillAndTestament;
import co.mivovo.ibchat.models.eventsUtils.PublishCallbackEvent;
import co.mivovo.ibchat.models.eventsUtils.SubscribeEvent;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.iot.AWSIotKeystoreHelper;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttLastWillAndTestament;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttMessageDeliveryCallback;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttNewMessageCallback;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.security.KeyStore;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MqttIoT {

    static final String TAG = "MqttIoT";
    /**
     * Singleton slot; deInit sets it back to null, so the next getInstance builds a fresh instance
     * with no receivers, manager or queue.
     */
    public static MqttIoT mqttIoT = null;
    private Context context;
    private NetworkConnectionIntentReceiver networkConnectionMonitor;
    private ReconnectIntentReceiver reconnectIntentReceiver;
    private StartServiceIntentReceiver startServiceIntentReceiver;
    private PublishMessageIntentReceiver publishMessageIntentReceiver;
    private DisconnectIntentReceiver disconnectIntentReceiver;
    private LogoutIntentReceiver logoutIntentReceiver;
    /**
     * JSON payloads that could not be published, replayed in insertion order on the next Connected
     * callback.
     */
    ArrayList<String> unPublishedMessages = new ArrayList<>();
    /**
     * Set when restartConnection tears down a live link; connectToServer refuses to start while it
     * is set, so only the resulting status callback reconnects.
     */
    boolean isRestartInitiated = false;
    /**
     * Keeps connect from starting a second connect thread; cleared by any status callback or by a
     * connect exception.
     */
    boolean isConnectionInitiated = false;
    /**
     * Set only by the logout receiver so the ConnectionLost caused by its disconnect does not
     * trigger an automatic reconnect.
     */
    boolean isLogoutInitiated = false;

    AWSIotMqttManager mqttManager = null;
    /**
     * Static, so it outlives deInit and is shared with any later instance; starting at
     * ConnectionLost lets the first connectToServer proceed.
     */
    public static AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus connectionStatus = AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.ConnectionLost;

    // Certificate and key aliases in the KeyStore
    public String certificateId;
    public String keystorePath;
    public String keystoreName;
    public String keystorePassword;
    /**
     * Filled only on the certificate path and handed to the non-Cognito connect call.
     */
    KeyStore clientKeyStore = null;

    /**
     * Cognito path only: the credentials fetched on a background thread before the first connect.
     */
    AWSCredentials awsCredentials = null;
    CognitoCachingCredentialsProvider credentialsProvider = null;

    /**
     * QoS 0 is used for publishing, subscribing and the Last Will message alike.
     */
    public AWSIotMqttQos qos = AWSIotMqttQos.QOS0;

    /**
     * Lazily creates the singleton under the class lock; it does not call init, so a new instance
     * has no context until init runs.
     */
    public static synchronized MqttIoT getInstance() {
        if (mqttIoT == null) {
            ChatCommonMethods.setLogD(TAG, "MqttIOT is null");
            mqttIoT = new MqttIoT();
        } else {
            ChatCommonMethods.setLogD(TAG, "MqttIOT is not null");
        }
        return mqttIoT;
    }


    /**
     * A null context is ignored; keeping the application context stops the long-lived singleton
     * from holding an Activity.
     */
    public void init(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext();
            startConnection();
        }
    }

    //Restarts the connection, disconnecting first if a connection is active or in progress
    private void restartConnection() {
        ChatCommonMethods.setLogD(TAG, "Reconnect service");
        // An active or pending link is disconnected first; the ConnectionLost callback that
        // follows is then reported as Disconnected and reconnects in notifyConnectionStatus.
        if (connectionStatus == AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connecting ||
                connectionStatus == AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connected ||
                connectionStatus == AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Reconnecting) {
            connectionStatus = AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.ConnectionLost;
            isRestartInitiated = true;
            disconnectClient();
        } else {
           // Nothing is active, so connecting directly is enough.
           connectToServer();
        }
    }

    /***
     * Connecting to the mqtt server and registering broadcast receiver to handle any neccesity events like
     * restart,disconnect,startservice,publishmessage and logout.!!
     */
    public void startConnection() {
        ChatCommonMethods.setLogD(TAG, "Start service");
        connectToServer();
        registerBroadcastReceivers();
    }


    /*
    Connecting to server unless a connection is already active, in progress or being restarted
     */

    private void connectToServer() {
        // Returns without action while a link is active, pending or being restarted, so repeated
        // triggers such as network broadcasts are harmless.
        if (connectionStatus == AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connecting ||
                connectionStatus == AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connected ||
                connectionStatus == AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Reconnecting ||
                isRestartInitiated) {
            ChatCommonMethods.setLogD("Connection already in progress with status", connectionStatus.toString());
        } else if (mqttManager == null) {
            // A null manager means a first connection or one dropped by notifyConnectionStatus, so
            // configuration is re-read and a new manager built.
            initializeValuesAndConnect();
        } else {
           connect();
        }
    }

    private void initializeValuesAndConnect() {
        try {
            connectionStatus = AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.ConnectionLost;

            // With neither credential configured nothing is built and mqttManager stays null, so
            // every later connectToServer retries this method.
            if (MqttMethods.getCognitoIdentityPoolId(context).equals("") && MqttMethods.getCertificate(context).equals("")) {
                ChatCommonMethods.setLogD(TAG, "Both cognito pool id and certificate are empty");
            } else {
                initializeMqttManager();
                // When both a pool id and a certificate are configured, Cognito wins.
                if (!MqttMethods.getCognitoIdentityPoolId(context).equals("")) {
                    credentialsProvider = new CognitoCachingCredentialsProvider(context, MqttMethods.getCognitoIdentityPoolId(context), MqttMethods.getAWSAndroidRegion(context));

                    // getCredentials may do network I/O, so it runs on its own thread; when
                    // offline it neither fetches nor connects, and a later connectToServer finds
                    // the manager set and goes straight to connect.
                    Thread getCognitoCredentialsThread = new Thread(new Runnable() {
                        public void run() {
                            try {
                                if (isOnline()) {
                                    awsCredentials = credentialsProvider.getCredentials();
                                    connect();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                    getCognitoCredentialsThread.start();

                } else if (!MqttMethods.getCertificate(context).equals("")) {
                    // The keystore password is the device's ANDROID_ID secure setting, read fresh
                    // on each initialization.
                    keystorePassword = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                    keystoreName = "k3yst0reN@m3";
                    keystorePath = context.getFilesDir().getPath();
                    // Alias under which the certificate and private key are saved and looked up in
                    // the keystore.
                    certificateId = "default";

                    // To load cert/key from keystore on filesystem
                    if (AWSIotKeystoreHelper.isKeystorePresent(keystorePath, keystoreName)) {
                        // An existing keystore file is reused only if it holds this alias;
                        // otherwise clientKeyStore stays null and the block below writes the
                        // configured certificate and key, then loads them back.
                        if (AWSIotKeystoreHelper.keystoreContainsAlias(certificateId, keystorePath, keystoreName, keystorePassword)) {
                            ChatCommonMethods.setLogD(TAG, "Certificate " + certificateId + " found in keystore - using for MQTT.");
                            // load keystore from file into memory to pass on connection
                            clientKeyStore = AWSIotKeystoreHelper.getIotKeystore(certificateId, keystorePath, keystoreName, keystorePassword);
                        } else {
                            ChatCommonMethods.setLogD(TAG, "Key/cert " + certificateId + " not found in keystore.");
                        }
                    } else {
                        ChatCommonMethods.setLogD(TAG, "Keystore " + keystorePath + "/" + keystoreName + " not found.");
                    }
                    // clientKeyStore is an instance field, so on a later initialization of the
                    // same instance a keystore loaded earlier is reused without touching the
                    // files.
                    if (clientKeyStore == null) {
                        ChatCommonMethods.setLogD(TAG, "Cert/key was not found in keystore - creating new key and certificate.");
                        // Save the configured certificate and private key into the keystore.
                        AWSIotKeystoreHelper.saveCertificateAndPrivateKey(certificateId,
                                MqttMethods.getCertificate(context), MqttMethods.getPrivateKey(context),
                                keystorePath, keystoreName, keystorePassword);

                        // Load private key and certificate into KeyStore.
                        clientKeyStore = AWSIotKeystoreHelper.getIotKeystore(certificateId,
                                keystorePath, keystoreName, keystorePassword);
                    }
                    // Called on the current thread; connect itself moves the SDK connect onto a
                    // new thread.
                    connect();
                }
            }
        } catch (Exception e) {
            // A failure from either credential path lands here; mqttManager may already be set, in
            // which case the next connectToServer calls connect directly.
            e.printStackTrace();
            ChatCommonMethods.setLogE(TAG, "An error occurred retrieving cert/key from keystore. or cognito credentials" + e);
        }
    }

    private void initializeMqttManager() {
        // Client id, endpoint and port all come from MqttMethods configuration read through the
        // context.
        mqttManager = new AWSIotMqttManager(context, MqttMethods.getMqttClientId(context),
                MqttMethods.getClientEndPoint(context), MqttMethods.getMqttPort(context));
        // Caps the SDK's own automatic reconnect attempts at 5.
        mqttManager.setMaxAutoReconnectAttepts(5);

        // The Last Will payload is the JSON form of LastWillAndTestament, sent to the same publish
        // topic used by publishMessage.
        LastWillAndTestament lastWillAndTestament = new LastWillAndTestament(context);
        // Set the Last Will and Testament for MQTT.  On an unexpected disconnection, the message will be published to the topic provided below
        AWSIotMqttLastWillAndTestament lwt = new AWSIotMqttLastWillAndTestament(MqttMethods.getPublishKey(context),
                new Gson().toJson(lastWillAndTestament), qos);
        mqttManager.setMqttLastWillAndTestament(lwt);
        mqttManager.setKeepAlive(MqttMethods.getKeepAliveTime(context));
    }


    /**
     * Runs on the SDK's callback thread for every status change of either connect variant.
     */
    private void notifyConnectionStatus(AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus status) {
        // Any status ends the pending connect, so a later connect call can start a new thread.
        isConnectionInitiated = false;
        Log.d("TAG",isLogoutInitiated+":"+isRestartInitiated);
        // Worked case: restart on a live link sets isRestartInitiated, the SDK reports
        // ConnectionLost, and while online the status becomes Disconnected, the manager is dropped
        // and connectToServer rebuilds it; when offline nothing reconnects here and the network
        // receiver retries later.
        if (status == AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.ConnectionLost) {
            if (isOnline()) {
                // a connection lost caused by a restart is reported as a disconnect
                if (isRestartInitiated) {
                    status = AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Disconnected;
                    isRestartInitiated = false;
                }
                if (!isLogoutInitiated) {
                    // Dropping the manager makes connectToServer go through
                    // initializeValuesAndConnect and re-read configuration, provided the status it
                    // sees no longer counts as active.
                    mqttManager = null;
                    connectToServer();
                }
            }
        }

        // Both flags are cleared on every callback so each affects one status change only.
        isLogoutInitiated = false;
        isRestartInitiated = false;
        connectionStatus = status;

        if (connectionStatus == AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connected) {
            if (unPublishedMessages.size() > 0) {
                // The queue is copied and cleared before replay because publishMessage can add the
                // same payload back on failure, which would otherwise change the list being
                // iterated.
                ArrayList<String> messages = new ArrayList<>();
                messages.addAll(unPublishedMessages);
                unPublishedMessages.clear();
                for (String publishEvent : messages) {
                    publishMessage(publishEvent);
                }
            }
            // Runs on every Connected, so the subscription is renewed after each reconnect.
            subscribeToTopic();
        }
        // Listeners get the possibly rewritten status, so a restart shows up as Disconnected
        // rather than ConnectionLost.
        handleNewEvent(new Gson().toJson(new ConnectionCallbackEvent(status)));

    }

    //Subscribe to the configured topic and forward incoming messages
    private void subscribeToTopic() {

        try {
            // Any exception, including from the SDK subscribe call, is only logged; the next
            // Connected callback subscribes again.
            if (mqttManager == null) {
                connectToServer();
            }
            mqttManager.subscribeToTopic(MqttMethods.getSubscribeKey(context), qos, new AWSIotMqttNewMessageCallback() {
                @Override
                public void onMessageArrived(final String topic, final byte[] data) {
                    try {
                        // Payload bytes are decoded as UTF-8 and forwarded unchanged.
                        String message = new String(data, "UTF-8");
                        handleNewEvent(message);

                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "Subscription error.", e);
        }
    }


    /*
    Handling message receiving from server and send it to App where it is listening
     */
    private void handleNewEvent(String message) {
        ChatCommonMethods.setLogD(TAG, "handleNewEvent " + message + (context == null));
        // When a client service class is configured, each event starts that service with the JSON
        // in the IOT_MESSAGE extra; otherwise it is posted on the default EventBus. Incoming
        // messages, delivery results and connection statuses all share this route.
        if (MqttMethods.getClientServiceClass(context) != null) {
            Intent intent = new Intent(context, MqttMethods.getClientServiceClass(context));
            intent.putExtra("IOT_MESSAGE", message);
            context.startService(intent);
        } else {
            //sending newly subscribed message to subscribed class through event bus
            EventBus.getDefault().post(new SubscribeEvent(message));
        }
    }

    /*
   Publish a message to MQTT server when connected, otherwise queue it and connect.
    */
    public void publishMessage(final String publishEvent) {
        ChatCommonMethods.setLogD(TAG, "publish message " + publishEvent);
        try {
            // Publishes only while Connected; in any other state the payload is parsed to decide
            // whether it is worth queuing.
            if (mqttManager != null && connectionStatus == AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connected) {
                ChatCommonMethods.setLogD("Publishing messages");
                // publishEvent is also passed as userData, so the delivery callback reports the
                // payload itself through userData.toString().
                mqttManager.publishString(publishEvent, MqttMethods.getPublishKey(context), qos,
                        new AWSIotMqttMessageDeliveryCallback() {
                            @Override
                            public void statusChanged(MessageDeliveryStatus status, Object userData) {
                                // A delivery status other than Fail or Success leaves
                                // messageStatus as an empty string.
                                String messageStatus = "";
                                if (status == MessageDeliveryStatus.Fail)
                                    messageStatus = ChatConstants.MESSAGE_FAILED;
                                else if (status == MessageDeliveryStatus.Success)
                                    messageStatus = ChatConstants.MESSAGE_SUCCESS;

                                //Sending message delivery callback to app where it is listening
                                handleNewEvent(new Gson().toJson(new PublishCallbackEvent(messageStatus, userData.toString())));

                            }
                        }, publishEvent);
            } else {
                // The payload must be JSON with an event type; ALIVE_MESSAGE payloads are dropped
                // while offline, others are queued for replay on Connected.
                EventType eventType = new Gson().fromJson(publishEvent, EventType.class);
                if (!eventType.getEventType().equals("ALIVE_MESSAGE")) {
                    unPublishedMessages.add(publishEvent);
                }
                connectToServer();
            }

        } catch (Exception e) {
            // Whether parsing or the SDK call failed, the payload is queued regardless of its type
            // and a reconnect is requested.
            unPublishedMessages.add(publishEvent);
            connectToServer();
            Log.e(TAG, "Publish error.", e);
            handleException(e);
        }
    }

    /*
    Connecting to the Mqtt server to receive and send message to and from server to app
     */
    public void connect() {
        // Skips the call while a connect thread has been started and no status callback has
        // arrived yet.
        if (!isConnectionInitiated) {
            isConnectionInitiated = true;

            Thread connectThread = new Thread(new Runnable() {
                public void run() {
                    try {
                        // Same choice as during initialization: Cognito when a pool id is
                        // configured, otherwise the keystore with the configured SSL flag, CA
                        // certificate, user name and password.
                        if (!MqttMethods.getCognitoIdentityPoolId(context).equals("")) {
                            mqttManager.connect(credentialsProvider, new AWSIotMqttClientStatusCallback() {
                                @Override
                                public void onStatusChanged(final AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus status,
                                                            final Throwable throwable) {
                                    notifyConnectionStatus(status);
                                }
                            });
                        } else {
                            mqttManager.connect(MqttMethods.getIsSSLEnabled(context), clientKeyStore, MqttMethods.getCaCertificate(context),
                                    MqttMethods.getUserName(context), MqttMethods.getPassword(context), new AWSIotMqttClientStatusCallback() {
                                        @Override
                                        public void onStatusChanged(final AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus status,
                                                                    final Throwable throwable) {

                                            notifyConnectionStatus(status);
                                        }
                                    });
                        }
                    } catch (Exception e) {
                        // Cleared so that a later connectToServer can retry; no status callback
                        // will arrive for this attempt.
                        isConnectionInitiated = false;
                        ChatCommonMethods.setLogD(TAG, "Connection error." + e);
                        handleException(e);
                    }
                }
            });
            connectThread.start();
        }
    }

    //Disconnect the connection to client
    public void disconnectClient() {
        ChatCommonMethods.setLogD(TAG, "disconnect to server");
        try {
            // A null manager means nothing to disconnect; restartConnection relies on the status
            // callback that follows a real disconnect to reconnect.
            if (mqttManager != null) {
                mqttManager.disconnect();
            }
        } catch (final Exception e) {
            handleException(e);
        }
    }

    /*
   If not network access or connection failure during transfer of message between mqtt to client
     */
    private void handleException(Exception e) {
        // Failures are only printed; recovery comes from the queue and reconnect logic in the
        // callers.
        e.printStackTrace();
    }

    /*
    Monitoring any network access and login, onEvent custom event receiver and handling any fails and retries
     */
    private void registerBroadcastReceivers() {
        // Register, if we are not already registered, for network monitoring.
        if (networkConnectionMonitor == null) {
            // A null field means not registered, so repeated startConnection calls register each
            // receiver only once; the system connectivity broadcast is registered directly.
            networkConnectionMonitor = new NetworkConnectionIntentReceiver();
            context.registerReceiver(networkConnectionMonitor,
                    new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }

        if (reconnectIntentReceiver == null) {
            // The custom actions go through registerAppReceiver so only this app can trigger
            // reconnect, start, publish, disconnect and logout.
            reconnectIntentReceiver = new ReconnectIntentReceiver();
            registerAppReceiver(reconnectIntentReceiver,
                    new IntentFilter("RECONNECT_RECEIVER"));
        }

        if (startServiceIntentReceiver == null) {
            startServiceIntentReceiver = new StartServiceIntentReceiver();
            registerAppReceiver(startServiceIntentReceiver,
                    new IntentFilter("SERVICE_FROM"));
        }

        if (publishMessageIntentReceiver == null) {
            publishMessageIntentReceiver = new PublishMessageIntentReceiver();
            registerAppReceiver(publishMessageIntentReceiver,
                    new IntentFilter("PUBLISH_EVENT"));
        }

        if (disconnectIntentReceiver == null) {
            disconnectIntentReceiver = new DisconnectIntentReceiver();
            registerAppReceiver(disconnectIntentReceiver,
                    new IntentFilter("DISCONNECT_EVENT"));
        }

        if (logoutIntentReceiver == null) {
            logoutIntentReceiver = new LogoutIntentReceiver();
            registerAppReceiver(logoutIntentReceiver,
                    new IntentFilter("LOGOUT_EVENT"));
        }
    }

    // Registers a receiver for broadcasts sent from within this app only; before API 33 senders
    // need the manifest's signature permission.
    private void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            // A null scheduler delivers onReceive on the main thread.
            context.registerReceiver(receiver, filter,
                    context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
    }

    // Unregister all registered receivers to avoid receiver leaks.
    private void unregisterBroadcastReceivers() {
        if (networkConnectionMonitor != null) {
            // Each field is reset to null so a later registerBroadcastReceivers call, for example
            // from a new instance, registers again.
            context.unregisterReceiver(networkConnectionMonitor);
            networkConnectionMonitor = null;
        }

        if (reconnectIntentReceiver != null) {
            context.unregisterReceiver(reconnectIntentReceiver);
            reconnectIntentReceiver = null;
        }

        if (publishMessageIntentReceiver != null) {
            context.unregisterReceiver(publishMessageIntentReceiver);
            publishMessageIntentReceiver = null;
        }

        if (startServiceIntentReceiver != null) {
            context.unregisterReceiver(startServiceIntentReceiver);
            startServiceIntentReceiver = null;
        }

        if (disconnectIntentReceiver != null) {
            context.unregisterReceiver(disconnectIntentReceiver);
            disconnectIntentReceiver = null;
        }

        if (logoutIntentReceiver != null) {
            context.unregisterReceiver(logoutIntentReceiver);
            logoutIntentReceiver = null;
        }
    }

    /*
    Receive any network access change
     */
    private class NetworkConnectionIntentReceiver extends BroadcastReceiver {

        @SuppressLint("Wakelock")
        @Override
        public void onReceive(Context context, Intent intent) {
            ChatCommonMethods.setLogD(TAG, "Internal network status receive.");
            // Every connectivity change while online asks for a connection; connectToServer
            // ignores it when a link is already active or pending.
            if (isOnline()) {
                ChatCommonMethods.setLogD(TAG, "Online,reconnect.");
                connectToServer();
            }
        }
    }

    /*
    Receive any broadcast to reconnect the connection when not available
     */
    private class ReconnectIntentReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Restarting while offline would fail, so the broadcast is ignored then.
            if (isOnline()) {
                ChatCommonMethods.setLogD(TAG, "Restarting on reconnect failed");
                restartConnection();

            }
        }
    }

    /*
    Receive any broadcast message that needs to be published
     */
    private class PublishMessageIntentReceiver extends BroadcastReceiver {
        @SuppressLint("Wakelock")
        @Override
        public void onReceive(Context context, Intent intent) {
            ChatCommonMethods.setLogD(TAG, "publish message receiver");
            // The payload travels in an extra named like the action; intents without it are
            // ignored.
            if (intent.hasExtra("PUBLISH_EVENT"))
                publishMessage(intent.getStringExtra("PUBLISH_EVENT"));
        }
    }

    /*
    Starts or restarts the connection depending on the broadcast source
     */
    private class StartServiceIntentReceiver extends BroadcastReceiver {
        @SuppressLint("Wakelock")
        @Override
        public void onReceive(Context context, Intent intent) {
            ChatCommonMethods.setLogD(TAG, "start service receiver");
            // SERVICE_FROM_USER_ACTION runs startConnection, connecting and registering receivers;
            // SERVICE_FROM_RESTART_SESSION restarts the link; any other value is only logged.
            if (intent.hasExtra("SERVICE_FROM")) {
                String serviceFrom = intent.getStringExtra("SERVICE_FROM");
                if (serviceFrom.equals("SERVICE_FROM_USER_ACTION")) {
                    startConnection();
                } else if (serviceFrom.equals("SERVICE_FROM_RESTART_SESSION")) {
                    restartConnection();
                } else
                    ChatCommonMethods.setLogE(TAG, "Only SERVICE_FROM_USER_ACTION and SERVICE_FROM_RESTART_SESSION are supported");
            }
        }
    }


    /*
    Disconnects the client and releases the instance on a disconnect broadcast
     */
    private class DisconnectIntentReceiver extends BroadcastReceiver {
        @SuppressLint("Wakelock")
        @Override
        public void onReceive(Context context, Intent intent) {
            ChatCommonMethods.setLogD(TAG, "disconnect receiver");
            // Unlike logout, isLogoutInitiated stays false here, so a ConnectionLost callback
            // reaching this instance while online still leads notifyConnectionStatus to try a
            // reconnect.
            deInit();
        }
    }

    /*
    Possible to logout the service when receiving App logout status
     */
    private class LogoutIntentReceiver extends BroadcastReceiver {
        @SuppressLint("Wakelock")
        @Override
        public void onReceive(Context context, Intent intent) {
            ChatCommonMethods.setLogD(TAG, "logout receiver");
            // Set before deInit so the ConnectionLost from the disconnect does not reconnect; that
            // callback then clears it.
            isLogoutInitiated = true;
            deInit();
        }
    }


    /*
   Checking network access and return boolean value-true if found and false when not
    */
    private boolean isOnline() {
        // Returns false when the connectivity service or an active network is missing, or when the
        // network is not both available and connected.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            // if no network is available networkInfo will be null, otherwise check it is available and connected
            if (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Disconnects while the manager is still reachable, then releases the singleton and
     * unregisters receivers; the static connectionStatus is not reset, and SDK callbacks still
     * arrive at this old instance.
     */
    private void deInit() {
        disconnectClient();
        mqttIoT = null;
        unregisterBroadcastReceivers();
    }
}
