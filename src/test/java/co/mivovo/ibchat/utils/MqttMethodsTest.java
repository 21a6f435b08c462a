/*
 * Checks MqttMethods' readers of stored settings: how the client end point is trimmed, how region
 * names map to SDK regions, how the client service class is resolved, and that connection statuses
 * get their names.
 */
package co.mivovo.ibchat.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import co.mivovo.ibchat.models.eventsUtils.ConnectionCallbackEvent;
import co.mivovo.ibchatrn.SampleService;

import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus;
import com.amazonaws.regions.Regions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MqttMethodsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private String endPoint(String stored) {
        MqttMethods.setClientEndPoint(app, stored);
        return MqttMethods.getClientEndPoint(app);
    }

    private Regions region(String stored) {
        MqttMethods.setAWSRegion(app, stored);
        return MqttMethods.getAWSAndroidRegion(app);
    }

    @Test
    public void endPointLosesItsSchemeAndOneTrailingSlash() {
        assertEquals("iot.example.com", endPoint("https://iot.example.com/"));
        assertEquals("iot.example.com", endPoint("http://iot.example.com"));
        // Only one trailing slash goes, so "iot.example.com//" keeps one; a null context reads as
        // empty text.
        assertEquals("iot.example.com/", endPoint("iot.example.com//"));
        assertEquals("", MqttMethods.getClientEndPoint(null));
    }

    @Test
    public void regionNamesMapToRegionsAndTheRestToTheDefault() {
        assertEquals(Regions.EU_WEST_1, region("EUWest1"));
        assertEquals(Regions.AP_SOUTH_1, region("APSouth1"));
        // Names follow the stored style such as "EUWest1", and "USGovWest1" maps to GovCloud; the
        // SDK spelling "us-east-1" and empty text are not recognized and give the default region,
        // while a null context gives AP_SOUTHEAST_1.
        assertEquals(Regions.GovCloud, region("USGovWest1"));
        assertEquals(Regions.DEFAULT_REGION, region("us-east-1"));
        assertEquals(Regions.DEFAULT_REGION, region(""));
        assertEquals(Regions.AP_SOUTHEAST_1, MqttMethods.getAWSAndroidRegion(null));
    }

    @Test
    public void clientServiceClassIsFoundByNameOrNull() {
        assertNull(MqttMethods.getClientServiceClass(app));
        MqttMethods.setClientServiceName(app, "co.mivovo.ibchatrn.NoSuchService");
        assertNull(MqttMethods.getClientServiceClass(app));
        MqttMethods.setClientServiceName(app, SampleService.class.getName());
        // Setting null after a valid name leaves the valid one in place, so the class is still
        // found.
        MqttMethods.setClientServiceName(app, null);
        assertEquals(SampleService.class, MqttMethods.getClientServiceClass(app));
    }

    @Test
    public void connectionStatusesHaveTheirNames() {
        String[] names = {"CONNECTING", "CONNECTED", "RECONNECTING", "CONNECTION_LOST", "DISCONNECTED"};
        for (int i = 0; i < names.length; i++) {
            // Relies on the SDK status enum's declaration order matching the names array.
            AWSIotMqttClientStatus status = AWSIotMqttClientStatus.values()[i];
            assertEquals(names[i], new ConnectionCallbackEvent(status).connectionStatus);
            assertEquals(names[i], ConnectionCallbackEvent.getConnectionStatus(status));
        }
    }
}
