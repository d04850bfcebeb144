// Stand-in for the device's system popup service ("popup_message"): it reads a content:// path
// through the ContentResolver, as the service in another process would, and prints the popup.
package android.app;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PopupMessageManager {

    public interface OnShowListener {
        void onStart(PopupMessage message);
        void onEnd(PopupMessage message);
        void onCancel(PopupMessage message);
    }

    public final List<PopupMessage> shown = new ArrayList<>();
    private final Context context;

    public PopupMessageManager(Context context) {
        this.context = context;
    }

    public void notify(PopupMessage message, OnShowListener listener) {
        if (null != listener) {
            listener.onStart(message);
        }
        long read = 0;
        if ("content".equals(message.path.getScheme())) {
            try (InputStream in = context.getContentResolver().openInputStream(message.path)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    read += n;
                }
            } catch (IOException e) {
                if (null != listener) {
                    listener.onCancel(message);
                }
                return;
            }
        }
        System.out.println("popup: " + message.title + ", type " + message.type + ", " + message.path + ", " + read + " bytes read");
        shown.add(message);
        if (null != listener) {
            listener.onEnd(message);
        }
    }
}
