/*
 * Bridges a React Native JavaScript layer to the native MQTT chat layer. JS calls the @ReactMethod
 * entry points, which log and forward to MqttIoT, MqttMethods, ChatCommonMethods or
 * NotificationUtils, and the getters hand their results back through a Promise. In the other
 * direction, the constructor registers one BroadcastReceiver per event name, and a matching
 * broadcast that carries an extra under that same name is re-emitted to JS as a device event of
 * that name. The receivers are kept in a list so invalidate can unregister them. Two static flags
 * record which chat screen JS reports as showing, and host lifecycle callbacks feed the
 * in-application state.
 */
package co.mivovo.ibchatrn;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import co.mivovo.ibchat.models.eventsUtils.SubscribeEvent;
import co.mivovo.ibchat.utils.ChatCommonMethods;
import co.mivovo.ibchat.utils.MqttIoT;
import co.mivovo.ibchat.utils.MqttMethods;
import co.mivovo.ibchatrn.utils.NotificationUtils;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MqttIoTManagerModule extends ReactContextBaseJavaModule implements LifecycleEventListener, ActivityEventListener {
    public static String TAG = "ChatMessagingModule";
    /**
     * Static, so code anywhere in the process can read which screen JS last reported; in this file
     * it changes only through setIsInChatActivity, and no lifecycle callback resets it.
     */
    public static boolean isInChatActivity = false;
    public static boolean isInChatListActivity = false;
    /**
     * Holds every receiver added by registerForNewEvent, so invalidate can unregister each one
     * when the module is torn down.
     */
    private final List<BroadcastReceiver> receivers = new ArrayList<>();

    public MqttIoTManagerModule(ReactApplicationContext reactContext) {
        super(reactContext);
        // Registers for host events, so onHostResume and onHostDestroy update the in-application
        // state.
        getReactApplicationContext().addLifecycleEventListener(this);
        // Each name serves as the intent action, as the extra key holding the payload, and as the
        // JS event name.
        registerForNewEvent("IOT_MESSAGE");
        registerForNewEvent("SINGLE_CHAT_ITEM");
        registerForNewEvent("FCM_TOKEN");
        ChatCommonMethods.setLogD(TAG, "MqttIoTManagerModule init");
        // MQTT service
        MqttIoT.getInstance().init(getReactApplicationContext());
        MqttMethods.startChatService(getReactApplicationContext(), "SERVICE_FROM_USER_ACTION");
    }

    @Override
    public String getName() {
        // JS reaches this module as NativeModules.MqttIoTManager.
        return "MqttIoTManager";
    }

    @Override
    public Map<String, Object> getConstants() {
        // No constants are exported to JS.
        return new HashMap<>();
    }

    @ReactMethod
    public void setIsDebug(boolean isDebug) {
        ChatCommonMethods.setLogD(TAG, "setIsDebug " + isDebug);
        MqttMethods.setIsDebug(isDebug);
    }

    @ReactMethod
    public void saveConnectionParameters(String connectionParametersJson) {
        ChatCommonMethods.setLogD(TAG, "Connection parameters received");
        // Hands the raw JSON to MqttMethods without starting the service;
        // startChatServiceWithParameters takes the same kind of string together with the service
        // name and starts in one call.
        MqttMethods.saveConnectionParameters(getReactApplicationContext(), connectionParametersJson);
    }

    @ReactMethod
    public void setClientService(String clientService) {
        ChatCommonMethods.setLogD(TAG, "setClientService " + clientService);
        MqttMethods.setClientServiceName(getReactApplicationContext(), clientService);
    }


    @ReactMethod
    public void startChatService(String from) {
        ChatCommonMethods.setLogD(TAG, "Service from " + from);
        // Re-initialises MqttIoT with the current context before starting; from is an origin label
        // that is forwarded unchanged.
        MqttIoT.getInstance().init(getReactApplicationContext());
        MqttMethods.startChatService(getReactApplicationContext(), from);
    }

    @ReactMethod
    public void logoutChatService() {
        ChatCommonMethods.setLogD(TAG, "Logout chat service");
        MqttMethods.logoutChatService(getReactApplicationContext());
    }

    @ReactMethod
    public void startChatServiceWithParameters(String connectionParametersJson, String clientServiceName, String from) {
        ChatCommonMethods.setLogD(TAG, "startChatService " + clientServiceName + " : " + from);
        // MQTT service
        MqttIoT.getInstance().init(getReactApplicationContext());
        MqttMethods.startChatServiceWithParameters(getReactApplicationContext(), connectionParametersJson, clientServiceName, from);
    }

    @ReactMethod
    public void publish(String message) {
        ChatCommonMethods.setLogD(TAG, "on Publish " + message);
        // The string is passed on unchanged, and nothing is returned to JS, so JS gets no success
        // or failure result.
        MqttMethods.publishMessage(getReactApplicationContext(), message);
    }


    @ReactMethod
    public void onApplicationClosed() {
        ChatCommonMethods.setLogD(TAG, "on Application closed");
        // Only disconnects; onHostDestroy calls the same method and then also clears the
        // in-application state.
        MqttMethods.disconnectService(getReactApplicationContext());
    }

    @ReactMethod
    public void onClearNotifications() {
        ChatCommonMethods.setLogD(TAG, "on Clear notifications");
        NotificationManager nMgr = (NotificationManager) getReactApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // cancelAll removes every notification this app has posted; the stored notification
        // details are cleared separately by onClearNotificationsData.
        nMgr.cancelAll();
    }

    @ReactMethod
    public void onClearNotificationsData() {
        ChatCommonMethods.setLogD(TAG, "on Clear data");
        NotificationUtils.clearNotificationDetails(getReactApplicationContext());
    }

    @ReactMethod
    public void onClearChannel(String channelId) {
        ChatCommonMethods.setLogD(TAG, "on Clear channel " + channelId);
        NotificationUtils.updateChannel(getReactApplicationContext(), channelId, true);
    }

    @ReactMethod
    public void setIsInChatActivity(Boolean status) {
        ChatCommonMethods.setLogD(TAG, "isInChatActivity " + status);
        isInChatActivity = status;
    }

    @ReactMethod
    public void setIsInChatListActivity(Boolean status) {
        ChatCommonMethods.setLogD(TAG, "isInChatListActivity " + status);
        isInChatListActivity = status;
    }

    @ReactMethod
    public void setIsInChatApplication(Boolean status) {
        ChatCommonMethods.setLogD(TAG, "isInApplication " + status);
        // Unlike the two screen flags, this state is held by MqttMethods, and the lifecycle
        // callbacks also set it: true on resume, false on destroy.
        MqttMethods.setIsInApplication(getReactApplicationContext(), status);
    }

    @ReactMethod
    public void getConnectionStatus(Promise promise) {
        // Each getter resolves with whatever its source returns, including null, and none of them
        // rejects the promise.
        promise.resolve(MqttMethods.getConnectionStatus());
    }

    @ReactMethod
    public void getSource(Promise promise) {
        promise.resolve(MqttMethods.getSource(getReactApplicationContext()));
    }

    @ReactMethod
    public void getCurrentSenderId(Promise promise) {
        promise.resolve(MqttMethods.getCurrentSenderId(getReactApplicationContext()));
    }

    @ReactMethod
    public void getFCMToken(Promise promise) {
        promise.resolve(ChatCommonMethods.getFCMToken(getReactApplicationContext()));
    }

    @ReactMethod
    public void sendChannelItemFromListOfChannels(String channelItem) {
        ChatCommonMethods.setLogD(TAG, "sendChannelItemFromListOfChannels " + channelItem);
        // With a client service class configured, the item goes to that service as the IOT_MESSAGE
        // extra of a startService intent; otherwise it is posted on the default EventBus as a
        // SubscribeEvent. If that class is SampleService, the item comes back here as an
        // IOT_MESSAGE broadcast and is emitted to JS.
        if (MqttMethods.getClientServiceClass(getReactApplicationContext()) != null) {
            Intent serviceIntent = new Intent(getReactApplicationContext(), MqttMethods.getClientServiceClass(getReactApplicationContext()));
            serviceIntent.putExtra("IOT_MESSAGE", channelItem);
            getReactApplicationContext().startService(serviceIntent);
        } else {
            EventBus.getDefault().post(new SubscribeEvent(channelItem));
        }
    }

    private void registerForNewEvent(final String eventId) {
        IntentFilter intentFilter = new IntentFilter(eventId);
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Drops the broadcast when the JS runtime is not active or the extra keyed by the
                // event name is missing, so JS is not sent an event without that extra.
                if (getReactApplicationContext().hasActiveCatalystInstance() && intent.hasExtra(eventId)) {
                    ChatCommonMethods.setLogD(TAG, intent.getStringExtra(eventId));
                    String message = intent.getStringExtra(eventId);
                    sendEvent(eventId, message);
                }
            }
        };
        // Only this app's own broadcasts reach the receiver, and SampleService sets its package to
        // match. RECEIVER_NOT_EXPORTED exists from API 33; before that, senders need the manifest's
        // signature permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getReactApplicationContext().registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getReactApplicationContext().registerReceiver(receiver, intentFilter,
                    getReactApplicationContext().getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
        // Stored whichever branch registered it, for invalidate.
        receivers.add(receiver);
    }

    private void sendEvent(String eventName, Object params) {
        if (getReactApplicationContext() != null) {
            // Emitted through RCTDeviceEventEmitter, so JS subscribes with DeviceEventEmitter or
            // NativeEventEmitter under the same event name.
            getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, params);
        }
    }

    @Override
    public void invalidate() {
        // Unregisters each receiver that the constructor registered.
        super.invalidate();
        for (BroadcastReceiver receiver : receivers) {
            getReactApplicationContext().unregisterReceiver(receiver);
        }
    }

    @Override
    public void onHostResume() {
        Log.d("onHostResume", "On Application Resume");
        // Resume marks the app as in use again; onHostPause leaves the state unchanged.
        setIsInChatApplication(true);
    }

    @Override
    public void onHostPause() {
    }

    @Override
    public void onHostDestroy() {
        // Disconnects first, then clears the in-application state.
        MqttMethods.disconnectService(getReactApplicationContext());
        setIsInChatApplication(false);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

}
