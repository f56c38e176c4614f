package app.net.ping;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Runs one system ping and reads its summary; the parsing assumes the "rtt min/avg/max/mdev =
 * a/b/c/d ms" output shape.
 */
public abstract class Ping {
    // Returns the average round-trip time in ms from the "rtt" summary line, or -1 on failure.
    public static final int ping(String ip) {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(new String[]{"ping", "-c", "1", ip});
            String line;
            InputStream istr = process.getInputStream();
            InputStreamReader ir = new InputStreamReader(istr);
            BufferedReader b = new BufferedReader(ir);
            while ((line = b.readLine()) != null) {
                if(line.startsWith("rtt")) {
                    String[] parts = line.split("=");
                    parts = parts[1].split("/");
                    // After splitting on "=" and then "/", index 1 is the average; "12.7"
                    // truncates to 12.
                    return (int) Float.parseFloat(parts[1]);
                }
            }
            // Output ended without an rtt line, such as an unreachable host.
            return -1;
        } catch (final Exception e) {
            e.printStackTrace();
        } finally {
            // Destroying the process also closes its streams.
            if (process != null) {
                process.destroy();
            }
        }
        return -1;
    }
}
