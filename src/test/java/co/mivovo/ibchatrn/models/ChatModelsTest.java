/*
 * Checks the chat models' member bookkeeping, admin handling, user-name fallback and JSON merge on
 * ChannelItem, and the JSON that MessageItem and the other event models produce. Robolectric
 * supplies a real Application, and MqttMethods stores the current sender id and connection
 * parameters against it; isAdmin and the event models read those values back. Each test builds its
 * own two-member room through room(). ids() flattens a room's members into a short string, so one
 * assertion can check order, ids and roles together.
 */
package co.mivovo.ibchatrn.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import co.mivovo.ibchat.models.KeepAlive;
import co.mivovo.ibchat.models.eventsUtils.LastWillAndTestament;
import co.mivovo.ibchat.utils.MqttMethods;

import com.google.gson.Gson;

import pribedex.models.common.ChatRoomMember;
import pribedex.models.common.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChatModelsTest {
    /**
     * The Robolectric application, passed wherever the models or MqttMethods need a Context to
     * read or write the stored sender settings.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * ChatRoomMember takes metadata, multimedia, name, status, role and then user id, so the id
     * comes last and the first two are left null.
     */
    private static ChatRoomMember member(String id, String name, String role) {
        return new ChatRoomMember(null, null, name, "ONLINE", role, id);
    }

    private static String ids(ChannelItem item) {
        StringBuilder ids = new StringBuilder();
        // Each member adds its id and the first letter of its role, so Ann as MEMBER gives "aM"
        // and Bob as ADMIN gives "bA"; every role must be a non-empty string.
        for (ChatRoomMember member : item.members) ids.append(member.user_id).append(member.role.charAt(0));
        return ids.toString();
    }

    /**
     * Every test starts from the same room, "aMbM": Ann and Bob, both members.
     */
    private ChannelItem room() {
        ChannelItem item = new ChannelItem();
        item.set_members(new ChatRoomMember[]{member("a", "Ann", "MEMBER"), member("b", "Bob", "MEMBER")});
        return item;
    }

    @Test
    public void membersAreReplacedInPlaceAppendedAndRemoved() {
        ChannelItem item = room();
        ChatRoomMember newB = member("b", "Bobby", "ADMIN");
        // Bob is already in the room and Cy is new, so the test expects Bob's entry to be replaced
        // where it stands (index 1) and Cy to be appended, giving "aMbAcM".
        item.addMembersList(new ChatRoomMember[]{newB, member("c", "Cy", "MEMBER")});
        assertEquals("aMbAcM", ids(item));
        // assertSame requires the passed object itself to be stored, not a copy of its fields.
        assertSame(newB, item.members[1]);

        // Removing an unknown id is expected to change nothing; removing "a" then leaves "bAcM".
        item.removeMember("zz");
        item.removeMember("a");
        assertEquals("bAcM", ids(item));
    }

    @Test
    public void adminsAreMadeAndRecognised() {
        ChannelItem item = room();
        // isAdmin is judged for the stored current sender. Here that is Bob, who is still a
        // MEMBER, so the first check is false.
        MqttMethods.setCurrentSenderId(app, "b");
        assertFalse(item.isAdmin(app));
        item.makeUserAsAdmin("b");
        assertTrue(item.isAdmin(app));
        // A null id is expected to be ignored without an error. In the list, "a" is promoted and
        // the unknown "zz" is skipped, so the result is "aAbA".
        item.makeUserAsAdmin(null);
        item.makeUsersAsAdmin(new String[]{"a", "zz"});
        assertEquals("aAbA", ids(item));
    }

    @Test
    public void userNameFallsBackToTheId() {
        ChannelItem item = room();
        assertEquals("Bob", item.getUserName("b"));
        // An id with no member is expected to come back unchanged as its own name.
        assertEquals("zz", item.getUserName("zz"));
    }

    @Test
    public void createdTimeAndNameTakeOnlyWhatTheJsonHolds() {
        ChannelItem item = room();
        // The second JSON holds only a name and the third call gets an empty string. The expected
        // result keeps the timestamp from the first call and the name from the second, so absent
        // keys and empty input must leave fields alone.
        item.setCreatedTimeStampAndName("{\"created_time_stamp\":\"2026-01-01\",\"name\":\"Old\"}");
        item.setCreatedTimeStampAndName("{\"name\":\"New\"}");
        item.setCreatedTimeStampAndName("");
        assertEquals("2026-01-01", item.created_time_stamp);
        assertEquals("New", item.name);
    }

    @Test
    public void messageIdAndStatusFallBack() {
        // This constructor is the form that the event-model test below expects to build a
        // LEAVE_GROUP event. Its first string is expected to serve as the message id until msg_id
        // is set, and the status is expected to read "SENT" while the stored status is missing or
        // empty.
        MessageItem item = new MessageItem(app, "cli-1", "room-1");
        assertEquals("cli-1", item.getMessageId());
        assertEquals("SENT", item.getMessageStatus());
        item.msg_id = "m-1";
        item.status = "";
        assertEquals("m-1", item.getMessageId());
        assertEquals("SENT", item.getMessageStatus());
        item.status = "READ";
        assertEquals("READ", item.getMessageStatus());
    }

    @Test
    public void eventModelsCarryTheStoredSenderAndSource() {
        // Saves the sender "me" and the source "ANDROID". The models built below are expected to
        // pick these values up from the application.
        MqttMethods.saveConnectionParameters(app, "{\"senderId\":\"me\",\"source\":\"ANDROID\"}");
        Gson gson = new Gson();
        MessageItem outgoing = new MessageItem(app, "r1", "hello", "t1", "cli-1");
        // The JSON is compared as an exact string, so field order matters. Null fields must be
        // absent, which is Gson's default, and multimedia_urls must be a non-null empty array.
        assertEquals("{\"cli_event_id\":\"cli-1\",\"source\":\"ANDROID\",\"cli_log_time_stamp\":\"t1\",\"chat_room_id\":\"r1\","
                + "\"content\":\"hello\",\"event_type\":\"MESSAGE\",\"multimedia_urls\":[],\"sender_id\":\"me\",\"status\":\"SENT\"}",
                gson.toJson(outgoing));
        Message received = new Message("r1", "hi", "READ", "m1", null, "me", "other", "t2", "DELIVERED");
        // For this read receipt, only the room, the event type, the message id and the sender "me"
        // are expected in the JSON. Content, status and timestamps are dropped.
        assertEquals("{\"chat_room_id\":\"r1\",\"event_type\":\"READ\",\"msg_id\":\"m1\",\"sender_id\":\"me\"}",
                gson.toJson(new MessageItem(app, received, true)));
        // The overload chosen sets the event type: (id, room) leaves a group, a String[] of users
        // adds them, and a single user string removes that user.
        assertEquals("LEAVE_GROUP", new MessageItem(app, "e1", "r1").getEventType());
        assertEquals("ADD_USERS_TO_GROUP", new MessageItem(app, "e2", "r1", new String[]{"u"}).getEventType());
        MessageItem removal = new MessageItem(app, "e3", "r1", "u");
        assertEquals("REMOVE_FROM_GROUP", removal.getEventType());
        assertEquals("me", removal.getSender_id());
        assertEquals("{\"chat_room_id\":\"r1\",\"cli_event_id\":\"e4\",\"sender_id\":\"me\",\"source\":\"ANDROID\","
                + "\"event_type\":\"GET_CHAT_ROOM_DETAILS\"}", gson.toJson(new GetChatRoomRequest(app, "r1", "e4")));
        assertEquals("{\"source\":\"ANDROID\",\"event_type\":\"ALIVE_MESSAGE\",\"sender_id\":\"me\"}",
                gson.toJson(new KeepAlive(app, "me")));
        LastWillAndTestament will = new LastWillAndTestament(app);
        assertEquals("LAST_WILL_MESSAGE", will.event_type);
        assertEquals("me", will.sender_id);
        // The rest of the event id varies, so only the prefix built from the sender id is checked;
        // the id itself is the failure message.
        assertTrue(will.cli_event_id, will.cli_event_id.startsWith("cli_event_me_"));
    }
}
