/*
 * Stand-in for the chat server (it can't be had here): a small HTTP server on 127.0.0.1 that
 * answers the 23 routes of pribedex.network.IbChatServerCommands from what has been posted to it,
 * kept in memory: users, friends, rooms with members and roles, and messages per room. No
 * authentication: where a route names only a session, the session id is taken as the user's id,
 * and certificate_details stays empty. A message stays unread until a member other than its
 * sender marks its room read. An unknown user or room answers 404. Run: main PORT.
 */
package chatserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import pribedex.models.common.BlockedUser;
import pribedex.models.common.ChatRoom;
import pribedex.models.common.ChatRoomMember;
import pribedex.models.common.Friend;
import pribedex.models.common.FriendsChatRoomIdMap;
import pribedex.models.common.Message;
import pribedex.models.common.MessageRecipientsObject;
import pribedex.models.common.MultimediaObject;
import pribedex.models.common.RemoveChatRoomMembers;
import pribedex.models.common.RoomReadStatusMap;
import pribedex.models.common.UserCertificateDetails;
import pribedex.models.common.UserFriendChatRoomIdMap;
import pribedex.models.common.UserFriendMap;
import pribedex.models.common.UserIdRole;
import pribedex.models.common.UserIdsMap;
import pribedex.models.common.UserUploadDetail;
import pribedex.models.requests.AddUserToChatRoomApi.AddUserToChatRoomApiRequest;
import pribedex.models.requests.CreateChatRoomApi.CreateChatRoomApiRequest;
import pribedex.models.requests.CreateUserApi.CreateUserApiRequest;
import pribedex.models.requests.DeleteChatRoom.DeleteChatRoomRequest;
import pribedex.models.requests.GetChatRoomsApi.GetChatRoomsApiRequest;
import pribedex.models.requests.GetListOfRoomsApi.GetListOfRoomsApiRequest;
import pribedex.models.requests.GetListOfRoomsV2.GetListOfRoomsV2Request;
import pribedex.models.requests.GetMyBlockedFriendsApi.GetMyBlockedFriendsApiRequest;
import pribedex.models.requests.GetMyFriendsApi.GetMyFriendsApiRequest;
import pribedex.models.requests.GetRoomMessagesApi.GetRoomMessagesApiRequest;
import pribedex.models.requests.GetRoomsWithReadStatusesApi.GetRoomsWithReadStatusesApiRequest;
import pribedex.models.requests.GetUserDetailsApi.GetUserDetailsApiRequest;
import pribedex.models.requests.GetUserPendingMessagesApi.GetUserPendingMessagesApiRequest;
import pribedex.models.requests.LeaveChatRoomApi.LeaveChatRoomApiRequest;
import pribedex.models.requests.MarkListOfRoomsRead.MarkListOfRoomsReadRequest;
import pribedex.models.requests.RemoveUsersFromChatRoomApi.RemoveUsersFromChatRoomApiRequest;
import pribedex.models.requests.UpdateMemberRoles.UpdateMemberRolesRequest;
import pribedex.models.requests.UpdateRoomDetails.UpdateRoomDetailsRequest;
import pribedex.models.requests.UpdateUserDetails.UpdateUserDetailsRequest;
import pribedex.models.requests.UpdateUserFcmTokenApi.UpdateUserFcmTokenApiRequest;
import pribedex.models.requests.UploadUsersApi.UploadUsersApiRequest;
import pribedex.models.responses.AddUserFriendsApi.AddUserFriendsApiResponse;
import pribedex.models.responses.AddUserToChatRoomApi.AddUserToChatRoomApiResponse;
import pribedex.models.responses.CreateChatRoomApi.CreateChatRoomApiResponse;
import pribedex.models.responses.CreateUserApi.CreateUserApiResponse;
import pribedex.models.responses.GetListOfRoomsV2.GetListOfRoomsV2Response;
import pribedex.models.responses.GetUserDetailsApi.GetUserDetailsApiResponse;
import pribedex.models.responses.UploadUsersApi.UploadUsersApiResponse;

public class ChatServerStub {

    /** The answer for a request that names a user or room the server does not hold. */
    static class NotFound extends RuntimeException {
        NotFound(String what) {
            super(what + " not found");
        }
    }

