package stubs;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.altenor.driver.activity.SplashActivity;
import com.altenor.driver.constants.ServerConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the stand-in server, points the app at it, launches SplashActivity under
 * Robolectric (the app's host here) and lets the app move on by itself, printing each screen it
 * shows. Optional steps from the file named by -Dstart.input, one a line:
 * type ID TEXT | code ID PHONE (types the code the server sent to PHONE) | click ID | page ID N (shows page N
 * of a ViewPager) | tab tabhost N (shows tab N) | row ID N (taps row N of a list or grid; "list" is a pull-to-refresh
 * list) | photo (answers the pending camera, gallery or crop request with a picture) | scroll ID (to the end of a
 * list) | pull ID (pulls a pull-to-refresh list down) | tap TEXT (clicks the view showing TEXT, e.g. a tab) |
 * pick VALUE... (sets the shown picker: a date yyyy-M-d, or one text per column) | location LAT LNG (the device's
 * position, location allowed) | broadcast ACTION (e.g. android.intent.action.USER_PRESENT) | back (the Back key) |
 * launch (closes the open screens and starts SplashActivity again with the saved preferences, as a later tap on the
 * app's icon would) | wait SECONDS. "type ID" with no TEXT empties the field. An ID may end in #N: the Nth view with
 * that id.
 * Started services run; a screen started for a result hands it to its caller when it finishes, and the caller resumes;
 * a finished screen is then paused, stopped and destroyed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    private StubServer server;
    private final List<Activity> screens = new ArrayList<>();
    private String lastShown = "";
    private Toast lastToast;
    private Activity asker;
    private Intent asked;
    private final Map<Activity, Runnable> results = new HashMap<>();
    private final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();
    private final List<Activity> paused = new ArrayList<>();

    @Test
    public void run() throws Exception {
        server = StubServer.start();
        StubServer.trustInThisJvm();
        ServerConfig.baseHost = server.host();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        System.out.println("[start] server at " + server.host());
        try {
            show(open(SplashActivity.class, null));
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
        if (w.length > 1 && !"wait tap pick location broadcast".contains(w[0]) && find(w[1]) == null) {
            System.out.println("[step] no view " + w[1] + " on this screen");
            return;
        }
        switch (w[0]) {
            case "type":
                ((EditText) find(w[1])).setText(w.length > 2 ? w[2] : "");
                break;
            case "code":
                ((EditText) find(w[1])).setText(server.lastSmsCode(w[2]));
                break;
            case "click":
                if (find(w[1]).isEnabled()) find(w[1]).performClick();
                else System.out.println("[step] " + w[1] + " is disabled");
                break;
            case "page":
                ((ViewPager) find(w[1])).setCurrentItem(Integer.parseInt(w[2]));
                break;
            case "tab":
                ((TabHost) find(w[1])).setCurrentTab(Integer.parseInt(w[2]));
                break;
            case "row":
                AdapterView<?> list = (AdapterView<?>) find(w[1]);
                int row = Integer.parseInt(w[2]);
                list.performItemClick(list.getChildAt(row - list.getFirstVisiblePosition()), row, list.getItemIdAtPosition(row));
                break;
            case "scroll":
                for (int i = 0; i < 50; i++) ((AbsListView) find(w[1])).scrollListBy(find(w[1]).getHeight());
                break;
            case "pull":
                for (long y = 10, at = SystemClock.uptimeMillis(); y <= 610; y += 30) {
                    int action = y == 10 ? MotionEvent.ACTION_DOWN : y < 610 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
                    find(w[1]).dispatchTouchEvent(MotionEvent.obtain(at, at, action, 100, y, 0));
                }
                break;
            case "tap":
                View target = withText(shown(), String.join(" ", Arrays.copyOfRange(w, 1, w.length)));
                while (target != null && !target.hasOnClickListeners()) target = target.getParent() instanceof View ? (View) target.getParent() : null;
                if (target != null) target.performClick();
                break;
            case "pick":
                pick(shown(), Arrays.copyOfRange(w, 1, w.length));
                break;
            case "photo":
                photo();
                break;
            case "location":
                Location fix = new Location(LocationManager.NETWORK_PROVIDER);
                fix.setLatitude(Double.parseDouble(w[1]));
                fix.setLongitude(Double.parseDouble(w[2]));
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
                shadowOf(current().getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
                shadowOf(current().getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
                break;
            case "broadcast":
                current().sendBroadcast(new Intent(w[1]));
                break;
            case "back":
                Activity screen = current();
                screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                break;
            case "launch":
                for (Activity old : screens) old.finish();
                close();
                show(open(SplashActivity.class, null));
                break;
            case "wait":
                settle(Integer.parseInt(w[1]));
                break;
            default:
                System.out.println("[step] unknown: " + w[0]);
        }
    }

    private void photo() throws Exception {
        if (asked == null) {
            System.out.println("[step] no pending picture request");
            return;
        }
        photo(asker, asked);
        asked = null;
    }

    /** Answers a camera, gallery or crop request with a small picture, as a user taking or picking one would (tests use it too). */
    public static void photo(Activity asker, Intent asked) throws IOException {
        Bitmap picture = Bitmap.createBitmap(90, 60, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(70, 130, 180));
        Uri output = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File file = output != null ? new File(output.getPath()) : new File(Environment.getExternalStorageDirectory(), "temp.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent answer = MediaStore.ACTION_IMAGE_CAPTURE.equals(asked.getAction()) ? null
                : asked.getAction().endsWith(".CROP") ? new Intent().putExtra("data", picture) : new Intent().setData(Uri.fromFile(file));
        shadowOf(asker).receiveResult(asked, Activity.RESULT_OK, answer);
    }

    private View find(String idName) {
        if (idName.contains("#")) {
            List<View> found = new ArrayList<>();
            String[] at = idName.split("#");
            collect(shown(), current().getResources().getIdentifier(at[0], "id", current().getPackageName()), found);
            return Integer.parseInt(at[1]) < found.size() ? found.get(Integer.parseInt(at[1])) : null;
        }
        Activity activity = current();
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        if (id == 0) id = activity.getResources().getIdentifier(idName, "id", "android");
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        return view != null ? view : activity.findViewById(id);
    }

    /** The shown dialog's view, else the current screen's. */
    private View shown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return (dialog != null && dialog.isShowing() ? dialog.getWindow() : current().getWindow()).getDecorView();
    }

    private static void collect(View view, int id, List<View> found) {
        if (view.getId() == id) found.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, found);
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) return view;
        View found = null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) found = withText(((ViewGroup) view).getChildAt(i), text);
        return found;
    }

    /** Sets a DatePicker in the view to the date, or its NumberPickers in order, as a user's scroll would (tests use it too). */
    public static void pick(View view, String... values) {
        pick(view, String.join(" ", values).split(" "), new int[1]);
    }

    private static void pick(View view, String[] values, int[] column) {
        if (view instanceof DatePicker) {
            String[] ymd = values[0].split("-");
            ((DatePicker) view).updateDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
        } else if (view instanceof NumberPicker && column[0] < values.length) {
            NumberPicker picker = (NumberPicker) view;
            int old = picker.getValue(), value = Arrays.asList(picker.getDisplayedValues()).indexOf(values[column[0]++]);
            picker.setValue(value);
            if (shadowOf(picker).getOnValueChangeListener() != null) shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, value);
        }
        for (int i = 0; view instanceof ViewGroup && !(view instanceof DatePicker) && i < ((ViewGroup) view).getChildCount(); i++) pick(((ViewGroup) view).getChildAt(i), values, column);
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
                ShadowActivity.IntentForResult started = shadowOf(current()).getNextStartedActivityForResult();
                if (next.getComponent() == null) {
                    System.out.println("[intent] " + next.getAction() + " " + next.getData());
                    if (started.requestCode >= 0) {
                        asker = current();
                        asked = next;
                    }
                    continue;
                }
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                Activity caller = current(), child = open(cls, next);
                Intent intent = next;
                if (started.requestCode >= 0) {
                    results.put(child, () -> shadowOf(caller).receiveResult(intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent()));
                }
                show(child);
            }
            close();
            if (paused.remove(current())) {
                controllers.get(current()).resume();
            }
            Intent service;
            while ((service = shadowOf(app).getNextStartedService()) != null) {
                System.out.println("[service] " + service.getComponent().getShortClassName() + " " + service.getExtras());
                Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(Service.class), service).create().startCommand(0, 1);
            }
            print();
        }
    }

    /** Hands each finished screen's result to its caller, then takes the screen through pause, stop and destroy. */
    private void close() {
        for (Activity screen : new ArrayList<>(controllers.keySet())) {
            if (screen.isFinishing()) {
                if (results.containsKey(screen)) results.remove(screen).run();
                ActivityController<? extends Activity> controller = controllers.remove(screen);
                (paused.remove(screen) ? controller : controller.pause()).stop().destroy();
            }
        }
    }

    /** Starts a screen; the screen it covers is paused until it shows again. */
    private Activity open(Class<? extends Activity> cls, Intent intent) {
        if (!screens.isEmpty() && !current().isFinishing() && paused.add(current())) {
            controllers.get(current()).pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        controllers.put(controller.get(), controller);
        return controller.get();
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
