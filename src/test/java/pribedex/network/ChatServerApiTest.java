/*
 * Drives each spice request through Retrofit against the in-memory server that
 * ChatServerStub.start runs. ChatServerExample.request builds each request by reflection from the
 * JSON, and its reply is cast to the type the test expects. The main test is one ordered scenario:
 * later steps depend on the users, friendships, room id and message made by earlier ones, so steps
 * cannot be moved or split without rebuilding that state. The second test checks how an error
 * status reaches the caller.
 */
package pribedex.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;

import chatserver.ChatServerStub;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pribedex.models.common.BlockedUser;
import pribedex.models.common.ChatRoom;
import pribedex.models.common.Friend;
import pribedex.models.common.Message;
import pribedex.models.common.RoomReadStatusMap;
import pribedex.models.responses.AddUserFriendsApi.AddUserFriendsApiResponse;
import pribedex.models.responses.AddUserToChatRoomApi.AddUserToChatRoomApiResponse;
import pribedex.models.responses.CreateChatRoomApi.CreateChatRoomApiResponse;
import pribedex.models.responses.CreateUserApi.CreateUserApiResponse;
import pribedex.models.responses.GetListOfRoomsV2.GetListOfRoomsV2Response;
import pribedex.models.responses.GetUserDetailsApi.GetUserDetailsApiResponse;
import pribedex.models.responses.UploadUsersApi.UploadUsersApiResponse;
import retrofit.RetrofitError;

/** The 23 spice requests against the chat server stand-in, as the calling app makes them. */
@RunWith(RobolectricTestRunner.class)
public class ChatServerApiTest {
    /**
     * JUnit 4 makes a new instance for each test method, so each test gets its own server on a
     * free port with empty state.
     */
    private final HttpServer server = ChatServerStub.start(0);
    private final IbChatServerCommands service = ChatServerExample.service(server);

