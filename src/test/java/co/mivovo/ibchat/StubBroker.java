/*
 * Test helpers that locate the stub broker's files and ports, build the settings JSON the chat
 * client is started with, reset the client's static state between tests, and run a plain Paho
 * client as a second participant. The client publishes on chat/<clientId>/out and receives on
 * chat/<clientId>/in, so a Peer subscribed to the out topic sees its messages and publishing to
 * the in topic reaches it.
 */
package co.mivovo.ibchat;

import co.mivovo.ibchat.utils.MqttIoT;

import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * The stub broker that the build starts (stubs/broker/start.sh), the settings that point the chat
 * client at it, and a second client on it, as another chat user would be.
 */
public class StubBroker {
    /**
     * Certificate and key files are read from here; the broker.dir system property overrides the
     * default.
     */
    public static final String DIR = System.getProperty("broker.dir", "target/broker");
    public static final int PORT = port("MQTT_PORT", 1883);
    public static final int TLS_PORT = port("MQTT_TLS_PORT", 8883);

    /**
     * An unset variable gives the fallback; a set one must be a decimal number, or the class fails
     * to initialize.
     */
    private static int port(String name, int fallback) {
        String value = System.getenv(name);
        return value == null ? fallback : Integer.parseInt(value);
    }

    public static String file(String name) throws IOException {
        return new String(Files.readAllBytes(Paths.get(DIR, name)), StandardCharsets.UTF_8);
    }

    /** The settings JSON that JS hands over; with a Cognito pool id no certificate is given. */
    public static String settings(String clientId, boolean ssl, String cognitoPoolId) throws IOException {
        JsonObject json = new JsonObject();
        json.addProperty("clientEndPoint", "https://localhost/");
        json.addProperty("clientId", clientId);
        json.addProperty("isSSLEnabled", ssl);
        // TLS selects TLS_PORT, so settings("x", true, null) points at 8883 unless MQTT_TLS_PORT
        // is set.
        json.addProperty("mqttPort", ssl ? TLS_PORT : PORT);
        json.addProperty("publishTopic", "chat/" + clientId + "/out");
        json.addProperty("subscribeTopic", "chat/" + clientId + "/in");
        json.addProperty("source", "ANDROID");
        json.addProperty("senderId", "user-" + clientId);
        json.addProperty("username", "alice");
        json.addProperty("password", "secret");
        if (cognitoPoolId != null) {
            json.addProperty("cognitoPoolId", cognitoPoolId);
        } else {
            json.addProperty("certificate", file("client.crt"));
            json.addProperty("privateKey", file("client.key"));
            json.addProperty("caCertificate", file("ca.crt"));
        }
        return json.toString();
    }

    /** Drops the chat client that a test left behind, so the next test starts afresh. */
    public static void stopChat() {
        // Resets the singleton and its status so the next test sees a client that was never
        // started.
        if (MqttIoT.mqttIoT != null) MqttIoT.mqttIoT.disconnectClient();
        MqttIoT.mqttIoT = null;
        MqttIoT.connectionStatus = AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.ConnectionLost;
    }

    public static class Peer implements AutoCloseable {
        public final BlockingQueue<String> received = new LinkedBlockingQueue<>();
        private final MqttClient client;

        public Peer(String... topics) throws MqttException {
            // Plain TCP on PORT, never TLS, with in-memory persistence so nothing is left on disk.
            client = new MqttClient("tcp://localhost:" + PORT, MqttClient.generateClientId(), new MemoryPersistence());
            client.connect();
            for (String topic : topics) {
                // The callback runs on Paho's thread, so payloads go into a blocking queue that
                // the test thread polls with a timeout.
                client.subscribe(topic, (t, message) -> received.add(new String(message.getPayload(), StandardCharsets.UTF_8)));
            }
        }

        public void publish(String topic, String message) throws MqttException {
            // QoS 0 and not retained, so only clients subscribed at that moment get the message.
            client.publish(topic, message.getBytes(StandardCharsets.UTF_8), 0, false);
        }

        @Override
        public void close() throws MqttException {
            client.disconnect();
            client.close();
        }
    }
}
