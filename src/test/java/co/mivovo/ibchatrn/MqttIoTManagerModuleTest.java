/*
 * Drives MqttIoTManagerModule through ReactHost, which calls its React methods by name and turns
 * emitted events, EventBus posts and promise answers into tab-separated lines that each test
 * awaits. Most tests first connect to the stub broker over plain MQTT, then call mark before the
 * next step so await ignores lines from the earlier connection. Covered are settings, publish and
 * receive paths, restart, leaving and resuming, logout, notification clearing, flags and broadcast
 * relays.
 */
package co.mivovo.ibchatrn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import co.mivovo.ibchat.StubBroker;
import co.mivovo.ibchat.utils.ChatCommonMethods;
import co.mivovo.ibchat.utils.ChatConstants;
import co.mivovo.ibchat.utils.MqttMethods;
import co.mivovo.ibchatrn.utils.NotificationUtils;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** MqttIoTManager's jobs, called as JS calls them, with the module loaded as an app loads it. */
@RunWith(RobolectricTestRunner.class)
public class MqttIoTManagerModuleTest {
    private static final String SAMPLE_SERVICE = "co.mivovo.ibchatrn.SampleService";
    private static final String CONNECTED = "\"connectionStatus\":\"CONNECTED\"";
    private static final String CONNECTION_LOST = "\"connectionStatus\":\"CONNECTION_LOST\"";
    private ReactHost host;

    @Before
    public void setUp() {
        // The consumer does nothing; lines are kept only for await and linesSinceMark.
        host = new ReactHost(line -> { });
    }

    @After
    public void tearDown() {
        host.close();
        // setIsDebug changes a static flag, so it is put back for the tests that follow.
        ChatConstants.isDebug = false;
    }

    private void start(String clientId) throws Exception {
        host.call("startChatServiceWithParameters", StubBroker.settings(clientId, false, null), SAMPLE_SERVICE,
                ChatConstants.SERVICE_FROM_USER_ACTION);
        // Connected means an IOT_MESSAGE event carrying the CONNECTED status.
        host.await("event\tIOT_MESSAGE", CONNECTED);
    }

    private void assertStaysDown() throws Exception {
        host.await(CONNECTION_LOST);
        // After the loss, runs the app for 1.5 seconds and requires that no line since the mark
        // has CONNECTING, which also catches RECONNECTING, so no reconnect began; the promise must
        // still report CONNECTION_LOST.
        host.run(1500);
        for (String line : host.linesSinceMark()) assertFalse(line, line.contains("CONNECTING"));
        host.call("getConnectionStatus");
        host.await("resolve\tgetConnectionStatus\tCONNECTION_LOST");
    }

    @Test
    public void settingsAreSavedAndReadBackAndAMissingFieldOrEmptyJsonKeepsTheStoredValue() throws Exception {
        host.call("saveConnectionParameters", "{\"source\":\"ANDROID\",\"senderId\":\"u1\"}");
        // The second save lacks source, so ANDROID stays; the empty string changes nothing, so the
        // sender id stays u2.
        host.call("saveConnectionParameters", "{\"senderId\":\"u2\"}");
        host.call("saveConnectionParameters", "");
        ChatCommonMethods.setFCMToken(host.app, "fcm-1");
        host.call("getSource");
        host.call("getCurrentSenderId");
        host.call("getFCMToken");
        // With nothing started the status reads CONNECTION_LOST.
        host.call("getConnectionStatus");
        host.await("resolve\tgetSource\tANDROID");
        host.await("resolve\tgetCurrentSenderId\tu2");
        host.await("resolve\tgetFCMToken\tfcm-1");
        host.await("resolve\tgetConnectionStatus\tCONNECTION_LOST");
    }

    @Test
    public void startWithParametersConnectsOverPlainMqtt() throws Exception {
        start("module-start");
        host.call("getConnectionStatus");
        host.await("resolve\tgetConnectionStatus\tCONNECTED");
    }

    @Test
    public void publishReachesTheTopicAndReportsBack() throws Exception {
        try (StubBroker.Peer peer = new StubBroker.Peer("chat/module-publish/out")) {
            start("module-publish");
            String message = "{\"event_type\":\"MESSAGE\",\"chat_room_id\":\"r1\",\"content\":\"hi\"}";
            host.call("publish", message);
            // The publish callback event must carry MESSAGE_SUCCESS, and the peer on
            // chat/module-publish/out must get the exact text.
            host.await("EVENT_TYPE_PUBLISH_CALL_BACK", "MESSAGE_SUCCESS");
            assertEquals(message, peer.received.poll(10, TimeUnit.SECONDS));
        }
    }

