package host;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.Manifest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.firebase.firestore.FirebaseFirestore;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host of the README's start command: Robolectric plays the device, and the host plays what
 * Robolectric leaves out of it (Device, Gps, Background), the user's gestures (here and in Gestures)
 * and the server's dispatcher (event:). It creates the app's own Application from the manifest,
 * starts the launcher activity, runs the steps and after each runs what the app started in the
 * background, starts the activities it asked for, prints the activity shown with its visible texts
 * and saves a PNG of the screen to target/screens. It never calls the app's classes to do their work.
 * Steps (-Dsteps, separated by ';'): type:ID=TEXT, click:ID, back, wait:SECONDS (the device's clock and
 * real time move on), launch (the launcher again), scan:DATA (the hardware scanner reads DATA),
 * event:TYPE=TEXT (the dispatcher's Firestore document), fix:LAT,LNG[,ACCURACY] (a GPS fix),
 * net:off|on, beacon:MAJOR,MINOR and beacon-lost:MAJOR,MINOR, autotime:off|on, allow and deny (the
 * answer to the system's permission request; -Dfresh=true starts with nothing granted), and the gestures
 * of Gestures (menu:, click:ID#N, item:, select:, swipe:, drag:, draw:, picture, frame:).
 * Not a test: surefire runs it only when asked with -Dtest=AppHost.
 */
@RunWith(AppHost.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    /** Starts the backend stand-in before Robolectric creates the Application. */
    public static class Runner extends RobolectricTestRunner {
        /**
         * Every test runs on the start's device: its screen, its GPS, its map and its job scheduler (the global config;
         * Robolectric 4.18 no longer reads buildGlobalConfig()). One injector, so the runners share their sandboxes.
         */
        private static final org.robolectric.util.inject.Injector DEVICE = defaultInjector()
                .bind(org.robolectric.pluginapi.config.GlobalConfigProvider.class, () -> new Config.Builder()
                        .setQualifiers("w360dp-h640dp").setShadows(Gps.class, DeviceJobScheduler.class,
                                Maps.OfSupportFragment.class, Maps.OfFragment.class, Maps.OfView.class).build())
                .build();

        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass, DEVICE);
            Backend.start();
        }
    }

    /** What the device of the start has granted the app, and its id (the app sends it as its imei). */
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.CAMERA};
    private static final String DEVICE_ID = "5f3a9c0d2b7e4a61";
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Context context = RuntimeEnvironment.getApplication();
    private final Background background = new Background(RuntimeEnvironment.getApplication());
    private Device device;
    /** The system's permission request waiting for the user's answer. */
    private Intent permissionRequest;
    private int shot;
    /** What the app last asked of another app (an intent without a component: settings, share, a link). */
    private Intent askedOfAnotherApp;
    /** A test's host: the screens' texts are printed, no PNG is saved. */
    private boolean quiet;

    @Test
    public void run() throws Exception {
        boot(!Boolean.getBoolean("fresh"));
        show("start");
        steps(System.getProperty("steps", ""));
    }

    /**
     * The start for a test: the start command's device (permissions granted, the device id, the camera), the
     * app's content providers installed, the launcher activity shown. The test then goes on with steps(...).
     */
    public static AppHost launch() throws Exception {
        return launch(true);
    }

    /** The start for a test; with GRANTED false, on a fresh install (as -Dfresh=true). */
    public static AppHost launch(boolean granted) throws Exception {
        AppHost host = new AppHost();
        host.quiet = true;
        host.boot(granted);
        return host;
    }

    private void boot(boolean granted) throws Exception {
        // -Dfresh=true: a fresh install, where the system grants nothing until the user answers its request (allow, deny)
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // ButterKnife's click debounce is on, as in a new process (Robolectric keeps static fields between tests)
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        // and, as in a new process, no Firestore listeners: those an earlier test's app left with the stand-in (a static) go; its documents stay
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        synchronized (firestore) {
            ((java.util.List<?>) org.robolectric.util.ReflectionHelpers.getField(firestore, "registrations")).clear();
        }
        // nor JobIntentService's work enqueuers, which hold an earlier test's job scheduler
        ((Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(androidx.core.app.JobIntentService.class, "sClassWorkEnqueuer")).clear();
        Gestures.camera();
        // the system installs the app's content providers as its process starts (PicassoProvider gives Picasso its context)
        for (ProviderInfo provider : context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE_ID);
        device = new Device(RuntimeEnvironment.getApplication());
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        start(launch);
    }

    /** Runs the steps (separated by ';') as the start command does: each, then the background, the activities asked for. */
    public AppHost steps(String steps) throws Exception {
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            perform(step);
            settle(1);
            for (int round = 0; round < 5 && background.run(); round++) settle(0.5);
            follow();
            show(step);
        }
        return this;
    }

    private void perform(String step) throws Exception {
        String[] kv = step.split(":", 2);
        String arg = kv.length > 1 ? kv[1] : "";
        switch (kv[0]) {
            case "type":
                String[] idText = arg.split("=", 2);
                ((TextView) view(idText[0])).setText(idText.length > 1 ? idText[1] : "");
                break;
            case "click":
                // click:ID#N (the N-th view with that id) is a gesture of Gestures
                if (arg.contains("#")) gesture(kv[0], arg, step);
                else view(arg).performClick();
                break;
            case "back":
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) dialog.onBackPressed();
                else current().onBackPressed();
                break;
            case "wait":
                pass(Double.parseDouble(arg));
                break;
            case "scan":
                if (!com.honeywell.aidc.BarcodeReader.scan(arg)) System.out.println("   (no scanner claimed)");
                break;
            case "launch":
                start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
                break;
            case "event":
                String[] typeText = arg.split("=", 2);
                dispatch(typeText[0], typeText.length > 1 ? typeText[1] : "");
                break;
            case "fix":
                String[] fix = arg.split(",");
                int took = Gps.fix(Double.parseDouble(fix[0]), Double.parseDouble(fix[1]), fix.length > 2 ? Float.parseFloat(fix[2]) : 5f);
                System.out.println("   (fix handed to " + took + " location callback(s))");
                break;
            case "net":
                device.network(on(arg));
                break;
            case "beacon":
            case "beacon-lost":
                String[] majorMinor = arg.split(",");
                int scanners = device.beacon(Integer.parseInt(majorMinor[0].trim()), Integer.parseInt(majorMinor[1].trim()), kv[0].equals("beacon"));
                System.out.println("   (beacon taken by " + scanners + " scanning manager(s))");
                break;
            case "allow":
            case "deny":
                // the user answers the system's permission request; the system hands the answer back as it does
                if (permissionRequest == null) throw new IllegalStateException("no permission request on screen");
                String[] names = permissionRequest.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
                int[] results = new int[names.length];
                java.util.Arrays.fill(results, kv[0].equals("allow") ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
                if (kv[0].equals("allow")) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
                else shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(names);
                Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
                Intent request = permissionRequest;
                permissionRequest = null;
                shadowOf(current()).receiveResult(request, Activity.RESULT_OK, answer);
                break;
            case "autotime":
                // The user turns it in the device's settings: the app goes to the background and comes back.
                stack.peek().pause().stop();
                device.autoTime(on(arg));
                stack.peek().restart().resume();
                break;
            case "rotate":
                // The user turns the device: the activity shown is made again from its saved state.
                stack.peek().recreate();
                break;
            default:
                gesture(kv[0], arg, step);
        }
    }

    private void gesture(String verb, String arg, String step) {
        if (!Gestures.perform(verb, arg, current(), this::view)) throw new IllegalArgumentException("unknown step " + step);
    }

    private static boolean on(String arg) {
        if (!arg.equals("on") && !arg.equals("off")) throw new IllegalArgumentException("on or off, not " + arg);
        return arg.equals("on");
    }

    /**
     * The dispatcher, as the server side does: a document {imsi of the signed-in driver, type,
     * order_id, timestamp} in the Firestore collection "orders"; the app's own listener takes it.
     */
    private static void dispatch(String type, String orderId) throws Exception {
        String imsi = Backend.signedInImsi();
        if (imsi == null) System.out.println("   (no driver is signed in on the backend)");
        // the server side that writes DE or FIN has taken the order off the driver or finished it
        Backend.dispatched(type, orderId);
        Map<String, Object> document = new HashMap<>();
        document.put("imsi", imsi);
        document.put("type", type);
        document.put("order_id", orderId);
        document.put("timestamp", String.valueOf(System.currentTimeMillis()));
        String id = UUID.randomUUID().toString().replace("-", "").substring(0, 20);
        FirebaseFirestore.getInstance().collection("orders").document(id).set(document);
        System.out.println("   (dispatcher wrote orders/" + id + " " + document + ")");
    }

    /**
     * wait:S: the device's clock moves on S seconds in slices of 100 ms (the main looper runs what falls
     * due: timers, delayed tasks, animations), real time passes alongside for the app's background
     * threads, and after each slice the system runs the background work that fell due.
     */
    private void pass(double seconds) throws Exception {
        for (long slice = Math.round(seconds * 10); slice > 0; slice--) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            background.run();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view with that id in the dialog shown, else on the screen. */
    public View view(String idName) {
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        View found = null;
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0 && found == null; i--) if (shown.get(i).isShowing()) found = shown.get(i).findViewById(id);
        if (found == null) found = current().findViewById(id);
        if (found == null) throw new IllegalArgumentException("no view with id " + idName + " on screen");
        return found;
    }

    /** What the app last asked of another app, or null. */
    public Intent askedOfAnotherApp() {
        return askedOfAnotherApp;
    }

    /** The activity shown. */
    public Activity current() {
        return stack.peek().get();
    }

    private void start(Intent intent) throws ClassNotFoundException {
        if (!stack.isEmpty()) stack.peek().pause().stop();
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        stack.push(Robolectric.buildActivity(type, intent).setup());
    }

    /** The request code an activity was started with (Robolectric's record of it); -1 when no result was asked for. */
    private static int requestCode(Intent intent) throws ReflectiveOperationException {
        Object instrumentation = org.robolectric.shadow.api.Shadow.extract(androidx.test.platform.app.InstrumentationRegistry.getInstrumentation());
        java.lang.reflect.Method find = instrumentation.getClass().getDeclaredMethod("getTargetAndRequestCodeForIntent", Intent.class);
        find.setAccessible(true);
        Object started = find.invoke(instrumentation, intent);
        java.lang.reflect.Field code = started.getClass().getDeclaredField("requestCode");
        code.setAccessible(true);
        return code.getInt(started);
    }

    /** Starts the activities the current one asked for and drops the finished ones. */
    private void follow() throws ReflectiveOperationException {
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                permissionRequest = next;
                System.out.println("   (the system asks for " + String.join(", ", next.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")) + ": allow or deny)");
                continue;
            }
            if (next.getComponent() == null) {
                askedOfAnotherApp = next;
                System.out.println("   (asks another app for " + next.getAction() + " " + next.getData() + ")");
                continue;
            }
            start(next);
            settle(0.5);
        }
        while (stack.size() > 1 && current().isFinishing()) {
            Activity finished = stack.pop().pause().stop().destroy().get();
            stack.peek().restart();
            // the result of an activity started for one goes back to its caller before it resumes
            if (requestCode(finished.getIntent()) >= 0) {
                shadowOf(current()).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
            }
            stack.peek().resume();
            settle(0.5);
        }
    }

    /** Lets the main looper and the app's background work run for about the given time. */
    public static void settle(double seconds) {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void show(String step) throws Exception {
        Activity activity = current();
        System.out.println("== " + step + " :: " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        View root = activity.getWindow().getDecorView();
        texts(root, "   ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("   dialog:");
            texts(dialog.getWindow().getDecorView(), "     ");
            root = dialog.getWindow().getDecorView();
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) System.out.println("   toast: " + toast);
        if (quiet) return;
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, String.format("%02d-%s.png", shot++, step.replaceAll("[^A-Za-z0-9]+", "_")));
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screen: " + png.getPath());
    }

    private void texts(View view, String indent) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getError() != null) {
            System.out.println(indent + "(error) " + ((TextView) view).getError());
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            String id = "-";
            try {
                if (view.getId() > 0) id = context.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException notAResource) {
                // a view id made in code
            }
            System.out.println(indent + "[" + id + "] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), indent);
        }
    }
}
