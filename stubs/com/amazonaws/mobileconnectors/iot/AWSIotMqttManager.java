/*
 * Stand-in for the AWS IoT SDK's MQTT manager, in the form this project's code calls it (a
 * modified copy of that SDK, which can't be had here). The MQTT work goes to Eclipse Paho:
 * SSL off, tcp://endpoint:port with the username and password when given; SSL on,
 * ssl://endpoint:port presenting the keystore's certificate and trusting the given CA (PEM), or
 * the default trust when it is empty; the Cognito connect passes the provider's credentials as
 * username and password. Status: Connecting, then Connected, or ConnectionLost when the connect
 * fails; a dropped connection reports Reconnecting for each automatic attempt, then Connected or
 * ConnectionLost; disconnect() ends with ConnectionLost.
 */
package com.amazonaws.mobileconnectors.iot;

import android.content.Context;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.Certificate;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Each connect, the Cognito one included, runs over Paho with either a username and password or a
 * client certificate, unlike the SDK, whose Cognito connect uses MQTT over WebSocket signed with
 * SigV4 from the provider's credentials.
 */
public class AWSIotMqttManager {

    private final String clientId;
    private final String endpoint;
    private final int port;
    /**
     * This stays 0 unless setMaxAutoReconnectAttepts is called, so a dropped connection here goes
     * straight to ConnectionLost with no Reconnecting, unlike the SDK, which retries by default.
     */
    private int maxAutoReconnectAttempts;
    private int keepAlive = 300;
    private AWSIotMqttLastWillAndTestament lastWill;
    private MqttAsyncClient client;
    private MqttConnectOptions options;
    private AWSIotMqttClientStatusCallback statusCallback;

    public AWSIotMqttManager(Context context, String clientId, String endpoint, int port) {
        this.clientId = clientId;
        this.endpoint = endpoint;
        this.port = port;
    }

    public void setMaxAutoReconnectAttepts(int attempts) {
        maxAutoReconnectAttempts = attempts;
    }

    public void setMqttLastWillAndTestament(AWSIotMqttLastWillAndTestament lastWill) {
        this.lastWill = lastWill;
    }

    public void setKeepAlive(int seconds) {
        keepAlive = seconds;
    }

    public void connect(boolean sslEnabled, KeyStore keyStore, String caCertificate, String username,
                        String password, AWSIotMqttClientStatusCallback callback) {
        MqttConnectOptions connectOptions = new MqttConnectOptions();
        if (username != null && !username.isEmpty()) connectOptions.setUserName(username);
        if (password != null && !password.isEmpty()) connectOptions.setPassword(password.toCharArray());
        if (sslEnabled) {
            try {
                connectOptions.setSocketFactory(sslContext(keyStore, caCertificate).getSocketFactory());
            } catch (Exception e) {
                throw new IllegalStateException("Cannot set up TLS", e);
            }
        }
        connect((sslEnabled ? "ssl://" : "tcp://") + endpoint + ":" + port, connectOptions, callback);
    }

    public void connect(CognitoCachingCredentialsProvider credentialsProvider, AWSIotMqttClientStatusCallback callback) {
        AWSCredentials credentials = credentialsProvider.getCredentials();
        MqttConnectOptions connectOptions = new MqttConnectOptions();
        connectOptions.setUserName(credentials.getAWSAccessKeyId());
        connectOptions.setPassword(credentials.getAWSSecretKey().toCharArray());
        connect("tcp://" + endpoint + ":" + port, connectOptions, callback);
    }

