/*
 * Checks, under Robolectric, the builder wrapper, the singleton manager, the asset provider and
 * the Demo against the stub popup service, which records each message it shows in its shown list.
 * Each test starts from a cleared singleton and a fresh service, and only register() puts the
 * service in place, so a test can first act without it. The test class is itself the listener and
 * writes start, end and cancel into events, so the order of callbacks is asserted as one string.
 */
package mivato.popup;

import static mivato.popup.PopupMessageManagerImp.POPUP_MESSAGE_VIDEO;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PopupMessage;
import android.app.PopupMessageManager;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class PopupTest implements PopupMessageManagerImp.OnShowListener {
    private final StringBuilder events = new StringBuilder();
    private Application app;
    private PopupMessageManager service;

    @Before
    public void setUp() throws Exception {
        // sInstance is the instance getInstance keeps; clearing it stops a manager made in one
        // test from being returned in the next, where the first getInstance call is expected to
        // throw.
        Field instance = PopupMessageManagerImp.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        app = RuntimeEnvironment.getApplication();
        // A new service for each test, so shown starts empty.
        service = new PopupMessageManager(app);
    }

    private PopupMessageManagerImp register() throws IllegalAccessException {
        // Registration has to come before getInstance, which throws IllegalAccessException while
        // no service is registered.
        shadowOf(app).setSystemService("popup_message", service);
        return PopupMessageManagerImp.getInstance(app);
    }

    private PopupMessageImp message(String asset) {
        // The path is a provider URI, so the stub service really reads the asset through the
        // ContentResolver, and a name with no asset makes that read fail.
        return new PopupMessageImp.Builder(app)
                .setContentPath(PopUpMessageProvider.parse(app, asset))
                .build();
    }

    @Override
    public void onStart() {
        events.append("start ");
    }

    @Override
    public void onEnd() {
        events.append("end ");
    }

    @Override
    public void onCancel() {
        events.append("cancel ");
    }

    @Test
    public void builderCarriesTitlePathAndTypeAndReplacesItsMessage() {
        PopupMessageImp.Builder builder = new PopupMessageImp.Builder(app).setContentTitle("Title")
                .setContentPath("https://example.org/a.jpg").setContentType(POPUP_MESSAGE_VIDEO);
        PopupMessageImp imp = builder.build();
        assertEquals("Title", imp.message.title);
        assertEquals(Uri.parse("https://example.org/a.jpg"), imp.message.path);
        assertEquals(POPUP_MESSAGE_VIDEO, imp.message.type);
        // The builder keeps one PopupMessageImp and rebuilds its message, so the second build
        // returns the same object and imp.message.path now holds Uri.EMPTY.
        assertSame(imp, builder.setContentPath(Uri.EMPTY).build());
        assertEquals(Uri.EMPTY, imp.message.path);
    }

    @Test
    public void getInstanceFailsWithoutTheServiceThenKeepsOneInstance() throws Exception {
        assertThrows(IllegalAccessException.class, () -> PopupMessageManagerImp.getInstance(app));
        PopupMessageManagerImp manager = register();
        assertSame(manager, PopupMessageManagerImp.getInstance(app));
    }

    @Test
    public void notifyReachesTheServiceAndTheListener() throws Exception {
        PopupMessageManagerImp manager = register();
        PopupMessageImp plain = message("test.mp4");
        // Sent without a listener, so nothing is written to events.
        manager.notify(plain);
        assertEquals(1, service.shown.size());
        assertSame(plain.message, service.shown.get(0));

        manager.notify(message("test.png"), this);
        // missing.png has no asset, so the provider throws FileNotFoundException, and the stub
        // calls onCancel and returns before adding it: events read start end start cancel, and
        // shown stays at 2 (test.mp4 and test.png).
        manager.notify(message("missing.png"), this);
        assertEquals("start end start cancel ", events.toString());
        assertEquals(2, service.shown.size());
    }

    @Test
    public void providerServesAssetsAndRefusesMissingOnes() throws Exception {
        try (InputStream served = app.getContentResolver().openInputStream(PopUpMessageProvider.parse(app, "test.png"))) {
            // The served bytes must equal the asset file on disk, found by a path relative to the
            // directory the tests run in.
            assertArrayEquals(Files.readAllBytes(Paths.get("src/main/assets/test.png")), served.readAllBytes());
        }
        assertThrows(FileNotFoundException.class,
                () -> app.getContentResolver().openInputStream(PopUpMessageProvider.parse(app, "missing.png")));
    }

    @Test
    public void demoShowsFourPopupsAndNothingWithoutTheService() throws Exception {
        // With no service registered, building the Demo does not throw and the call shows nothing.
        new Demo(app).showNetPicture(app);
        assertTrue(service.shown.isEmpty());

        register();
        Demo demo = new Demo(app);
        demo.showNetPicture(app);
        demo.showLocalPicture(app);
        demo.showNetVideo(app);
        demo.showLocalVideo(app);
        String[] expected = {"Net Picture 1 https://", "Local picture 1 content://mivato.popup.provider/test.png",
                "Net Video 2 https://", "Local Video 2 content://mivato.popup.provider/test.mp4"};
        assertEquals(4, service.shown.size());
        for (int i = 0; i < 4; i++) {
            PopupMessage shown = service.shown.get(i);
            // Only prefixes are compared, and expected[i] is the failure message, which names the
            // popup that did not match.
            assertTrue(expected[i], (shown.title + " " + shown.type + " " + shown.path).startsWith(expected[i]));
        }
    }
}
