// Stands in for Walle's ChannelReader (the library can't be had here): returns the distribution
// channel written into the installed APK, or null where there is none. The stand-in reads the text
// of a META-INF/channel entry in the APK file instead of the APK signing block.
package channel;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ChannelReader {
    private ChannelReader() {
    }

    public static String getChannel(Context context) {
        String apk = context.getApplicationInfo().sourceDir;
        if (apk == null) {
            return null;
        }
        try (ZipFile zip = new ZipFile(apk)) {
            ZipEntry entry = zip.getEntry("META-INF/channel");
            if (entry == null) {
                return null;
            }
            try (InputStream in = zip.getInputStream(entry)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[256];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                String channel = new String(out.toByteArray(), StandardCharsets.UTF_8).trim();
                return channel.isEmpty() ? null : channel;
            }
        } catch (IOException e) {
            return null;
        }
    }
}
