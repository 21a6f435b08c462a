/*
 * Static helpers for the chat library: debug and error logging, checks for an active network and
 * for a running service, and storage of the push token in encrypted preferences. Both token
 * methods use the same preferences file, named by MqttConstants.MQTT_DETAILS, and the same key,
 * ChatConstants.FCM_TOKEN. That is why getFCMToken reads back what setFCMToken wrote.
 */
package co.mivovo.ibchat.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class ChatCommonMethods {

    public static void setLogD(final String source, final String msg) {
        // Debug output appears only while ChatConstants.isDebug is true. Every message gets a
        // trailing colon, so "sent" is logged as "sent:".
        if (ChatConstants.isDebug) Log.d(source, msg + ":");
    }

    public static void setLogD(final String msg) {
        if (ChatConstants.isDebug) Log.d("Chat", msg + ":");
    }

    public static void setLogE(final String source, final String msg) {
        // Unlike setLogD, error logs are written whatever the value of ChatConstants.isDebug.
        Log.e(source, msg + ":");
    }

    public static void setLogE(final String msg) {
        Log.e("Chat", msg + ":");
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // The result is false only when the system reports no active network; the connection state
        // of a reported network is not looked at.
        return activeNetwork != null;
    }

    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Passing Integer.MAX_VALUE lets the list hold every running service, and each one is
        // matched by its fully qualified class name.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }


    public static void setFCMToken(Context context, String value) {
        EncryptedPreferences encryptedPreferences = EncryptedPreferences.getEncryptedSharedPreferences(context, MqttConstants.MQTT_DETAILS);
        EncryptedPreferences.EncryptedEditor editor = encryptedPreferences.edit();
        editor.putString(ChatConstants.FCM_TOKEN, value);
        editor.apply();
    }
    public static String getFCMToken(Context context) {
        EncryptedPreferences encryptedPreferences = EncryptedPreferences.getEncryptedSharedPreferences(context, MqttConstants.MQTT_DETAILS);
        // Returns an empty string when no token has been stored yet.
        return encryptedPreferences.getString(ChatConstants.FCM_TOKEN,"");
    }
}
