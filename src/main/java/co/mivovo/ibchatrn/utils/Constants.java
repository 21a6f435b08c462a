package co.mivovo.ibchatrn.utils;

/**
 * String names shared by the notification helpers; NOTIFICATION_DETAILS names the preference
 * store.
 */
public class Constants {

    public static final String NOTIFICATION_DATA = "NOTIFICATION_DATA";
    public static final String IS_FROM_NOTIFICATION = "IS_FROM_NOTIFICATION";
    public static final String NOTIFICATION_DETAILS = "NOTIFICATION_DETAILS";
    public static final String CHANNELS_LIST = "CHANNELS_LIST";
    public static final String RECENT_CHANNEL = "RECENT_CHANNEL";
}