    @Test
    public void aReceivedMessageReachesJsThroughTheClientServiceOrEventBus() throws Exception {
        try (StubBroker.Peer peer = new StubBroker.Peer()) {
            start("module-receive");
            peer.publish("chat/module-receive/in", "{\"event_type\":\"MESSAGE\",\"content\":\"one\"}");
            host.await("event\tIOT_MESSAGE\t{\"event_type\":\"MESSAGE\",\"content\":\"one\"}");

            // With SampleService set by start, the message reaches JS as an IOT_MESSAGE event; an
            // empty service name makes the next one arrive as an EventBus post.
            host.call("setClientService", "");
            peer.publish("chat/module-receive/in", "{\"event_type\":\"MESSAGE\",\"content\":\"two\"}");
            host.await("eventbus\t{\"event_type\":\"MESSAGE\",\"content\":\"two\"}");
        }
    }

    @Test
    public void restartDisconnectsAndConnectsAgain() throws Exception {
        start("module-restart");
        // Marking before the restart keeps await from matching the first connection's CONNECTED
        // line.
        host.mark();
        host.call("startChatService", ChatConstants.SERVICE_FROM_RESTART_SESSION);
        host.await("\"connectionStatus\":\"DISCONNECTED\"");
        host.await(CONNECTED);
    }

    @Test
    public void leavingTheAppDisconnectsAndResumingMarksItInUse() throws Exception {
        start("module-leave");
        host.mark();
        host.call("onApplicationClosed");
        assertStaysDown();

        // onHostResume sets the in-application flag; the service is then started again by hand,
        // and a mark before each step keeps each await to that step's lines.
        host.context.onHostResume(null);
        assertTrue(MqttMethods.getIsInApplication(host.app));
        host.mark();
        host.call("startChatService", ChatConstants.SERVICE_FROM_USER_ACTION);
        host.await(CONNECTED);
        host.mark();
        // Destroying the host disconnects without reconnecting and clears the in-application flag.
        host.context.onHostDestroy();
        assertStaysDown();
        assertFalse(MqttMethods.getIsInApplication(host.app));
    }

    @Test
    public void logoutDisconnectsAndClearsEverySetting() throws Exception {
        start("module-logout");
        host.mark();
        host.call("logoutChatService");
        assertStaysDown();
        host.call("getSource");
        host.call("getCurrentSenderId");
        // Logout empties the stored settings, so both answers are empty text.
        assertEquals("resolve\tgetCurrentSenderId\t", host.await("resolve\tgetCurrentSenderId"));
        assertEquals("resolve\tgetSource\t", host.await("resolve\tgetSource"));
    }

    @Test
    public void notificationsAreClearedPerChannelAndWhole() throws Exception {
        NotificationUtils.updateChannel(host.app, "r1", false);
        NotificationUtils.updateChannel(host.app, "r2", false);
        // Three updates over two channels; clearing r2, which had two, leaves a count of 1 and
        // keeps r1.
        NotificationUtils.updateChannel(host.app, "r2", false);
        host.call("onClearChannel", "r2");
        assertEquals(1, NotificationUtils.getMessagesCount(host.app));
        assertTrue(NotificationUtils.getChannels(host.app).containsKey("r1"));

        host.call("onClearNotificationsData");
        assertEquals(0, NotificationUtils.getMessagesCount(host.app));

        NotificationManager manager = (NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(7, new Notification());
        // Removes notifications already posted to the system, such as id 7, whereas
        // onClearNotificationsData reset the stored counts.
        host.call("onClearNotifications");
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void flagsAreSet() throws Exception {
        // Arguments go as text; ReactHost parses them only where the method takes a boolean.
        host.call("setIsInChatActivity", "true");
        host.call("setIsInChatListActivity", "true");
        host.call("setIsDebug", "true");
        assertTrue(MqttIoTManagerModule.isInChatActivity);
        assertTrue(MqttIoTManagerModule.isInChatListActivity);
        assertTrue(ChatConstants.isDebug);
        host.call("setIsInChatActivity", "false");
        host.call("setIsInChatListActivity", "false");
        assertFalse(MqttIoTManagerModule.isInChatActivity);
        assertFalse(MqttIoTManagerModule.isInChatListActivity);
    }

    @Test
    public void appBroadcastsAndChannelItemsAreRelayedToJs() throws Exception {
        // Each broadcast carries its value in an extra named like the action and comes out as a JS
        // event of that name.
        host.broadcast("IOT_MESSAGE", "m1");
        host.broadcast("SINGLE_CHAT_ITEM", "c1");
        host.broadcast("FCM_TOKEN", "t1");
        host.await("event\tIOT_MESSAGE\tm1");
        host.await("event\tSINGLE_CHAT_ITEM\tc1");
        host.await("event\tFCM_TOKEN\tt1");

        host.call("setClientService", SAMPLE_SERVICE);
        // As with received messages, a set client service turns the channel item into an
        // IOT_MESSAGE event, and an empty one routes it through EventBus.
        host.call("sendChannelItemFromListOfChannels", "{\"chat_room_id\":\"r9\"}");
        host.await("event\tIOT_MESSAGE\t{\"chat_room_id\":\"r9\"}");
        host.call("setClientService", "");
        host.call("sendChannelItemFromListOfChannels", "{\"chat_room_id\":\"r10\"}");
        host.await("eventbus\t{\"chat_room_id\":\"r10\"}");
    }
}
