package stubs;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.altenor.driver.activity.SplashActivity;
import com.altenor.driver.constants.ServerConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the stand-in server, points the app at it, launches SplashActivity under
 * Robolectric (the app's host here) and lets the app move on by itself, printing each screen it
 * shows. Optional steps from the file named by -Dstart.input, one a line:
 * type ID TEXT | code ID PHONE (types the code the server sent to PHONE) | click ID | page ID N (shows page N
 * of a ViewPager) | back | wait SECONDS.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    private StubServer server;
    private final List<Activity> screens = new ArrayList<>();
    private String lastShown = "";
    private Toast lastToast;

    @Test
    public void run() throws Exception {
        server = StubServer.start();
        StubServer.trustInThisJvm();
        ServerConfig.baseHost = server.host();
        System.out.println("[start] server at " + server.host());
        try {
            show(Robolectric.buildActivity(SplashActivity.class).setup().get());
            settle(5);
            String input = System.getProperty("start.input");
            for (String line : input == null ? Collections.<String>emptyList() : Files.readAllLines(Paths.get(input))) {
                if (!line.trim().isEmpty()) {
                    System.out.println("[step] " + line);
                    step(line.trim().split(" ", 3));
                    settle(3);
                }
            }
        } finally {
            server.stop();
        }
    }

    private void step(String[] w) throws Exception {
        if (w.length > 1 && !w[0].equals("wait") && find(w[1]) == null) {
            System.out.println("[step] no view " + w[1] + " on this screen");
            return;
        }
        switch (w[0]) {
            case "type":
                ((EditText) find(w[1])).setText(w[2]);
                break;
            case "code":
                ((EditText) find(w[1])).setText(server.lastSmsCode(w[2]));
                break;
            case "click":
                find(w[1]).performClick();
                break;
            case "page":
                ((ViewPager) find(w[1])).setCurrentItem(Integer.parseInt(w[2]));
                break;
            case "back":
                current().onBackPressed();
                break;
            case "wait":
                settle(Integer.parseInt(w[1]));
                break;
            default:
                System.out.println("[step] unknown: " + w[0]);
        }
    }

    private View find(String idName) {
        Activity activity = current();
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        return view != null ? view : activity.findViewById(id);
    }

    private Activity current() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (!screens.get(i).isFinishing()) {
                return screens.get(i);
            }
        }
        return screens.get(screens.size() - 1);
    }

    /** Lets the UI thread, the network threads and the clock run for about the given seconds. */
    private void settle(int seconds) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < seconds * 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                show(Robolectric.buildActivity(cls, next).setup().get());
            }
            Intent service;
            while ((service = shadowOf(app).getNextStartedService()) != null) {
                System.out.println("[service] " + service.getComponent().getShortClassName() + " " + service.getExtras());
            }
            print();
        }
    }

    private void show(Activity activity) {
        screens.add(activity);
        lastShown = "";
        print();
    }

    /** Prints the current screen when it is new, else the lines that changed on it. */
    private void print() {
        Activity activity = current();
        StringBuilder sb = new StringBuilder();
        texts(activity.getWindow().getDecorView(), sb);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            sb.append("  [dialog]\n");
            texts(dialog.getWindow().getDecorView(), sb);
        }
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) {
            lastToast = toast;
            sb.append("  [toast] ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        String header = "[screen] " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finished)" : "") + "\n";
        if (!lastShown.startsWith(header)) {
            System.out.print(header + sb);
        } else {
            List<String> before = Arrays.asList(lastShown.split("\n"));
            for (String line : sb.toString().split("\n")) {
                if (!line.isEmpty() && !before.contains(line)) {
                    System.out.println(line);
                }
            }
        }
        lastShown = header + sb;
    }

    private static void texts(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            String id = "";
            try {
                id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId()) + ": ";
            } catch (RuntimeException e) {
                // an id made at run time has no name
            }
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text.length() > 0 || hint != null) {
                sb.append("  ").append(id).append(text.length() > 0 ? text : "(" + hint + ")").append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }
}
