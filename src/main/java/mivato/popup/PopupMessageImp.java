/*
 * Wraps a platform PopupMessage. The nested Builder forwards each setter to a
 * PopupMessage.Builder, and build stores the built message in the public message field that the
 * manager later reads.
 */
package mivato.popup;

import android.app.PopupMessage;
import android.content.Context;
import android.net.Uri;

public class PopupMessageImp {

    public PopupMessage message = null;

    /**
     * 消息构造器
     */
    public static class Builder {
        private Context mContext;
        private PopupMessage.Builder mBuilder;
        /**
         * Created together with the builder, so calling build twice returns the same object with
         * its message replaced by the second build result.
         */
        private PopupMessageImp imp;

        public Builder(Context context) {
            this.mContext = context;
            this.mBuilder = new PopupMessage.Builder(context);
            this.imp = new PopupMessageImp();
        }

        public Builder setContentTitle(CharSequence contentTitle) {
            this.mBuilder.setContentTitle(contentTitle);
            return this;
        }

        /**
         * Both overloads forward the path unchanged to the platform builder, in whichever form the
         * caller has it.
         */
        public Builder setContentPath(Uri contentPath) {
            this.mBuilder.setContentPath(contentPath);
            return this;
        }

        public Builder setContentPath(String contentPath) {
            this.mBuilder.setContentPath(contentPath);
            return this;
        }

        public Builder setContentType(int contentType) {
            this.mBuilder.setContentType(contentType);
            return this;
        }

        public PopupMessageImp build() {
            imp.message = mBuilder.build();
            return this.imp;
        }
    }
}