    /**
     * The explicit constructor only declares throws Exception. Java requires this because the
     * field initialisers above can throw checked exceptions.
     */
    public ChatServerApiTest() throws Exception {
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Appends "SpiceRequest" to the short name, so "CreateUserApi" loads
     * pribedex.network.spice_requests.CreateUserApiSpiceRequest. Routes whose handler returns null
     * reply with an empty 204, and the test expects null for those.
     */
    private Object call(String request, String json) throws Exception {
        return ChatServerExample.request(service, request + "SpiceRequest", json);
    }

    @Test
    public void everyRequestReachesItsRouteAndItsReplyParses() throws Exception {
        CreateUserApiResponse ann = (CreateUserApiResponse) call("CreateUserApi", "{\"user_id\":\"ann\",\"name\":\"Ann\"}");
        assertEquals("ann", ann.user_id);
        // With use_cli_user_id true, the client ids bob and cy become the user ids. Bob's friend
        // ann exists but zed does not, so zed lands in failed_relations. The id map keeps upload
        // order, which puts cy at index 1.
        UploadUsersApiResponse upload = (UploadUsersApiResponse) call("UploadUsersApi",
                "{\"use_cli_user_id\":true,\"user_details\":[{\"cli_user_id\":\"bob\",\"name\":\"Bob\",\"friends\":[\"ann\",\"zed\"]},"
                        + "{\"cli_user_id\":\"cy\",\"name\":\"Cy\"}]}");
        assertEquals("cy", upload.user_chat_ids_map[1].user_chat_id);
        assertEquals("zed", upload.failed_relations[0].friend_id);
        // ann–cy gets a new USER room, while ann–zed fails because zed is unknown.
        AddUserFriendsApiResponse friends = (AddUserFriendsApiResponse) call("AddUserFriendsApi",
                "[{\"user_id\":\"ann\",\"friend_id\":\"cy\"},{\"user_id\":\"ann\",\"friend_id\":\"zed\"}]");
        assertEquals("cy", friends.successful_relations[0].friend_id);
        assertEquals("zed", friends.failed_relations[0].friend_id);
        assertEquals("ann", ((GetUserDetailsApiResponse) call("GetUserDetailsApi", "{\"user_id\":\"ann\"}")).user_id);
        assertNull(call("UpdateUserDetails", "{\"sender_id\":\"bob\",\"name\":\"Robert\"}"));
        assertNull(call("UpdateUserFcmTokenApi", "{\"device_id\":\"d1\",\"token\":\"t1\"}"));
        // Ann's friends come in the order the friendships were made: bob from the upload, then cy.
        // Names are read when the request arrives, so bob shows the new name "Robert".
        Friend[] annFriends = (Friend[]) call("GetMyFriendsApi", "{\"user_id\":\"ann\",\"offset\":0,\"length\":10}");
        assertEquals("Robert", annFriends[0].name);
        assertEquals(2, annFriends.length);
        assertEquals(0, ((BlockedUser[]) call("GetMyBlockedFriendsApi", "{\"user_id\":\"ann\"}")).length);

        // The room id is generated by the server, so it is read from the reply rather than
        // assumed.
        CreateChatRoomApiResponse team = (CreateChatRoomApiResponse) call("CreateChatRoomApi",
                "{\"name\":\"Team\",\"room_type\":\"GROUP\",\"user_roles\":[{\"user_id\":\"ann\",\"role\":\"ADMIN\"}]}");
        String room = team.chat_room_id;
        // zed is not a user, so only bob joins and zed comes back as the one failed id.
        AddUserToChatRoomApiResponse added = (AddUserToChatRoomApiResponse) call("AddUserToChatRoomApi",
                "{\"chat_room_id\":\"" + room + "\",\"users\":[{\"user_id\":\"bob\",\"role\":\"MEMBER\"},{\"user_id\":\"zed\"}]}");
        assertArrayEquals(new String[]{"zed"}, added.failed_user_ids);
        // Filtering by GROUP leaves out bob's USER room with ann, so Team is his only room.
        ChatRoom[] bobGroups = (ChatRoom[]) call("GetListOfRoomsApi", "{\"user_id\":\"bob\",\"room_type\":\"GROUP\"}");
        assertEquals(room, bobGroups[0].chat_room_id);
        // With no type filter, bob has the USER room with ann (created first) and Team. Offset 1
        // with limit 1 returns Team alone, and total still counts both.
        GetListOfRoomsV2Response bobRooms = (GetListOfRoomsV2Response) call("GetListOfRoomsV2",
                "{\"user_id\":\"bob\",\"offset\":1,\"limit\":1}");
        assertEquals(2, (int) bobRooms.total);
        assertEquals(room, bobRooms.rooms[0].chat_room_id);

        assertNull(call("SendMessagesToRoomsApi", "[{\"chat_room_ids\":[\"" + room + "\"],\"content\":\"hi\",\"sender_id\":\"ann\"}]"));
        Message[] messages = (Message[]) call("GetRoomMessagesApi", "{\"chat_room_id\":\"" + room + "\",\"length\":5}");
        assertEquals("hi", messages[0].content);
        ChatRoom[] rooms = (ChatRoom[]) call("GetChatRoomsApi", "{\"chat_room_ids\":[\"" + room + "\"]}");
        assertEquals("hi", rooms[0].last_msg.content);
        // Rooms are listed in creation order, so Team comes last. Its unread count is 1 because
        // ann's message is not READ yet.
        RoomReadStatusMap[] statuses = (RoomReadStatusMap[]) call("GetRoomsWithReadStatusesApi", "{}");
        assertEquals(room, statuses[statuses.length - 1].chat_room_id);
        assertEquals(1, (int) statuses[statuses.length - 1].unread_msgs_count);
        assertEquals(1, ((Message[]) call("GetUserPendingMessagesApi", "[{\"chat_room_ids\":[\"" + room + "\"]}]")).length);
        // Bob is not the sender, so marking the room read sets ann's message to READ and the next
        // pending query finds none.
        assertNull(call("MarkListOfRoomsRead", "{\"room_ids\":[\"" + room + "\"],\"user_id\":\"bob\"}"));
        assertEquals(0, ((Message[]) call("GetUserPendingMessagesApi", "[{\"chat_room_ids\":[\"" + room + "\"]}]")).length);

        assertNull(call("UpdateRoomDetails", "{\"chat_room_id\":\"" + room + "\",\"name\":\"Crew\"}"));
        assertNull(call("UpdateMemberRoles", "{\"chat_room_id\":\"" + room + "\",\"user_roles\":[{\"user_id\":\"bob\",\"role\":\"ADMIN\"}]}"));
        ChatRoom crew = ((ChatRoom[]) call("GetChatRoomsApi", "{\"chat_room_ids\":[\"" + room + "\"]}"))[0];
        assertEquals("Crew", crew.name);
        // members[1] is bob because ann was added first when the room was created.
        assertEquals("ADMIN", crew.members[1].role);
        assertNull(call("RemoveUsersFromChatRoomApi", "{\"chat_room_id\":\"" + room + "\",\"user_ids\":[\"bob\"]}"));
        // The leave route treats the session id as the user id, so "ann" removes ann. That leaves
        // no members and two entries in removed_members.
        assertNull(call("LeaveChatRoomApi", "{\"chat_room_id\":\"" + room + "\",\"session_id\":\"ann\"}"));
        crew = ((ChatRoom[]) call("GetChatRoomsApi", "{\"chat_room_ids\":[\"" + room + "\"]}"))[0];
        assertEquals(0, crew.members.length);
        assertEquals(2, crew.removed_members.length);
        assertNull(call("DeleteChatRoom", "{\"chat_room_id\":\"" + room + "\",\"sender_id\":\"ann\"}"));
        // The chat_rooms route skips ids it does not hold, so the deleted room gives an empty
        // array instead of a 404.
        assertEquals(0, ((ChatRoom[]) call("GetChatRoomsApi", "{\"chat_room_ids\":[\"" + room + "\"]}")).length);
    }

    @Test
    public void aReplyThatIsNotSuccessfulSurfacesAsARetrofitError() throws Exception {
        try {
            // The unknown room raises NotFound on the server, which answers 404. Retrofit reports
            // it as a RetrofitError that carries the response, and the test expects its message to
            // include the status.
            call("GetRoomMessagesApi", "{\"chat_room_id\":\"nowhere\"}");
            fail("no error");
        } catch (RetrofitError e) {
            assertEquals(404, e.getResponse().getStatus());
            assertTrue(e.getMessage(), e.getMessage().contains("404"));
        }
    }
}
