/*
 * Checks through MqttMethods that settings in the encrypted store read back as written while the
 * MQTT_DETAILS file holds none of them in plain text, and that clearing chat settings leaves the
 * notification data alone.
 */
package co.mivovo.ibchat.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import co.mivovo.ibchatrn.utils.NotificationUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EncryptedPreferencesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void valuesOfEachTypeReadBackAndNoneIsStoredInPlainText() {
        // Defaults before any write: 300 for keep-alive, false for SSL and an empty password.
        assertEquals(300, MqttMethods.getKeepAliveTime(app));
        assertFalse(MqttMethods.getIsSSLEnabled(app));
        assertEquals("", MqttMethods.getPassword(app));

        MqttMethods.setPassword(app, "s3cret-pass");
        MqttMethods.setKeepAliveTime(app, 4242);
        MqttMethods.setIsSSLEnabled(app, true);
        assertEquals("s3cret-pass", MqttMethods.getPassword(app));
        assertEquals(4242, MqttMethods.getKeepAliveTime(app));
        assertTrue(MqttMethods.getIsSSLEnabled(app));

        SharedPreferences file = app.getSharedPreferences("MQTT_DETAILS", Context.MODE_PRIVATE);
        // The three setters wrote one entry each, so exactly three entries exist, and none of
        // their stored forms contains a plain value.
        assertEquals(3, file.getAll().size());
        for (Object stored : file.getAll().values()) {
            String text = String.valueOf(stored);
            assertFalse(text, text.contains("s3cret") || text.contains("4242") || text.contains("true"));
        }
    }

    @Test
    public void clearingTheChatSettingsLeavesTheNotificationStoreAlone() {
        MqttMethods.setSource(app, "ANDROID");
        NotificationUtils.updateChannel(app, "r1", false);
        MqttMethods.clearChatPrefsData(app);
        assertEquals("", MqttMethods.getSource(app));
        assertTrue(app.getSharedPreferences("MQTT_DETAILS", Context.MODE_PRIVATE).getAll().isEmpty());
        // The one channel update is still counted after the chat store is cleared, so the two live
        // in separate stores.
        assertEquals(1, NotificationUtils.getMessagesCount(app));
    }
}
