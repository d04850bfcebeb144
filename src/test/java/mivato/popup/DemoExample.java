/*
 * Runs the Demo's four popup methods in order on a Robolectric application, with the stub popup
 * service registered first so that the stub prints each popup.
 */
package mivato.popup;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PopupMessageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The example: Robolectric hosts the app; the stand-in popup service prints the four popups.
@RunWith(RobolectricTestRunner.class)
public class DemoExample {
    @Test
    public void run() {
        Application app = RuntimeEnvironment.getApplication();
        // The service must be registered before the Demo is built; PopupTest shows that a Demo
        // built without it shows nothing.
        shadowOf(app).setSystemService("popup_message", new PopupMessageManager(app));
        Demo demo = new Demo(app);
        demo.showNetPicture(app);
        demo.showLocalPicture(app);
        demo.showNetVideo(app);
        demo.showLocalVideo(app);
    }
}
