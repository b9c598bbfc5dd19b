/*
 * Starts the app the way a device would, with Robolectric as the host (README, "Start"): the API
 * server stand-in on loopback with the base-URL setting pointed at it, an ANDROID_ID as a device
 * has one, the Application created from the manifest, then the manifest's launcher activity, its
 * main looper run until the app settles. It prints each screen that comes up and the texts on it.
 */
package start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import apiserver.ApiServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStart {

    public static void main(String[] args) throws Exception {
        ApiServer server = new ApiServer(0).start();
        System.setProperty("vpnmask.api.url", server.url());
        Result result = JUnitCore.runClasses(AppStart.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3c1e9a7b2d4860");
        Activity activity = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        String shown = "";
        long started = System.currentTimeMillis();
        long quietSince = started;
        // The app has settled once nothing on screen has changed for three seconds and no progress
        // view shows (a minute at most).
        while ((System.currentTimeMillis() - quietSince < 3000 || shown.contains("(in progress)"))
                && System.currentTimeMillis() - started < 60000) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                activity = launch(next);
            }
            String screen = "== " + activity.getClass().getSimpleName() + "\n" + String.join("\n", texts(activity.getWindow().getDecorView()));
            if (!screen.equals(shown)) {
                System.out.println(screen);
                shown = screen;
                quietSince = System.currentTimeMillis();
            }
            Thread.sleep(50);
        }
    }

    private static Activity launch(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (!view.isShown()) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add("  " + ((TextView) view).getText());
        } else if (view instanceof ProgressBar) {
            texts.add("  (in progress)");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