    static class User {
        String name, maskedName, metadata;
        MultimediaObject[] multimedia;
        final Map<String, String> friendRooms = new LinkedHashMap<>();
        final Map<String, String> blockedRooms = new LinkedHashMap<>();
    }

    private final Gson gson = new Gson();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, ChatRoom> rooms = new LinkedHashMap<>();
    private final Map<String, List<Message>> messages = new HashMap<>();
    private final Map<String, String> fcmTokens = new HashMap<>();
    private final Map<String, Function<String, Object>> routes = new HashMap<>();
    private int nextId;
    private long lastStamp;

    public ChatServerStub() {
        route("/api/ib_chat/messages/send/", MessageRecipientsObject[].class, this::send);
        route("/api/ib_chat/user/upload/", UploadUsersApiRequest.class, this::upload);
        route("/api/ib_chat/user/create/", CreateUserApiRequest.class, this::createUser);
        route("/api/ib_chat/user/add_friends/", UserFriendMap[].class, this::addFriends);
        route("/api/ib_chat/chat_rooms/", GetChatRoomsApiRequest.class, r -> {
            List<ChatRoom> found = new ArrayList<>();
            for (String id : r.chat_room_ids) if (rooms.containsKey(id)) found.add(withLastMessage(id));
            return found;
        });
        route("/api/ib_chat/user/pending_msgs/", GetUserPendingMessagesApiRequest[].class, requests -> {
            List<Message> pending = new ArrayList<>();
            for (GetUserPendingMessagesApiRequest r : requests)
                for (String id : r.chat_room_ids)
                    for (Message m : roomMessages(id)) if (!"READ".equals(m.status)) pending.add(m);
            return pending;
        });
        route("/api/ib_chat/user/details/", GetUserDetailsApiRequest.class, r -> {
            user(r.user_id);
            GetUserDetailsApiResponse reply = new GetUserDetailsApiResponse();
            reply.user_id = r.user_id;
            reply.certificate_details = new UserCertificateDetails();
            return reply;
        });
        route("/api/ib_chat/chat_room/create/", CreateChatRoomApiRequest.class, this::createRoom);
        route("/api/ib_chat/chat_room/add_user/", AddUserToChatRoomApiRequest.class, r -> {
            AddUserToChatRoomApiResponse reply = new AddUserToChatRoomApiResponse();
            reply.failed_user_ids = addMembers(room(r.chat_room_id), r.users).toArray(new String[0]);
            return reply;
        });
        route("/api/ib_chat/my/rooms/", GetListOfRoomsApiRequest.class,
                r -> page(myRooms(r.user_id, r.room_type), r.offset, r.limit));
        route("/api/ib_chat/my/rooms/v2/", GetListOfRoomsV2Request.class, r -> {
            List<ChatRoom> mine = myRooms(r.user_id, r.room_type);
            GetListOfRoomsV2Response reply = new GetListOfRoomsV2Response();
            reply.rooms = page(mine, r.offset, r.limit).toArray(new ChatRoom[0]);
            reply.total = mine.size();
            return reply;
        });
        route("/api/ib_chat/my/friends/", GetMyFriendsApiRequest.class, r -> {
            List<Friend> friends = new ArrayList<>();
            for (Map.Entry<String, String> f : user(r.user_id).friendRooms.entrySet()) {
                User friend = users.get(f.getKey());
                friends.add(new Friend(f.getValue(), null, friend.multimedia, friend.name, "OFFLINE", f.getKey()));
            }
            return page(friends, r.offset, r.length);
        });
        route("/api/ib_chat/my/blocked_friends/", GetMyBlockedFriendsApiRequest.class, r -> {
            List<BlockedUser> blocked = new ArrayList<>();
            for (Map.Entry<String, String> b : user(r.user_id).blockedRooms.entrySet()) {
                User friend = users.get(b.getKey());
                blocked.add(new BlockedUser(b.getValue(), friend.maskedName, friend.name, b.getKey()));
            }
            return page(blocked, r.offset, r.limit);
        });
        route("/api/ib_chat/room/messages/", GetRoomMessagesApiRequest.class, r -> {
            List<Message> older = new ArrayList<>();
            for (Message m : roomMessages(r.chat_room_id))
                if (r.offset_time_stamp == null || m.server_log_time_stamp.compareTo(r.offset_time_stamp) < 0) older.add(m);
            int length = r.length == null ? older.size() : Math.min(r.length, older.size());
            return older.subList(older.size() - length, older.size());
        });
        route("/api/ib_chat/user/remove_from_chat_room/", RemoveUsersFromChatRoomApiRequest.class, r -> {
            removeMembers(room(r.chat_room_id), r.user_ids);
            return null;
        });
        route("/api/ib_chat/chat_room/leave/", LeaveChatRoomApiRequest.class, r -> {
            removeMembers(room(r.chat_room_id), new String[]{r.session_id});
            return null;
        });
        route("/api/ib_chat/chat_room/delete/", DeleteChatRoomRequest.class, r -> {
            room(r.chat_room_id);
            rooms.remove(r.chat_room_id);
            messages.remove(r.chat_room_id);
            return null;
        });
        route("/api/ib_chat/user/update_details/", UpdateUserDetailsRequest.class, r -> {
            User user = user(r.sender_id);
            if (r.name != null) user.name = r.name;
            if (r.masked_name != null) user.maskedName = r.masked_name;
            if (r.multimedia_urls != null) user.multimedia = r.multimedia_urls;
            return null;
        });
        route("/api/ib_chat/user/update_fcm_token/", UpdateUserFcmTokenApiRequest.class, r -> {
            fcmTokens.put(r.device_id, r.token);
            return null;
        });
        route("/api/ib_chat/rooms/mark_read/v1/", MarkListOfRoomsReadRequest.class, r -> {
            for (String id : r.room_ids)
                for (Message m : roomMessages(id)) if (!r.user_id.equals(m.sender_id)) m.status = "READ";
            return null;
        });
        route("/api/ib_chat/rooms/read_statuses/", GetRoomsWithReadStatusesApiRequest.class, r -> {
            List<RoomReadStatusMap> statuses = new ArrayList<>();
            for (String id : rooms.keySet()) {
                ChatRoom room = withLastMessage(id);
                statuses.add(new RoomReadStatusMap(id, room.last_msg, room.last_msg == null ? null : room.last_msg.msg_id,
                        room.multimedia_urls, room.name, room.unread_msgs_count));
            }
            return page(statuses, r.offset, r.limit);
        });
        route("/api/ib_chat/room/update/", UpdateRoomDetailsRequest.class, r -> {
            ChatRoom room = room(r.chat_room_id);
            if (r.name != null) room.name = r.name;
            if (r.multimedia_urls != null) room.multimedia_urls = r.multimedia_urls;
            room.last_updated_time_stamp = stamp();
            return null;
        });
        route("/api/ib_chat/chat_room/update_member_roles/", UpdateMemberRolesRequest.class, r -> {
            ChatRoom room = room(r.chat_room_id);
            for (UserIdRole role : r.user_roles)
                for (ChatRoomMember member : room.members) if (member.user_id.equals(role.user_id)) member.role = role.role;
            return null;
        });
    }

