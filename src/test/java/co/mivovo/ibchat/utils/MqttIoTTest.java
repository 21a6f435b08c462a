/*
 * Runs MqttIoT against the stub broker under Robolectric, collecting each message it posts on
 * EventBus and polling them until an expected text appears. Tests start the client as the module
 * does: save settings, init the singleton, then ask MqttMethods to start the service. Covered are
 * TLS with a client certificate, a Cognito pool, and messages queued before any connection.
 */
package co.mivovo.ibchat.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.provider.Settings;

import co.mivovo.ibchat.StubBroker;
import co.mivovo.ibchat.models.KeepAlive;
import co.mivovo.ibchat.models.eventsUtils.SubscribeEvent;

import com.google.gson.Gson;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** MqttIoT against the stub broker, driven by MqttMethods' broadcasts as the module drives it. */
@RunWith(RobolectricTestRunner.class)
public class MqttIoTTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Copy-on-write because events can be added from other threads while await iterates the list.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() {
        // Gives the device a fixed id so EncryptedPreferences derives its key from a set value.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9a8b7c6d5e4f3a2b");
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // Unregisters and drops the client so the next test starts without a live connection.
        StubBroker.stopChat();
    }

    @Subscribe
    public void onSubscribeEvent(SubscribeEvent event) {
        events.add(event.getIotMessage());
    }

    private void start(String settings) {
        MqttMethods.saveConnectionParameters(app, settings);
        MqttIoT.getInstance().init(app);
        MqttMethods.startChatService(app, ChatConstants.SERVICE_FROM_USER_ACTION);
    }

    private void await(String part) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // Idling the main looper lets broadcasts and posted work run; without it Robolectric
            // holds them and no event arrives. Gives up after 15 seconds, listing the events seen.
            shadowOf(Looper.getMainLooper()).idle();
            for (String event : events) if (event.contains(part)) return;
            Thread.sleep(20);
        }
        fail("No event with " + part + " in " + events);
    }

    @Test
    public void connectsOverTlsWithTheClientCertificateAndTheGivenCa() throws Exception {
        start(StubBroker.settings("iot-tls", true, null));
        await("\"connectionStatus\":\"CONNECTED\"");
        assertEquals(StubBroker.file("ca.crt"), MqttMethods.getCaCertificate(app));
    }

    @Test
    public void connectsWithACognitoIdentityPool() throws Exception {
        start(StubBroker.settings("iot-cognito", false, "eu-west-1:pool"));
        await("\"connectionStatus\":\"CONNECTED\"");
    }

    @Test
    public void aMessagePublishedWhileDisconnectedIsSentOnConnectButAKeepAliveIsNot() throws Exception {
        try (StubBroker.Peer peer = new StubBroker.Peer("chat/iot-queue/out")) {
            MqttIoT.getInstance().init(app);
            String message = "{\"event_type\":\"MESSAGE\",\"content\":\"queued\"}";
            // Both are published before any connection: only the chat message should reach the out
            // topic after connecting, and the empty one-second poll shows the keep-alive was not
            // sent after it.
            MqttMethods.publishMessage(app, new Gson().toJson(new KeepAlive(app, "u1")));
            MqttMethods.publishMessage(app, message);
            shadowOf(Looper.getMainLooper()).idle();

            start(StubBroker.settings("iot-queue", false, null));
            await("MESSAGE_SUCCESS");
            assertEquals(message, peer.received.poll(10, TimeUnit.SECONDS));
            assertNull(peer.received.poll(1, TimeUnit.SECONDS));
        }
    }
}
