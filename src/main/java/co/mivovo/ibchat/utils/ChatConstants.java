/*
 * Shared string and number constants for the chat library: room and user types, message statuses
 * and payload types, socket event names, service-start names and MQTT callback names. Most event
 * names come in pairs, a request name plus a matching _MESSAGE or _ACK name. Values are compared
 * as plain strings, so constants that share a value cannot be told apart by value alone.
 */
package co.mivovo.ibchat.utils;

public class ChatConstants {
    //MQTT CREDENTIALS
    public static final String KEYSTORE_NAME = "k3yst0reN@m3";
    public static final String CERTIFICATE_ID = "default";

    /**
     * Room kinds: a one-to-one chat with another user or a group chat.
     */
    public static final String ROOM_TYPE_USER = "USER";
    public static final String ROOM_TYPE_GROUP = "GROUP";

    // Status and Type
    public static final String USER_TYPE_MEMBER = "MEMBER";
    public static final String USER_TYPE_ADMIN = "ADMIN";
    public static final String ROOM_STATUS_ONLINE = "ONLINE";
    public static final String ROOM_STATUS_OFFLINE = "OFFLINE";
    /**
     * SENT, DELIVERED and READ share their values with EVENT_TYPE_SENT, EVENT_TYPE_DELIVERED and
     * EVENT_TYPE_READ, so a string check against one also matches the other.
     */
    public static final String MESSAGE_STATUS_SENT = "SENT";
    public static final String MESSAGE_STATUS_DELIVERED = "DELIVERED";
    public static final String MESSAGE_STATUS_READ = "READ";
    public static final String MESSAGE_STATUS_WAITING = "WAITING";
    public static final String MESSAGE_STATUS_FAILED = "FAILED";
    public static final String MESSAGE_STATUS_DELETED = "DELETED";

    //Message Type
    public static final String MESSAGE = "MESSAGE";
    public static final String IMAGE = "IMAGE";

    //Chat Message Type
    public static  String MESSAGE_TIMEOUT = "MESSAGE_TIMEOUT";
    public static  String MESSAGE_FAILED = "MESSAGE_FAILED";
    public static  String MESSAGE_SUCCESS = "MESSAGE_SUCCESS";

    //SOCKET EVENTS
    public final static String EVENT_TYPE_CREATE_GROUP = "CREATE_GROUP";
    public final static String EVENT_TYPE_NEW_GROUP = "NEW_GROUP";
    public final static String EVENT_TYPE_ADD_USERS_TO_GROUP = "ADD_USERS_TO_GROUP";
    public final static String EVENT_TYPE_ADD_USERS_TO_GROUP_MESSAGE = "ADD_USERS_TO_GROUP_MESSAGE";
    public final static String EVENT_TYPE_REMOVE_FROM_GROUP = "REMOVE_FROM_GROUP";
    public final static String EVENT_TYPE_REMOVE_FROM_GROUP_MESSAGE = "REMOVE_FROM_GROUP_MESSAGE";

    public final static String EVENT_TYPE_MAKE_ADMIN = "MAKE_ADMIN";
    public final static String EVENT_TYPE_MAKE_ADMIN_MESSAGE = "MAKE_ADMIN_MESSAGE";

    public final static String EVENT_TYPE_DELETE_GROUP = "DELETE_GROUP";
    public final static String EVENT_TYPE_DELETE_GROUP_MESSAGE = "DELETE_GROUP_MESSAGE";

    public final static String EVENT_TYPE_LEAVE_GROUP = "LEAVE_GROUP";
    public final static String EVENT_TYPE_LEAVE_GROUP_MESSAGE = "LEAVE_GROUP_MESSAGE";

    public final static String EVENT_TYPE_UPDATE_ROOM_DETAILS = "UPDATE_ROOM_DETAILS";
    public final static String EVENT_TYPE_UPDATE_ROOM_DETAILS_MESSAGE = "UPDATE_ROOM_DETAILS_MESSAGE";

    public final static String EVENT_TYPE_GET_CHAT_ROOM_DETAILS = "GET_CHAT_ROOM_DETAILS";
    public final static String EVENT_TYPE_GET_CHAT_ROOM_DETAILS_MESSAGE = "GET_CHAT_ROOM_DETAILS_MESSAGE";

