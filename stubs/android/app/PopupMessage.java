// Stand-in for the device's system popup service ("popup_message"): the message that it shows.
package android.app;

import android.content.Context;
import android.net.Uri;

public class PopupMessage {
    public final CharSequence title;
    public final Uri path;
    public final int type;

    PopupMessage(Builder builder) {
        title = builder.title;
        path = builder.path;
        type = builder.type;
    }

    public static class Builder {
        private CharSequence title;
        private Uri path;
        private int type;

        public Builder(Context context) {
        }

        public Builder setContentTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setContentPath(Uri path) {
            this.path = path;
            return this;
        }

        public Builder setContentPath(String path) {
            return setContentPath(Uri.parse(path));
        }

        public Builder setContentType(int type) {
            this.type = type;
            return this;
        }

        public PopupMessage build() {
            return new PopupMessage(this);
        }
    }
}