    private <T> void route(String path, Class<T> type, Function<T, Object> handler) {
        routes.put(path, body -> handler.apply(gson.fromJson(body, type)));
    }

    private Object send(MessageRecipientsObject[] recipients) {
        for (MessageRecipientsObject r : recipients) {
            List<String> roomIds = new ArrayList<>();
            if (r.chat_room_ids != null) roomIds.addAll(Arrays.asList(r.chat_room_ids));
            if (r.recipient_ids != null)
                for (String recipient : r.recipient_ids) roomIds.add(user(r.sender_id).friendRooms.get(recipient));
            for (String id : roomIds) {
                room(id);
                String msgId = r.msg_id != null ? r.msg_id : "msg-" + ++nextId;
                roomMessages(id).add(new Message(id, r.content, "MESSAGE", msgId, r.multimedia_urls, null, r.sender_id, stamp(), "SENT"));
            }
        }
        return null;
    }

    private UploadUsersApiResponse upload(UploadUsersApiRequest request) {
        Map<String, String> chatIds = new LinkedHashMap<>();
        List<String> failedUsers = new ArrayList<>();
        for (UserUploadDetail detail : request.user_details) {
            if (detail.cli_user_id == null) {
                failedUsers.add(detail.name);
                continue;
            }
            String id = Boolean.TRUE.equals(request.use_cli_user_id) ? detail.cli_user_id : "user-" + ++nextId;
            users.put(id, newUser(detail.name, detail.masked_name, detail.metadata));
            chatIds.put(detail.cli_user_id, id);
        }
        List<UserFriendMap> failedRelations = new ArrayList<>();
        for (UserUploadDetail detail : request.user_details) {
            if (detail.friends == null || !chatIds.containsKey(detail.cli_user_id)) continue;
            for (String friend : detail.friends) {
                String userId = chatIds.get(detail.cli_user_id);
                String friendId = chatIds.getOrDefault(friend, friend);
                if (users.containsKey(friendId)) befriend(userId, friendId);
                else failedRelations.add(new UserFriendMap(friend, detail.cli_user_id));
            }
        }
        UploadUsersApiResponse reply = new UploadUsersApiResponse();
        reply.failed_user_ids = failedUsers.toArray(new String[0]);
        reply.failed_relations = failedRelations.toArray(new UserFriendMap[0]);
        List<UserIdsMap> map = new ArrayList<>();
        for (Map.Entry<String, String> e : chatIds.entrySet()) map.add(new UserIdsMap(e.getKey(), e.getValue()));
        reply.user_chat_ids_map = map.toArray(new UserIdsMap[0]);
        return reply;
    }

