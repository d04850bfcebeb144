/*
 * Lazily creates one shared wrapper around the "popup_message" system service and forwards popup
 * messages to it. getInstance uses double-checked locking. The private constructor throws
 * IllegalAccessException when the service lookup returns null, so no instance is stored and a
 * later call tries again. notify unwraps the PopupMessageImp; when a listener is given, it adapts
 * that listener to the service's listener and drops the PopupMessage argument from each callback.
 */
package mivato.popup;

import android.app.PopupMessage;
import android.app.PopupMessageManager;
import android.content.Context;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PopupMessageManagerImp {

    @Retention(RetentionPolicy.SOURCE)
    public static @interface MessageType {
    }

    public static final int POPUP_MESSAGE_PICTURE = 0x00000001;
    public static final int POPUP_MESSAGE_VIDEO = 0x00000002;
    /**
     * Volatile so that a thread passing the unlocked null check sees a fully constructed instance.
     */
    private static volatile PopupMessageManagerImp sInstance = null;
    private static Object sLOCK = new Object();
    private Context mContext = null;
    private PopupMessageManager mManager = null;

    public interface OnShowListener {
        void onStart();
        void onEnd();
        void onCancel();
    }

    /**
     * Only the first successful call uses its context; contexts passed in later calls are ignored.
     */
    public static PopupMessageManagerImp getInstance(Context context) throws IllegalAccessException {
        if (null == sInstance) {
            synchronized (sLOCK) {
                if (null == sInstance) {
                    sInstance = new PopupMessageManagerImp(context);
                }
            }
        }
        return sInstance;
    }

    private PopupMessageManagerImp(Context context) throws IllegalAccessException {
        // The application context is kept, so the singleton does not hold on to the Activity or
        // other context passed in.
        this.mContext = context.getApplicationContext();
        this.mManager = (PopupMessageManager)mContext.getSystemService("popup_message");
        if (null == this.mManager) {
            throw new IllegalAccessException("Unable to get JMAuthManager.");
        }
    }

    public void notify(PopupMessageImp imp) {
        notify(imp, null);
    }

    public void notify(PopupMessageImp imp, final PopupMessageManagerImp.OnShowListener listener) {
        if (null != listener) {
            this.mManager.notify(imp.message, new PopupMessageManager.OnShowListener() {
                @Override
                public void onStart(PopupMessage message) {
                    listener.onStart();
                }

                @Override
                public void onEnd(PopupMessage message) {
                    listener.onEnd();
                }

                @Override
                public void onCancel(PopupMessage message) {
                    listener.onCancel();
                }
            });
        } else {
            this.mManager.notify(imp.message, null);
        }
    }
}
