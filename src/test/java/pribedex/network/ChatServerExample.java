package pribedex.network;

import com.google.gson.Gson;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Constructor;
import java.nio.file.Files;
import java.nio.file.Paths;

import chatserver.ChatServerStub;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit.RestAdapter;

/**
 * Does the calling app's part for the chat server API: starts the stand-in server on a free port,
 * builds the Retrofit adapter at it, and makes each request of the file named by -Drequests, one a
 * line: REQUEST<TAB>JSON, where REQUEST is a spice request's simple name and JSON its
 * constructor's argument. Prints REQUEST<TAB>REPLY-AS-JSON, or REQUEST<TAB>failed<TAB>ERROR.
 * Run: mvn -q test -Dtest=ChatServerExample -Drequests=FILE
 */
@RunWith(RobolectricTestRunner.class)
public class ChatServerExample {
    private static final Gson gson = new Gson();

    public static IbChatServerCommands service(HttpServer server) {
        return new RestAdapter.Builder()
                .setEndpoint("http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort())
                .build().create(IbChatServerCommands.class);
    }

    /** Makes the named spice request with the JSON as its argument, and gives the reply. */
    @SuppressWarnings("unchecked")
    public static Object request(IbChatServerCommands service, String name, String json) throws Exception {
        Constructor<?> constructor = Class.forName("pribedex.network.spice_requests." + name).getConstructors()[0];
        RetrofitSpiceRequest<?, IbChatServerCommands> request = (RetrofitSpiceRequest<?, IbChatServerCommands>)
                constructor.newInstance(gson.fromJson(json, constructor.getParameterTypes()[0]));
        request.setService(service);
        return request.loadDataFromNetwork();
    }

    @Test
    public void run() throws Exception {
        HttpServer server = ChatServerStub.start(0);
        try {
            IbChatServerCommands service = service(server);
            for (String line : Files.readAllLines(Paths.get(System.getProperty("requests")))) {
                if (line.trim().isEmpty() || line.startsWith("#")) continue;
                String[] fields = line.split("\t", 2);
                try {
                    System.out.println(fields[0] + "\t" + gson.toJson(request(service, fields[0], fields[1])));
                } catch (Exception e) {
                    System.out.println(fields[0] + "\tfailed\t" + e);
                }
            }
        } finally {
            server.stop(0);
        }
    }
}
