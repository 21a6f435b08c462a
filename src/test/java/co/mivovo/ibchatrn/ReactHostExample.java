package co.mivovo.ibchatrn;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Does the host app's part around MqttIoTManager (see ReactHost), one call a line from the file
 * named by -Dcalls, fields separated by tabs:
 * METHOD ARG..., wait MS, hostResume, hostDestroy, broadcast ACTION VALUE.
 * Run: mvn -q test -Dtest=ReactHostExample -Dcalls=FILE
 */
@RunWith(RobolectricTestRunner.class)
public class ReactHostExample {

    @Test
    public void run() throws Exception {
        ReactHost host = new ReactHost(System.out::println);
        try {
            for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
                if (line.trim().isEmpty() || line.startsWith("#")) continue;
                String[] fields = line.split("\t");
                String[] args = Arrays.copyOfRange(fields, 1, fields.length);
                switch (fields[0]) {
                    case "wait":
                        host.run(Long.parseLong(args[0]));
                        break;
                    case "hostResume":
                        host.context.onHostResume(null);
                        break;
                    case "hostDestroy":
                        host.context.onHostDestroy();
                        break;
                    case "broadcast":
                        host.broadcast(args[0], args[1]);
                        break;
                    default:
                        host.call(fields[0], args);
                }
            }
        } finally {
            host.close();
        }
    }
}