    // A connect while this manager's connection is up or still being made opens no second one.
    private synchronized void connect(String uri, MqttConnectOptions connectOptions, AWSIotMqttClientStatusCallback callback) {
        if (client != null && client.isConnected()) return;
        statusCallback = callback;
        options = connectOptions;
        options.setKeepAliveInterval(keepAlive);
        options.setAutomaticReconnect(false);
        if (lastWill != null) {
            options.setWill(lastWill.topic, lastWill.message.getBytes(StandardCharsets.UTF_8), lastWill.qos.asInt(), false);
        }
        callback.onStatusChanged(AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connecting, null);
        try {
            client = new MqttAsyncClient(uri, clientId, new MemoryPersistence());
            client.setCallback(new MqttCallback() {
                public void connectionLost(Throwable cause) {
                    reconnect(cause);
                }

                public void messageArrived(String topic, MqttMessage message) {
                }

                public void deliveryComplete(IMqttDeliveryToken token) {
                }
            });
            // This blocks the calling thread until the connect succeeds or fails, so both status
            // reports arrive before connect returns; the SDK's connect returns at once and reports
            // later.
            client.connect(options).waitForCompletion();
            callback.onStatusChanged(AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connected, null);
        } catch (MqttException e) {
            callback.onStatusChanged(AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.ConnectionLost, e);
        }
    }

    private void reconnect(final Throwable cause) {
        new Thread(new Runnable() {
            public void run() {
                Throwable last = cause;
                for (int attempt = 0; attempt < maxAutoReconnectAttempts; attempt++) {
                    statusCallback.onStatusChanged(AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Reconnecting, last);
                    try {
                        // The wait grows by one second per attempt (1 s before the first retry, 2
                        // s before the second and so on), unlike the SDK, which doubles its wait
                        // between a minimum and a maximum retry time.
                        Thread.sleep(1000L * (attempt + 1));
                        client.connect(options).waitForCompletion();
                        statusCallback.onStatusChanged(AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connected, null);
                        return;
                    } catch (Exception e) {
                        last = e;
                    }
                }
                statusCallback.onStatusChanged(AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.ConnectionLost, last);
            }
        }).start();
    }

    private static SSLContext sslContext(KeyStore keyStore, String caCertificate) throws Exception {
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, AWSIotKeystoreHelper.IN_MEMORY_PASSWORD);
        TrustManagerFactory trustManagers = null;
        if (caCertificate != null && !caCertificate.isEmpty()) {
            KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
            trusted.load(null, null);
            int index = 0;
            for (Certificate certificate : AWSIotKeystoreHelper.certificates(caCertificate)) {
                trusted.setCertificateEntry("ca" + index++, certificate);
            }
            trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagers.init(trusted);
        }
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), trustManagers == null ? null : trustManagers.getTrustManagers(), null);
        return context;
    }

    public void subscribeToTopic(String topic, AWSIotMqttQos qos, final AWSIotMqttNewMessageCallback callback) {
        try {
            client.subscribe(topic, qos.asInt(), null, null, (receivedTopic, message) ->
                    callback.onMessageArrived(receivedTopic, message.getPayload()));
        } catch (MqttException e) {
            throw new IllegalStateException("Cannot subscribe to " + topic, e);
        }
    }

    public void publishString(String message, String topic, AWSIotMqttQos qos,
                              final AWSIotMqttMessageDeliveryCallback callback, final Object userData) {
        try {
            client.publish(topic, message.getBytes(StandardCharsets.UTF_8), qos.asInt(), false, null,
                    new IMqttActionListener() {
                        public void onSuccess(IMqttToken token) {
                            callback.statusChanged(AWSIotMqttMessageDeliveryCallback.MessageDeliveryStatus.Success, userData);
                        }

                        public void onFailure(IMqttToken token, Throwable e) {
                            callback.statusChanged(AWSIotMqttMessageDeliveryCallback.MessageDeliveryStatus.Fail, userData);
                        }
                    });
        } catch (MqttException e) {
            callback.statusChanged(AWSIotMqttMessageDeliveryCallback.MessageDeliveryStatus.Fail, userData);
        }
    }

    public synchronized void disconnect() {
        try {
            if (client != null && client.isConnected()) client.disconnect().waitForCompletion();
        } catch (MqttException e) {
            // The connection ends either way.
        }
        if (statusCallback != null) {
            statusCallback.onStatusChanged(AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.ConnectionLost, null);
        }
    }
}
