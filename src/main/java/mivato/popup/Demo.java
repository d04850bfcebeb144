/*
 * Shows four sample popups, a picture and a video each from a remote path and from a local file,
 * through the shared popup manager. The constructor fetches the manager singleton once. Each show
 * method builds a message with a title, a path and a content type, then passes it to notify. Local
 * paths come from PopUpMessageProvider.parse with a file name instead of a string path.
 */
package mivato.popup;

import android.content.Context;

public class Demo {
    /**
     * Stays null when the manager cannot be created, and then every show method does nothing.
     */
    PopupMessageManagerImp popupMessageManagerImp = null;

    public Demo(Context context) {
        try {
            popupMessageManagerImp = PopupMessageManagerImp.getInstance(context);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public void showNetPicture(final Context context) {

        if (null != popupMessageManagerImp) {


            PopupMessageImp popupMessageImp = new PopupMessageImp.Builder(context)
                    .setContentTitle("Net Picture")
                    .setContentPath("https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=1021530768,1208322957&fm=26&gp=0.jpg")
                    .setContentType(PopupMessageManagerImp.POPUP_MESSAGE_PICTURE)
                    .build();

            popupMessageManagerImp.notify(popupMessageImp);
        }
    }

    public void showLocalPicture(final Context context) {
        if (null == popupMessageManagerImp) return;
        PopupMessageImp popupMessageImp = new PopupMessageImp.Builder(context)
                .setContentTitle("Local picture")
                .setContentPath(PopUpMessageProvider.parse(context, "test.png"))
                .setContentType(PopupMessageManagerImp.POPUP_MESSAGE_PICTURE)
                .build();

        // Only this demo passes a listener, with three empty callbacks, to show where start, end
        // and cancel events arrive.
        popupMessageManagerImp.notify(popupMessageImp, new PopupMessageManagerImp.OnShowListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    public void showNetVideo(final Context context) {
        if (null == popupMessageManagerImp) return;
        PopupMessageImp popupMessageImp = new PopupMessageImp.Builder(context)
                .setContentTitle("Net Video")
                .setContentPath("https://stream7.iqilu.com/10339/upload_transcode/202002/18/20200218025702PSiVKDB5ap.mp4")
                .setContentType(PopupMessageManagerImp.POPUP_MESSAGE_VIDEO)
                .build();

        popupMessageManagerImp.notify(popupMessageImp);
    }

    public void showLocalVideo(final Context context) {
        if (null == popupMessageManagerImp) return;
        PopupMessageImp popupMessageImp = new PopupMessageImp.Builder(context)
                .setContentTitle("Local Video")
                .setContentPath(PopUpMessageProvider.parse(context, "test.mp4"))
                .setContentType(PopupMessageManagerImp.POPUP_MESSAGE_VIDEO)
                .build();

        popupMessageManagerImp.notify(popupMessageImp);
    }
}
