// Stand-in for the picker library's stream helper (picker.lib.framework.util.StreamUtils, the
// code's obfuscated d.a.a.c.a_2), written from the app's callers: reads a whole stream as UTF-8
// text and closes it.
package picker.lib.framework.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtils {

    public static String toString(InputStream is) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = is.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return new String(out.toByteArray(), "UTF-8");
        } finally {
            is.close();
        }
    }
}