    private CreateUserApiResponse createUser(CreateUserApiRequest request) {
        String id = request.user_id != null ? request.user_id : "user-" + ++nextId;
        users.put(id, newUser(request.name, request.masked_name, request.metadata));
        List<FriendsChatRoomIdMap> friendRooms = new ArrayList<>();
        if (request.friends_ids != null)
            for (String friend : request.friends_ids)
                if (users.containsKey(friend)) friendRooms.add(new FriendsChatRoomIdMap(befriend(id, friend), friend));
        CreateUserApiResponse reply = new CreateUserApiResponse();
        reply.user_id = id;
        reply.certificate_details = new UserCertificateDetails();
        reply.friend_chat_room_ids = friendRooms.toArray(new FriendsChatRoomIdMap[0]);
        return reply;
    }

    private AddUserFriendsApiResponse addFriends(UserFriendMap[] pairs) {
        List<UserFriendMap> failed = new ArrayList<>();
        List<UserFriendChatRoomIdMap> added = new ArrayList<>();
        for (UserFriendMap pair : pairs) {
            if (users.containsKey(pair.user_id) && users.containsKey(pair.friend_id) && !pair.user_id.equals(pair.friend_id)) {
                added.add(new UserFriendChatRoomIdMap(befriend(pair.user_id, pair.friend_id), pair.friend_id, pair.user_id));
            } else {
                failed.add(pair);
            }
        }
        AddUserFriendsApiResponse reply = new AddUserFriendsApiResponse();
        reply.failed_relations = failed.toArray(new UserFriendMap[0]);
        reply.successful_relations = added.toArray(new UserFriendChatRoomIdMap[0]);
        return reply;
    }

    private CreateChatRoomApiResponse createRoom(CreateChatRoomApiRequest request) {
        String id = request.chat_room_id != null ? request.chat_room_id : "room-" + ++nextId;
        String now = stamp();
        ChatRoom room = new ChatRoom(id, now, null, now, new ChatRoomMember[0], request.metadata, request.multimedia_urls,
                request.name, new RemoveChatRoomMembers[0], "OFFLINE", request.room_type == null ? "GROUP" : request.room_type, 0);
        rooms.put(id, room);
        if (request.user_roles != null) addMembers(room, request.user_roles);
        return gson.fromJson(gson.toJson(room), CreateChatRoomApiResponse.class);
    }

    private static User newUser(String name, String maskedName, String metadata) {
        User user = new User();
        user.name = name;
        user.maskedName = maskedName;
        user.metadata = metadata;
        return user;
    }

    /** Makes two users friends, with a USER room of their own, and gives that room's id. */
    private String befriend(String userId, String friendId) {
        String existing = users.get(userId).friendRooms.get(friendId);
        if (existing != null) return existing;
        CreateChatRoomApiRequest request = new CreateChatRoomApiRequest(null, null, null, null, "USER", null,
                new UserIdRole[]{new UserIdRole("MEMBER", userId), new UserIdRole("MEMBER", friendId)});
        String roomId = createRoom(request).chat_room_id;
        users.get(userId).friendRooms.put(friendId, roomId);
        users.get(friendId).friendRooms.put(userId, roomId);
        return roomId;
    }

