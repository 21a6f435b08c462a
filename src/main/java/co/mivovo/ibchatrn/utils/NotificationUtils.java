package co.mivovo.ibchatrn.utils;

import android.content.Context;

import co.mivovo.ibchat.utils.EncryptedPreferences;
import co.mivovo.ibchat.utils.MqttMethods;
import co.mivovo.ibchatrn.models.ChannelItem;
import co.mivovo.ibchatrn.models.NotificationChannelItem;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Keeps per-room message counts plus recent and current channel as JSON in the encrypted
 * NOTIFICATION_DETAILS store.
 */
public class NotificationUtils {

    private static final String USER_CHANNEL_ITEM = "USER_CHANNEL_ITEM";

    /**
     * Adds one to a room's count, or drops the room when is_remove is set. Example: {"a":2} plus
     * "a" gives {"a":3}; removing "a" gives {}.
     */
    public static void updateChannel(Context context, String chat_room_id, boolean is_remove) {

        HashMap<String, Integer> current_channels = getChannels(context);
        // Removing from an empty map writes nothing. Removing an absent room from a non-empty map
        // still rewrites the same list.
        if (!(is_remove && current_channels.size() == 0)) {

            if (current_channels.containsKey(chat_room_id)) {
                if (is_remove) {
                    current_channels.remove(chat_room_id);
                } else {

                    current_channels.put(chat_room_id, (current_channels.get(chat_room_id) + 1));
                }
            } else {
                if (is_remove) {
                    current_channels.remove(chat_room_id);

                } else {
                    // A room seen for the first time starts at 1.
                    current_channels.put(chat_room_id, 1);
                }
            }

            replaceChannels(context, current_channels);
        }

    }

    /**
     * Replaces the whole stored list with this map, saved as an array of NotificationChannelItem
     * in HashMap iteration order.
     */
    public static void replaceChannels(Context context, HashMap<String, Integer> current_channels) {

        ArrayList<NotificationChannelItem> notificationChannelItems = new ArrayList<>();

        for (String key : current_channels.keySet()) {// iterate over map keys

            notificationChannelItems.add(new NotificationChannelItem(key, current_channels.get(key)));

        }

        EncryptedPreferences preferences = EncryptedPreferences.getEncryptedSharedPreferences(context, Constants.NOTIFICATION_DETAILS);
        EncryptedPreferences.EncryptedEditor editor = preferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(notificationChannelItems);
        editor.putString(Constants.CHANNELS_LIST, json);
        editor.apply();
    }

    public static HashMap<String, Integer> getChannels(Context context) {

        EncryptedPreferences preferences = EncryptedPreferences.getEncryptedSharedPreferences(context, Constants.NOTIFICATION_DETAILS);
        Gson gson = new Gson();
        String json = preferences.getString(Constants.CHANNELS_LIST, null);
        HashMap<String, Integer> channels = new HashMap<String, Integer>();

        // With no stored list json is null, Gson returns null, and an empty map is returned.
        NotificationChannelItem[] notificationChannelItems = gson.fromJson(json, NotificationChannelItem[].class);


        if (notificationChannelItems != null) {
            for (NotificationChannelItem notificationChannelItem : notificationChannelItems) {
                // If a room id appears twice in the stored array, the later count wins.
                channels.put(notificationChannelItem.chat_room_id, notificationChannelItem.messages_count);
            }
        }


        return channels;

    }

    /**
     * Total across all rooms, 0 when nothing is stored. Example: {"a":3,"b":2} gives 5.
     */
    public static int getMessagesCount(Context context) {

        HashMap<String, Integer> channels = getChannels(context);

        int count = 0;

        for (Integer value : channels.values()) {
            count += value;

        }

        return count;
    }

    /**
     * Clears the whole NOTIFICATION_DETAILS store, so recent and current channel go too.
     */
    public static void clearNotificationDetails(Context context) {
        MqttMethods.clearPreferences(context, Constants.NOTIFICATION_DETAILS);
        MqttMethods.clearChatPrefsData(context);
    }


    /**
     * Null removes the stored recent channel instead of writing "null".
     */
    public static void setRecentChannel(Context context, ChannelItem channelItem) {
        EncryptedPreferences preferences = EncryptedPreferences.getEncryptedSharedPreferences(context,
                Constants.NOTIFICATION_DETAILS);
        EncryptedPreferences.EncryptedEditor editor = preferences.edit();

        if (channelItem == null) {
            if (preferences.contains(Constants.RECENT_CHANNEL)) {
                editor.remove(Constants.RECENT_CHANNEL);
            }
        } else {
            Gson gson = new Gson();
            String json = gson.toJson(channelItem);
            editor.putString(Constants.RECENT_CHANNEL, json);
        }
        editor.apply();


    }

    public static ChannelItem getRecentChannel(Context context) {
        EncryptedPreferences preferences = EncryptedPreferences.getEncryptedSharedPreferences(context,
                Constants.NOTIFICATION_DETAILS);

        Gson gson = new Gson();
        String json = preferences.getString(Constants.RECENT_CHANNEL, null);
        // Null when no recent channel is stored.
        return gson.fromJson(json, ChannelItem.class);
    }


    /**
     * Same scheme as setRecentChannel, under a private key reachable only through these two
     * methods.
     */
    public static void setCurrentChannel(Context context, ChannelItem channelItem) {
        EncryptedPreferences preferences = EncryptedPreferences.getEncryptedSharedPreferences(context,
                Constants.NOTIFICATION_DETAILS);
        EncryptedPreferences.EncryptedEditor editor = preferences.edit();

        if (channelItem == null) {
            if (preferences.contains(USER_CHANNEL_ITEM)) {
                editor.remove(USER_CHANNEL_ITEM);
            }
        } else {
            Gson gson = new Gson();
            String json = gson.toJson(channelItem);
            editor.putString(USER_CHANNEL_ITEM, json);
        }
        editor.apply();


    }

    public static ChannelItem getCurrentChannel(Context context) {
        EncryptedPreferences preferences = EncryptedPreferences.getEncryptedSharedPreferences(context,
                Constants.NOTIFICATION_DETAILS);

        Gson gson = new Gson();
        String json = preferences.getString(USER_CHANNEL_ITEM, null);
        return gson.fromJson(json, ChannelItem.class);
    }


}
