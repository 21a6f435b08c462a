/*
 * Checks NotificationUtils' per-room unread counters and its two saved channel slots, recent and
 * current, all kept against the Robolectric application. Each step is read back through the same
 * getters, so the tests check round trips rather than how the values are stored.
 */
package co.mivovo.ibchatrn.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import co.mivovo.ibchatrn.models.ChannelItem;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationUtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Only the room id is set, because that is all the assertions read back.
     */
    private ChannelItem channel(String id) {
        ChannelItem item = new ChannelItem();
        item.chat_room_id = id;
        return item;
    }

    @Test
    public void roomsAreCountedUpAndDropped() {
        // With true, the room's entry is cleared. Clearing a room that has no count leaves the map
        // empty rather than adding an entry at zero.
        NotificationUtils.updateChannel(app, "r1", true);
        assertEquals(0, NotificationUtils.getChannels(app).size());
        // With false, the count goes up by one. Two calls for r1 and one for r2 give {r1=2, r2=1},
        // and getMessagesCount sums them to 3.
        NotificationUtils.updateChannel(app, "r1", false);
        NotificationUtils.updateChannel(app, "r1", false);
        NotificationUtils.updateChannel(app, "r2", false);
        HashMap<String, Integer> expected = new HashMap<>();
        expected.put("r1", 2);
        expected.put("r2", 1);
        assertEquals(expected, NotificationUtils.getChannels(app));
        assertEquals(3, NotificationUtils.getMessagesCount(app));

        // Clearing the unknown r9 changes nothing. Clearing r1 removes its whole entry, leaving
        // {r2=1} and a total of 1.
        NotificationUtils.updateChannel(app, "r9", true);
        NotificationUtils.updateChannel(app, "r1", true);
        expected.remove("r1");
        assertEquals(expected, NotificationUtils.getChannels(app));
        assertEquals(1, NotificationUtils.getMessagesCount(app));
    }

    @Test
    public void recentAndCurrentChannelsAreKeptApartAndRemovedWithNull() {
        assertNull(NotificationUtils.getRecentChannel(app));
        NotificationUtils.setRecentChannel(app, channel("recent"));
        NotificationUtils.setCurrentChannel(app, channel("current"));
        assertEquals("recent", NotificationUtils.getRecentChannel(app).getChatRoomId());
        assertEquals("current", NotificationUtils.getCurrentChannel(app).getChatRoomId());

        // The two slots are independent: passing null empties current and leaves recent in place.
        NotificationUtils.setCurrentChannel(app, null);
        assertNull(NotificationUtils.getCurrentChannel(app));
        assertEquals("recent", NotificationUtils.getRecentChannel(app).getChatRoomId());
        NotificationUtils.setRecentChannel(app, null);
        assertNull(NotificationUtils.getRecentChannel(app));

        NotificationUtils.setRecentChannel(app, channel("recent"));
        // clearNotificationDetails is expected to empty at least the recent slot.
        NotificationUtils.clearNotificationDetails(app);
        assertNull(NotificationUtils.getRecentChannel(app));
    }
}