    private List<String> addMembers(ChatRoom room, UserIdRole[] roles) {
        List<String> failed = new ArrayList<>();
        List<ChatRoomMember> members = new ArrayList<>(Arrays.asList(room.members));
        for (UserIdRole role : roles) {
            User user = users.get(role.user_id);
            if (user == null) {
                failed.add(role.user_id);
            } else {
                members.removeIf(m -> m.user_id.equals(role.user_id));
                members.add(new ChatRoomMember(user.metadata, user.multimedia, user.name, "OFFLINE", role.role, role.user_id));
            }
        }
        room.members = members.toArray(new ChatRoomMember[0]);
        return failed;
    }

    private void removeMembers(ChatRoom room, String[] userIds) {
        List<ChatRoomMember> members = new ArrayList<>(Arrays.asList(room.members));
        List<RemoveChatRoomMembers> removed = new ArrayList<>(Arrays.asList(room.removed_members));
        for (String userId : userIds) {
            for (ChatRoomMember m : members) if (m.user_id.equals(userId)) removed.add(new RemoveChatRoomMembers(m.name, userId));
            members.removeIf(m -> m.user_id.equals(userId));
        }
        room.members = members.toArray(new ChatRoomMember[0]);
        room.removed_members = removed.toArray(new RemoveChatRoomMembers[0]);
    }

    private List<ChatRoom> myRooms(String userId, String roomType) {
        user(userId);
        List<ChatRoom> mine = new ArrayList<>();
        for (String id : rooms.keySet()) {
            ChatRoom room = withLastMessage(id);
            boolean member = false;
            for (ChatRoomMember m : room.members) member |= m.user_id.equals(userId);
            if (member && (roomType == null || roomType.equals(room.room_type))) mine.add(room);
        }
        return mine;
    }

    private ChatRoom withLastMessage(String id) {
        ChatRoom room = room(id);
        List<Message> list = roomMessages(id);
        room.last_msg = list.isEmpty() ? null : list.get(list.size() - 1);
        int unread = 0;
        for (Message m : list) if (!"READ".equals(m.status)) unread++;
        room.unread_msgs_count = unread;
        return room;
    }

    private static <T> List<T> page(List<T> all, Integer offset, Integer limit) {
        int from = Math.min(offset == null ? 0 : offset, all.size());
        int to = limit == null ? all.size() : Math.min(all.size(), from + limit);
        return all.subList(from, to);
    }

    private User user(String id) {
        User user = id == null ? null : users.get(id);
        if (user == null) throw new NotFound("user " + id);
        return user;
    }

    private ChatRoom room(String id) {
        ChatRoom room = id == null ? null : rooms.get(id);
        if (room == null) throw new NotFound("chat room " + id);
        return room;
    }

    private List<Message> roomMessages(String id) {
        room(id);
        return messages.computeIfAbsent(id, k -> new ArrayList<>());
    }

    private String stamp() {
        lastStamp = Math.max(System.currentTimeMillis(), lastStamp + 1);
        return String.format("%013d", lastStamp);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Function<String, Object> route = routes.get(exchange.getRequestURI().getPath());
        int status = 200;
        String reply;
        try (InputStream in = exchange.getRequestBody()) {
            if (route == null || !"POST".equals(exchange.getRequestMethod())) throw new NotFound("route");
            Object result = route.apply(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            reply = result == null ? "" : gson.toJson(result);
        } catch (NotFound e) {
            status = 404;
            reply = gson.toJson(Collections.singletonMap("error", e.getMessage()));
        } catch (RuntimeException e) {
            status = 400;
            reply = gson.toJson(Collections.singletonMap("error", String.valueOf(e)));
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(bytes.length == 0 ? 204 : status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Starts a server on 127.0.0.1 at the port (0 for a free one). */
    public static HttpServer start(int port) throws IOException {
        ChatServerStub stub = new ChatServerStub();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", stub::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]));
        System.out.println("chat server stand-in on 127.0.0.1:" + server.getAddress().getPort());
    }
}