    public final static String EVENT_TYPE_BLOCK_USER = "BLOCK_USER";
    public final static String EVENT_TYPE_BLOCK_USER_ACK = "BLOCK_USER_ACK";

    public final static String EVENT_TYPE_USER_ONLINE_MESSAGE = "USER_ONLINE_MESSAGE";
    public final static String EVENT_TYPE_USER_OFFLINE_MESSAGE = "USER_OFFLINE_MESSAGE";

    public final static String EVENT_TYPE_MESSAGE = "MESSAGE";

    public final static String EVENT_TYPE_DELIVERY_REPORT_ACK = "DELIVERY_REPORT_ACK";
    public final static String EVENT_TYPE_DELIVERY_REPORT = "DELIVERY_REPORT";

    public final static String EVENT_TYPE_READ = "READ";
    public final static String EVENT_TYPE_READ_REPORT = "READ_REPORT";
    public final static String EVENT_TYPE_READ_REPORT_ACK = "READ_REPORT_ACK";
    public final static String EVENT_TYPE_ERROR = "ERROR";

    public final static String EVENT_TYPE_DELIVERED = "DELIVERED";
    public final static String EVENT_TYPE_SENT = "SENT";

    public final static String EVENT_TYPE_DELETE_MESSAGE = "DELETE_MESSAGE";
    public final static String EVENT_TYPE_DELETE_MESSAGE_ACK = "DELETE_MESSAGE_ACK";

    public final static String EVENT_TYPE_ALIVE_MESSAGE = "ALIVE_MESSAGE";
    public final static String EVENT_TYPE_ALIVE_MESSAGE_ACK = "ALIVE_MESSAGE_ACK";

    public final static String EVENT_TYPE_CLEAR_ALL_MESSAGES = "CLEAR_ALL_MESSAGES";
    public final static String EVENT_TYPE_CLEAR_ALL_MESSAGES_ACK = "CLEAR_ALL_MESSAGES_ACK";

    /**
     * Unlike most events here, this one has no _ACK or _MESSAGE partner.
     */
    public final static String EVENT_TYPE_LAST_WILL_MESSAGE = "LAST_WILL_MESSAGE";

    /**
     * Values naming which room detail an update changes, its multimedia or its name, for use with
     * EVENT_TYPE_UPDATE_ROOM_DETAILS.
     */
    public final static String CHANGE_ROOM_MULTIMEDIA = "MULTIMEDIA";
    public final static String CHANGE_ROOM_NAME = "NAME";

    public static final String SINGLE_CHANNEL_ITEM = "SINGLE_CHAT_ITEM";
    public static final String SERVICE_FROM = "SERVICE_FROM";
    /**
     * Both of these names begin with the SERVICE_FROM text and add the reason the service was
     * started.
     */
    public static final String SERVICE_FROM_USER_ACTION = "SERVICE_FROM_USER_ACTION";
    public static final String SERVICE_FROM_RESTART_SESSION = "SERVICE_FROM_RESTART_SESSION";
    public static final String IOT_MESSAGE = "IOT_MESSAGE";
    /**
     * Mutable flag read by ChatCommonMethods.setLogD. It starts false, so debug logs stay off
     * until some code sets it to true.
     */
    public static boolean isDebug = false;

    //MQTT
    public static final String DATE = "DATE";
    public static final String DISCONNECT_EVENT = "DISCONNECT_EVENT";
    public static final String PUBLISH_EVENT = "PUBLISH_EVENT";
    public static final String LOGOUT_EVENT = "LOGOUT_EVENT";
    public static final String EVENT_TYPE_CONNECTION_CALL_BACK = "EVENT_TYPE_CONNECTION_CALL_BACK";
    public static final String EVENT_TYPE_PUBLISH_CALL_BACK = "EVENT_TYPE_PUBLISH_CALL_BACK";
    /**
     * Default keep-alive value of 300; no unit is stated here.
     */
    public static final int DEFAULT_KEEP_ALIVE_TIME = 300;
    /**
     * Preference key under which ChatCommonMethods stores and reads the push token.
     */
    public static final String FCM_TOKEN="FCM_TOKEN";
}
