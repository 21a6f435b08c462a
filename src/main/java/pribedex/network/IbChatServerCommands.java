/*
 * Declares the chat server's HTTP calls as a Retrofit 1 interface. Each method maps to one POST
 * endpoint under /api/ib_chat/, sends its single argument as the request body, and returns the
 * decoded response. Retrofit builds the implementation at runtime. Each RoboSpice request class in
 * spice_requests wraps one of these methods and calls it through getService() inside
 * loadDataFromNetwork. The calls are synchronous and block until the reply is read, so the
 * wrappers run them inside RoboSpice's background service instead of on the UI thread.
 */
package pribedex.network;

import pribedex.models.common.BlockedUser;
import pribedex.models.common.ChatRoom;
import pribedex.models.common.Friend;
import pribedex.models.common.Message;
import pribedex.models.common.MessageRecipientsObject;
import pribedex.models.common.RoomReadStatusMap;
import pribedex.models.common.UserFriendMap;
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

import retrofit.http.Body;
import retrofit.http.POST;

public interface IbChatServerCommands {

    /**
     * The argument is an array, so the body is a top-level list of recipient objects rather than a
     * wrapper object. The declared result is Void, so callers learn only whether the call
     * succeeded or threw.
     */
    @POST("/api/ib_chat/messages/send/")
    Void sendMessagesToRoomsApi(@Body MessageRecipientsObject[] recipients);

    @POST("/api/ib_chat/user/upload/")
    UploadUsersApiResponse uploadUsersApi(@Body UploadUsersApiRequest uploadUsersApiRequest);

    @POST("/api/ib_chat/user/create/")
    CreateUserApiResponse createUserApi(@Body CreateUserApiRequest createUserApiRequest);

    /**
     * Like the send call, this sends a bare array, so several user-to-friends mappings go to the
     * server in one request.
     */
    @POST("/api/ib_chat/user/add_friends/")
    AddUserFriendsApiResponse addUserFriendsApi(@Body UserFriendMap[] userFriendMaps);

    @POST("/api/ib_chat/chat_rooms/")
    ChatRoom[] getChatRoomsApi(@Body GetChatRoomsApiRequest getChatRoomsApiRequest);

    /**
     * The body is an array of request objects rather than a single one, so one call can ask for
     * pending messages for several entries at once.
     */
    @POST("/api/ib_chat/user/pending_msgs/")
    Message[] getUserPendingMessagesApi(@Body GetUserPendingMessagesApiRequest[] getUserPendingMessagesApiRequest);

    @POST("/api/ib_chat/user/details/")
    GetUserDetailsApiResponse getUserDetailsApi(@Body GetUserDetailsApiRequest getUserDetailsApiRequest);

    @POST("/api/ib_chat/chat_room/create/")
    CreateChatRoomApiResponse createChatRoomApi(@Body CreateChatRoomApiRequest createChatRoomApiRequest);

    @POST("/api/ib_chat/chat_room/add_user/")
    AddUserToChatRoomApiResponse addUserToChatRoomApi(@Body AddUserToChatRoomApiRequest addUserToChatRoomApiRequest);

    /**
     * The older room-list endpoint returns a bare ChatRoom array. The v2 path below returns its
     * own response type, so switching between them changes what callers must handle.
     */
    @POST("/api/ib_chat/my/rooms/")
    ChatRoom[] getListOfRoomsApi(@Body GetListOfRoomsApiRequest getListOfRoomsApiRequest);

    @POST("/api/ib_chat/my/rooms/v2/")
    GetListOfRoomsV2Response getListOfRoomsV2(@Body GetListOfRoomsV2Request getListOfRoomsV2Request);

    @POST("/api/ib_chat/my/friends/")
    Friend[] getMyFriendsApi(@Body GetMyFriendsApiRequest getMyFriendsApiRequest);

    @POST("/api/ib_chat/my/blocked_friends/")
    BlockedUser[] getMyBlockedFriendsApi(@Body GetMyBlockedFriendsApiRequest getMyBlockedFriendsApiRequest);

    @POST("/api/ib_chat/room/messages/")
    Message[] getRoomMessagesApi(@Body GetRoomMessagesApiRequest getRoomMessagesApiRequest);

    /**
     * This call and the later ones declared as Void change server state and return no usable data.
     * A synchronous Retrofit 1 call throws RetrofitError on a non-2xx status, and RoboSpice
     * reports that as a request failure.
     */
    @POST("/api/ib_chat/user/remove_from_chat_room/")
    Void removeUsersFromChatRoomApi(@Body RemoveUsersFromChatRoomApiRequest removeUsersFromChatRoomApiRequest);

    @POST("/api/ib_chat/chat_room/leave/")
    Void leaveChatRoomApi(@Body LeaveChatRoomApiRequest leaveChatRoomApiRequest);

    @POST("/api/ib_chat/chat_room/delete/")
    Void deleteChatRoom(@Body DeleteChatRoomRequest deleteChatRoomRequest);

    @POST("/api/ib_chat/user/update_details/")
    Void updateUserDetails(@Body UpdateUserDetailsRequest updateUserDetailsRequest);

    @POST("/api/ib_chat/user/update_fcm_token/")
    Void updateUserFcmTokenApi(@Body UpdateUserFcmTokenApiRequest updateUserFcmTokenApiRequest);

    /**
     * The version segment is part of the literal path, as with my/rooms/v2, so targeting another
     * server version means editing this annotation.
     */
    @POST("/api/ib_chat/rooms/mark_read/v1/")
    Void markListOfRoomsRead(@Body MarkListOfRoomsReadRequest markListOfRoomsReadRequest);

    @POST("/api/ib_chat/rooms/read_statuses/")
    RoomReadStatusMap[] getRoomsWithReadStatusesApi(@Body GetRoomsWithReadStatusesApiRequest getRoomsWithReadStatusesApiRequest);

    @POST("/api/ib_chat/room/update/")
    Void updateRoomDetails(@Body UpdateRoomDetailsRequest updateRoomDetailsRequest);

    @POST("/api/ib_chat/chat_room/update_member_roles/")
    Void updateMemberRoles(@Body UpdateMemberRolesRequest updateMemberRolesRequest);
}
