/*
 * An IntentService that, on its worker thread, takes the string in the IOT_MESSAGE extra of each
 * start intent. It rebroadcasts that string in an intent whose action and extra key are both
 * IOT_MESSAGE, restricted to this app's package, and MqttIoTManagerModule's receiver then forwards
 * it to JS.
 */
package co.mivovo.ibchatrn;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;

import co.mivovo.ibchat.utils.ChatCommonMethods;

public class SampleService extends IntentService {
    public static String TAG = "ClientService";

    
    @Override
    public void onCreate() {
        super.onCreate();
        ChatCommonMethods.setLogD(TAG, "onCreate");
    }


    public SampleService() {
        // TAG doubles as the worker thread name that IntentService requires.
        super(TAG);
    }


    @Override
    protected void onHandleIntent(@Nullable Intent workIntent) {
        ChatCommonMethods.setLogD(TAG, "onStartCommand");
        // Null intents and intents without the extra are ignored.
        if (workIntent != null && workIntent.hasExtra("IOT_MESSAGE")) {
            handleMessage(workIntent.getStringExtra("IOT_MESSAGE"));
        }
    }

    private void sendBroadcastToMessagingModule(String eventId, String message) {
        Intent broadcastIntent = new Intent(eventId);
        broadcastIntent.setPackage(getPackageName());
        broadcastIntent.putExtra(eventId, message);
        sendBroadcast(broadcastIntent);
    }

    public static final int messagesNotificationId = 200;

    private void handleMessage(String messageItem) {

        sendBroadcastToMessagingModule("IOT_MESSAGE", messageItem);
    }

    @Override
    public void onDestroy() {
        ChatCommonMethods.setLogD(TAG, "onDestroy");
        super.onDestroy();
    }
}
