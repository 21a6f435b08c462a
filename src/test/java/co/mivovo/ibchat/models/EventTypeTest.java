/*
 * Checks that an event's error message falls back to the generic string resource unless the error
 * carries a non-empty message.
 */
package co.mivovo.ibchat.models;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import co.mivovo.ibchat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventTypeTest {

    @Test
    public void errorMessageFallsBackToTheStringResource() {
        Context context = RuntimeEnvironment.getApplication();
        String fallback = context.getString(R.string.something_went_wrong_try_again);
        assertEquals("Something went wrong. Please try again.", fallback);

        EventType event = new EventType();
        assertEquals(fallback, event.getErrorMessage(context));
        // A code with a null message, and then an empty message, still give the fallback; only
        // "Room is full" replaces it.
        event.error = new CustomMqttError("500", null);
        assertEquals(fallback, event.getErrorMessage(context));
        event.error.message = "";
        assertEquals(fallback, event.getErrorMessage(context));
        event.error.message = "Room is full";
        assertEquals("Room is full", event.getErrorMessage(context));
    }
}
