package co.mivovo.ibchatrn;

import static org.junit.Assert.fail;
import static org.mockito.Mockito.RETURNS_MOCKS;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import co.mivovo.ibchat.StubBroker;
import co.mivovo.ibchat.models.eventsUtils.SubscribeEvent;

import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.queue.ReactQueueConfiguration;
import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Plays the React Native app's part under Robolectric: loads the module through
 * MqttIoTManagerPackage, stands in for JS with a CatalystInstance whose event emitter records each
 * event, and runs the services that the app starts. Every event, EventBus post and promise answer
 * becomes a line, tab separated.
 */
public class ReactHost {
    public final Application app = RuntimeEnvironment.getApplication();
    public final ReactApplicationContext context = new ReactApplicationContext(app);
    public final NativeModule module;
    private final List<String> lines = new ArrayList<>();
    private final Consumer<String> out;
    private int startId;
    private int from;

    public ReactHost(Consumer<String> out) {
        this.out = out;
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "4f3c2b1a00d9e8f7");
        CatalystInstance catalyst = mock(CatalystInstance.class);
        doReturn(mock(ReactQueueConfiguration.class, RETURNS_MOCKS)).when(catalyst).getReactQueueConfiguration();
        RCTDeviceEventEmitter emitter = (name, data) -> print("event\t" + name + "\t" + data);
        doReturn(emitter).when(catalyst).getJSModule(RCTDeviceEventEmitter.class);
        context.initializeWithInstance(catalyst);
        EventBus.getDefault().register(this);
        module = new MqttIoTManagerPackage().createNativeModules(context).get(0);
    }

    @Subscribe
    public void onSubscribeEvent(SubscribeEvent event) {
        print("eventbus\t" + event.getIotMessage());
    }

    private synchronized void print(String line) {
        lines.add(line);
        out.accept(line);
    }


    /** Calls a @ReactMethod as the bridge does: strings as given, booleans parsed, a promise printed. */
    public void call(String name, String... args) throws Exception {
        for (Method method : module.getClass().getMethods()) {
            if (!method.getName().equals(name) || !method.isAnnotationPresent(ReactMethod.class)) continue;
            Class<?>[] types = method.getParameterTypes();
            Object[] values = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                if (types[i] == Promise.class) {
                    values[i] = Proxy.newProxyInstance(Promise.class.getClassLoader(), new Class<?>[]{Promise.class},
                            (proxy, m, a) -> {
                                print((m.getName().equals("resolve") ? "resolve\t" : "reject\t") + name + "\t" + a[a.length > 1 ? 1 : 0]);
                                return null;
                            });
                } else if (types[i] == boolean.class || types[i] == Boolean.class) {
                    values[i] = Boolean.parseBoolean(args[i]);
                } else {
                    values[i] = args[i];
                }
            }
            method.invoke(module, values);
            return;
        }
        throw new NoSuchMethodException(name);
    }

    /** An app-side broadcast within the app's package, with the extra of the same name. */
    public void broadcast(String action, String value) {
        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName()).putExtra(action, value));
    }

    /** The app runs for a while: the main looper idles and each started service runs. */
    @SuppressWarnings("unchecked")
    public void run(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent;
            while ((intent = shadowOf(app).getNextStartedService()) != null) {
                Class<? extends Service> service = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
                Robolectric.buildService(service, intent).create().startCommand(0, ++startId);
            }
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
    }

    /** From here on, await and linesSinceMark look only at new lines. */
    public synchronized void mark() {
        from = lines.size();
    }

    public synchronized List<String> linesSinceMark() {
        return new ArrayList<>(lines.subList(from, lines.size()));
    }

    /** Runs the app until a line since the mark holds every part, and gives that line. */
    public String await(String... parts) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            for (String line : linesSinceMark()) {
                boolean all = true;
                for (String part : parts) all &= line.contains(part);
                if (all) return line;
            }
            run(20);
        }
        fail("No line with " + String.join(", ", parts) + " in " + linesSinceMark());
        return null;
    }

    public void close() {
        EventBus.getDefault().unregister(this);
        StubBroker.stopChat();
    }
}
