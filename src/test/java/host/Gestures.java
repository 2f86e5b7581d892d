package host;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AbsSpinner;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.size.Size;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.Function;

import static org.robolectric.Shadows.shadowOf;

/**
 * The user's gestures and the camera for the start command's host: AppHost hands it the steps it
 * does not know. Each step plays a finger or the camera device; the app's own listeners do the work.
 * Rows, entries and views are counted from 0.
 * - menu:TITLE - picks the item titled TITLE of the popup menu shown, else of the activity's options menu.
 * - click:ID#N - clicks the N-th shown view with that id (screen order: the dialog shown, else the activity).
 * - item:ID=N - taps row N of the ListView/GridView or RecyclerView ID.
 * - select:ID=N - picks entry N of the Spinner ID.
 * - swipe:ID - pulls the SwipeRefreshLayout ID to refresh, swipes away the first row of the RecyclerView ID (ItemTouchHelper),
 *   or slides a finger across any other view ID from its left end to its right end (a swipe-to-confirm button).
 * - drag:ID=FROM,TO - drags row FROM of the RecyclerView ID to row TO and drops it (ItemTouchHelper).
 * - draw:ID - a finger stroke across the view ID (a signature pad).
 * - tap:ID=FX,FY - a finger tap at the point of the view ID given as fractions of its width and height (a day of a calendar).
 * - picture - the open CameraView delivers a picture (a JPEG the host draws) to its listeners.
 * - frame:DATA - the open camera delivers a preview frame showing a Code 128 barcode of DATA (ZXing's writer).
 * The device has one back camera (Robolectric's ShadowCamera) from camera() or the first step handed here on: a
 * screen that opened its camera before then found none. The camera steps also make the surfaces of the previews
 * shown (SurfaceView, TextureView), as the display does.
 */
public final class Gestures {

    private static final int BACK_CAMERA_ORIENTATION = 90;
    private static final Set<SurfaceHolder> CREATED_SURFACES = Collections.newSetFromMap(new WeakHashMap<>());
    private static final Map<Camera, Integer> FRAMES = new WeakHashMap<>();

    private Gestures() {
    }

    public static boolean perform(String verb, String arg, Activity current, Function<String, View> view) {
        camera();
        switch (verb) {
            case "menu":
                menu(arg, current);
                return true;
            case "click":
                click(arg, current);
                return true;
            case "item":
                item(view.apply(name(arg)), index(arg));
                return true;
            case "select":
                select(view.apply(name(arg)), index(arg));
                return true;
            case "swipe":
                swipe(view.apply(arg));
                return true;
            case "drag":
                String[] fromTo = arg.substring(arg.indexOf('=') + 1).split(",");
                drag(view.apply(name(arg)), Integer.parseInt(fromTo[0].trim()), Integer.parseInt(fromTo[1].trim()));
                return true;
            case "draw":
                draw(view.apply(arg));
                return true;
            case "tap":
                String[] at = arg.substring(arg.indexOf('=') + 1).split(",");
                tap(view.apply(name(arg)), Float.parseFloat(at[0].trim()), Float.parseFloat(at[1].trim()));
                return true;
            case "picture":
                picture(current);
                return true;
            case "frame":
                frame(arg, current);
                return true;
            default:
                return false;
        }
    }

    /**
     * The device's camera: one back camera, its sensor turned a quarter as on phones. Each step sets it up;
     * AppHost may call this at the start, so that screens opening the camera before the first step find it.
     */
    public static void camera() {
        if (Camera.getNumberOfCameras() > 0) return;
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = BACK_CAMERA_ORIENTATION;
        ShadowCamera.addCameraInfo(0, info);
    }

    private static String name(String arg) {
        return arg.split("=", 2)[0];
    }

    private static int index(String arg) {
        return Integer.parseInt(arg.split("=", 2)[1].trim());
    }

    // ---- menus

    private static void menu(String title, Activity current) {
        // a popup menu is a list in a popup window of its own: the finger taps the row
        for (View root : windows(current)) {
            for (View v : tree(root)) {
                if (!(v instanceof ListView) || !v.isShown()) continue;
                ListView list = (ListView) v;
                Adapter adapter = list.getAdapter();
                for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                    Object entry = adapter.getItem(i);
                    if (entry instanceof MenuItem && titled((MenuItem) entry, title)) {
                        View row = list.getChildAt(i - list.getFirstVisiblePosition());
                        list.performItemClick(row, i, adapter.getItemId(i));
                        return;
                    }
                }
            }
        }
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        if (popup != null && shadowOf(popup).isShowing()) {
            MenuItem item = find(popup.getMenu(), title);
            if (item != null) {
                popup.dismiss();
                PopupMenu.OnMenuItemClickListener listener = shadowOf(popup).getOnMenuItemClickListener();
                if (listener != null) listener.onMenuItemClick(item);
                return;
            }
        }
        // the options menu: the toolbar's menu, else the one the activity creates
        for (View v : tree(current.getWindow().getDecorView())) {
            Menu toolbarMenu = v instanceof androidx.appcompat.widget.Toolbar ? ((androidx.appcompat.widget.Toolbar) v).getMenu()
                    : v instanceof android.widget.Toolbar ? ((android.widget.Toolbar) v).getMenu() : null;
            MenuItem item = toolbarMenu == null ? null : find(toolbarMenu, title);
            if (item != null) {
                toolbarMenu.performIdentifierAction(item.getItemId(), 0);
                return;
            }
        }
        // the window builds the options panel from the activity when the user opens it
        Menu options = new PopupMenu(current, current.getWindow().getDecorView()).getMenu();
        current.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, options);
        current.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, options);
        MenuItem item = find(options, title);
        if (item == null) throw new IllegalArgumentException("no menu item " + title + " shown");
        current.getWindow().getCallback().onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
    }

    private static MenuItem find(Menu menu, String title) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (titled(item, title) && item.isVisible() && item.isEnabled()) return item;
            if (item.hasSubMenu()) {
                MenuItem sub = find(item.getSubMenu(), title);
                if (sub != null) return sub;
            }
        }
        return null;
    }

    private static boolean titled(MenuItem item, String title) {
        return item.getTitle() != null && item.getTitle().toString().trim().equalsIgnoreCase(title.trim());
    }

    /** The root views of the windows shown over the activity (popups, dialogs), the topmost first. */
    private static List<View> windows(Activity current) {
        WindowManager manager = (WindowManager) current.getSystemService(Context.WINDOW_SERVICE);
        ShadowWindowManagerImpl shadow = Shadow.extract(manager);
        List<View> roots = new ArrayList<>(shadow.getViews());
        Collections.reverse(roots);
        roots.removeIf(root -> root == current.getWindow().getDecorView() || !root.isShown());
        return roots;
    }

    // ---- taps

    private static void click(String arg, Activity current) {
        String[] idN = arg.split("#", 2);
        int n = idN.length > 1 ? Integer.parseInt(idN[1].trim()) : 0;
        int id = current.getResources().getIdentifier(idN[0], "id", current.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> found = new ArrayList<>();
        if (dialog != null && dialog.isShowing()) found = withId(dialog.getWindow().getDecorView(), id);
        if (found.isEmpty()) found = withId(current.getWindow().getDecorView(), id);
        if (n >= found.size()) throw new IllegalArgumentException(found.size() + " views with id " + idN[0] + " shown, no #" + n);
        found.get(n).performClick();
    }

    private static List<View> withId(View root, int id) {
        List<View> found = new ArrayList<>();
        for (View v : tree(root)) {
            if (v.getId() == id && v.isShown()) found.add(v);
        }
        return found;
    }

    private static void item(View list, int n) {
        if (list instanceof RecyclerView) {
            RecyclerView recycler = (RecyclerView) list;
            recycler.scrollToPosition(n);
            layout(recycler);
            row(recycler, n).itemView.performClick();
        } else if (list instanceof AbsListView) {
            AbsListView rows = (AbsListView) list;
            rows.setSelection(n);
            layout(rows);
            View row = rows.getChildAt(n - rows.getFirstVisiblePosition());
            rows.performItemClick(row, n, rows.getAdapter().getItemId(n));
        } else {
            throw new IllegalArgumentException("not a list: " + list.getClass().getName());
        }
    }

    private static void select(View spinner, int n) {
        if (!(spinner instanceof AbsSpinner)) throw new IllegalArgumentException("not a spinner: " + spinner.getClass().getName());
        // the entry tapped in the drop-down: the spinner takes it and tells its listener after its layout
        // (the two-argument form: Robolectric's shadow of the other also calls the listener itself, a second time)
        ((AbsSpinner) spinner).setSelection(n, false);
        layout(spinner);
    }

    // ---- swipes and drags

    private static void swipe(View target) {
        if (target instanceof SwipeRefreshLayout) {
            SwipeRefreshLayout refresh = (SwipeRefreshLayout) target;
            if (!refresh.isEnabled() || refresh.isRefreshing()) {
                System.out.println("   (the pull does nothing: " + (refresh.isEnabled() ? "refreshing already)" : "pull-to-refresh is off)"));
                return;
            }
            // the pull that passes the trigger: the spinner shows and the listener is told, as at the end of the pull
            SwipeRefreshLayout.OnRefreshListener listener = (SwipeRefreshLayout.OnRefreshListener) field(refresh, "mListener");
            refresh.setRefreshing(true);
            if (listener != null) listener.onRefresh();
            return;
        }
        if (!(target instanceof RecyclerView)) {
            slide(target);
            return;
        }
        RecyclerView recycler = (RecyclerView) target;
        ItemTouchHelper.Callback callback = touchCallback(recycler);
        recycler.scrollToPosition(0);
        layout(recycler);
        RecyclerView.ViewHolder row = row(recycler, 0);
        int flags = callback.getMovementFlags(recycler, row) >> 8 & 0xFF;
        int direction = 0;
        for (int dir : new int[] {ItemTouchHelper.LEFT, ItemTouchHelper.RIGHT, ItemTouchHelper.START, ItemTouchHelper.END, ItemTouchHelper.UP, ItemTouchHelper.DOWN}) {
            if ((flags & dir) != 0) {
                direction = dir;
                break;
            }
        }
        if (direction == 0 || !callback.isItemViewSwipeEnabled()) throw new IllegalArgumentException("the rows of " + name(recycler) + " cannot be swiped");
        // as ItemTouchHelper does: the row is picked up, slides out, is let go, and once out of sight is swiped
        int absolute = callback.convertToAbsoluteDirection(direction, recycler.getLayoutDirection());
        float dx = absolute == ItemTouchHelper.LEFT ? -recycler.getWidth() : absolute == ItemTouchHelper.RIGHT ? recycler.getWidth() : 0;
        float dy = absolute == ItemTouchHelper.UP ? -recycler.getHeight() : absolute == ItemTouchHelper.DOWN ? recycler.getHeight() : 0;
        callback.onSelectedChanged(row, ItemTouchHelper.ACTION_STATE_SWIPE);
        callback.onChildDraw(new Canvas(), recycler, row, dx, dy, ItemTouchHelper.ACTION_STATE_SWIPE, true);
        callback.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE);
        callback.onChildDraw(new Canvas(), recycler, row, dx, dy, ItemTouchHelper.ACTION_STATE_SWIPE, false);
        callback.onSwiped(row, direction);
        layout(recycler);
        // the helper clears the row once the list has let it go
        if (row.itemView.getParent() != recycler) callback.clearView(recycler, row);
    }

    private static void drag(View target, int from, int to) {
        if (!(target instanceof RecyclerView)) throw new IllegalArgumentException("nothing to drag: " + target.getClass().getName());
        RecyclerView recycler = (RecyclerView) target;
        ItemTouchHelper.Callback callback = touchCallback(recycler);
        recycler.scrollToPosition(from);
        layout(recycler);
        RecyclerView.ViewHolder dragged = row(recycler, from);
        if ((callback.getMovementFlags(recycler, dragged) >> 16 & 0xFF) == 0) {
            throw new IllegalArgumentException("the rows of " + name(recycler) + " cannot be dragged");
        }
        // as ItemTouchHelper does: the row is picked up, passes over each row on its way (onMove, onMoved),
        // is let go, and settles in its place (clearView)
        callback.onSelectedChanged(dragged, ItemTouchHelper.ACTION_STATE_DRAG);
        int step = to > from ? 1 : -1;
        for (int at = from; at != to; at += step) {
            RecyclerView.ViewHolder over = row(recycler, at + step);
            if (!callback.canDropOver(recycler, dragged, over)) break;
            if (!callback.onMove(recycler, dragged, over)) break;
            callback.onMoved(recycler, dragged, at, over, at + step, over.itemView.getLeft(), over.itemView.getTop());
            layout(recycler);
        }
        callback.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE);
        layout(recycler);
        callback.clearView(recycler, dragged);
        layout(recycler);
    }

    private static ItemTouchHelper.Callback touchCallback(RecyclerView recycler) {
        for (int i = 0; i < recycler.getItemDecorationCount(); i++) {
            if (recycler.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                return (ItemTouchHelper.Callback) field(recycler.getItemDecorationAt(i), "mCallback");
            }
        }
        throw new IllegalArgumentException(name(recycler) + " has no ItemTouchHelper");
    }

    private static RecyclerView.ViewHolder row(RecyclerView recycler, int n) {
        RecyclerView.ViewHolder row = recycler.findViewHolderForAdapterPosition(n);
        if (row == null) {
            int count = recycler.getAdapter() == null ? 0 : recycler.getAdapter().getItemCount();
            throw new IllegalArgumentException(name(recycler) + " shows no row " + n + " (" + count + " rows)");
        }
        return row;
    }

    // ---- a finger stroke

    /** A finger put down at the view's left end slides straight to its right end and lifts. */
    private static void slide(View target) {
        layout(target);
        if (target.getWidth() == 0 || target.getHeight() == 0) throw new IllegalArgumentException(name(target) + " has no size on screen");
        int[] at = new int[2];
        target.getLocationInWindow(at);
        float y = at[1] + target.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        int moves = 12;
        for (int i = 0; i <= moves + 1; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i <= moves ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
            MotionEvent event = MotionEvent.obtain(down, down + 16L * i, action, at[0] + 1 + (target.getWidth() - 2f) * Math.min(i, moves) / moves, y, 0);
            target.getRootView().dispatchTouchEvent(event);
            event.recycle();
            idle(16);
        }
    }

    private static void draw(View target) {
        layout(target);
        if (target.getWidth() == 0 || target.getHeight() == 0) throw new IllegalArgumentException(name(target) + " has no size on screen");
        View root = target.getRootView();
        int[] at = new int[2];
        target.getLocationInWindow(at);
        float w = target.getWidth(), h = target.getHeight();
        long down = SystemClock.uptimeMillis();
        int moves = 12;
        for (int i = 0; i <= moves + 1; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i <= moves ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
            int k = Math.min(i, moves);
            // a handwriting-like stroke from left to right, waving up and down
            float x = at[0] + w * (0.15f + 0.7f * k / moves);
            float y = at[1] + h * (0.5f + 0.2f * (float) Math.sin(k * Math.PI / 3));
            MotionEvent event = MotionEvent.obtain(down, down + 16L * i, action, x, y, 0);
            root.dispatchTouchEvent(event);
            event.recycle();
            idle(16);
        }
        layout(target);
    }

    private static void tap(View target, float fx, float fy) {
        layout(target);
        int[] at = new int[2];
        target.getLocationInWindow(at);
        float x = at[0] + target.getWidth() * fx, y = at[1] + target.getHeight() * fy;
        long down = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(down, down + (action == MotionEvent.ACTION_UP ? 80 : 0), action, x, y, 0);
            target.getRootView().dispatchTouchEvent(event);
            event.recycle();
            idle(16);
        }
        layout(target);
    }

    // ---- the camera

    private static void picture(Activity current) {
        List<CameraView> cameras = new ArrayList<>();
        for (View root : roots(current)) {
            for (View v : tree(root)) {
                if (v instanceof CameraView && v.isShown()) cameras.add((CameraView) v);
            }
        }
        if (cameras.isEmpty()) {
            System.out.println("   (no camera view on screen)");
            return;
        }
        byte[] jpeg = jpeg(640, 480);
        for (CameraView camera : cameras) {
            if (!camera.isOpened()) System.out.println("   (the camera view has not opened; the picture goes to its listeners all the same)");
            // as the camera engine does when a picture is taken: a result stub through the view's callbacks,
            // which post the PictureResult to the listeners on the main thread
            Object stub = construct("com.otaliastudios.cameraview.PictureResult$Stub");
            set(stub, "isSnapshot", false);
            set(stub, "rotation", 0);
            set(stub, "size", new Size(640, 480));
            set(stub, "facing", Facing.BACK);
            set(stub, "data", jpeg);
            set(stub, "format", PictureFormat.JPEG);
            Object callbacks = field(camera, "mCameraCallbacks");
            invoke(callbacks, "dispatchOnPictureTaken", stub.getClass(), stub);
        }
        run(300);
    }

    /** A small photo: a sky, a lawn and a parcel. */
    private static byte[] jpeg(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(120, 170, 220));
        Paint paint = new Paint();
        paint.setColor(Color.rgb(90, 160, 70));
        canvas.drawRect(0, height * 0.6f, width, height, paint);
        paint.setColor(Color.rgb(170, 120, 60));
        canvas.drawRect(width * 0.35f, height * 0.4f, width * 0.65f, height * 0.75f, paint);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }

    private static void frame(String data, Activity current) {
        camera();
        // the display creates the surfaces of the previews shown; the scanners open the camera on them
        layout(current.getWindow().getDecorView());
        List<Camera> open = new ArrayList<>();
        for (int tries = 0; tries < 40 && open.isEmpty(); tries++) {
            surfaces(current);
            run(50);
            open = openCameras(current);
        }
        if (open.isEmpty()) {
            System.out.println("   (no camera is showing a preview on this screen)");
            return;
        }
        for (Camera camera : open) {
            ShadowCamera device = Shadow.extract(camera);
            Camera.Size size = camera.getParameters().getPreviewSize();
            byte[] frame = nv21(data, size.width, size.height);
            List<byte[]> buffers = device.getAddedCallbackBuffers();
            if (!buffers.isEmpty()) {
                // the camera fills the next of the buffers the app queued
                int next = FRAMES.merge(camera, 1, Integer::sum) % buffers.size();
                byte[] buffer = buffers.get(next);
                System.arraycopy(frame, 0, buffer, 0, Math.min(frame.length, buffer.length));
                frame = buffer;
            }
            device.invokePreviewCallback(frame);
        }
        run(300);
    }

    /**
     * The surfaces of the previews shown, made once each as the display does: a SurfaceView's holder is
     * created and sized, a TextureView gets its SurfaceTexture.
     */
    private static void surfaces(Activity current) {
        for (View root : roots(current)) {
            for (View v : tree(root)) {
                if (!v.isShown() || v.getWidth() == 0) continue;
                if (v instanceof TextureView && ((TextureView) v).getSurfaceTexture() == null) {
                    TextureView texture = (TextureView) v;
                    SurfaceTexture surface = new SurfaceTexture(false);
                    texture.setSurfaceTexture(surface);
                    TextureView.SurfaceTextureListener listener = texture.getSurfaceTextureListener();
                    if (listener != null) listener.onSurfaceTextureAvailable(surface, v.getWidth(), v.getHeight());
                }
                if (!(v instanceof SurfaceView)) continue;
                ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(v)).getFakeSurfaceHolder();
                if (!CREATED_SURFACES.add(holder)) continue;
                for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
                    callback.surfaceCreated(holder);
                    callback.surfaceChanged(holder, android.graphics.PixelFormat.OPAQUE, v.getWidth(), v.getHeight());
                }
            }
        }
    }

    /** The cameras the screen's previews and fragments hold that are open and previewing. */
    private static List<Camera> openCameras(Activity current) {
        List<Object> starts = new ArrayList<>();
        for (View root : roots(current)) starts.addAll(tree(root));
        if (current instanceof FragmentActivity) fragments(((FragmentActivity) current).getSupportFragmentManager().getFragments(), starts);
        Map<Object, Integer> seen = new IdentityHashMap<>();
        List<Camera> cameras = new ArrayList<>();
        for (Object start : starts) cameras(start, 3, seen, cameras);
        cameras.removeIf(camera -> {
            ShadowCamera device = Shadow.extract(camera);
            return device.isReleased() || !device.isPreviewing();
        });
        return cameras;
    }

    private static void fragments(List<Fragment> fragments, List<Object> into) {
        for (Fragment fragment : fragments) {
            into.add(fragment);
            if (fragment.isAdded()) fragments(fragment.getChildFragmentManager().getFragments(), into);
        }
    }

    /** Looks for cameras in the fields of the object, following the fields of the library's and app's own objects. */
    private static void cameras(Object holder, int depth, Map<Object, Integer> seen, List<Camera> into) {
        Integer before = seen.get(holder);
        if (before != null && before >= depth) return;
        seen.put(holder, depth);
        for (Class<?> type = holder.getClass(); type != null && own(type); type = type.getSuperclass()) {
            for (Field f : type.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || f.getType().isPrimitive()) continue;
                f.setAccessible(true);
                Object value;
                try {
                    value = f.get(holder);
                } catch (IllegalAccessException e) {
                    continue;
                }
                if (value instanceof Camera) {
                    if (!into.contains(value)) into.add((Camera) value);
                } else if (value != null && depth > 1 && own(value.getClass()) && !(value instanceof View)
                        && !(value instanceof Fragment) && !(value instanceof Context)) {
                    cameras(value, depth - 1, seen, into);
                }
            }
        }
    }

    private static boolean own(Class<?> type) {
        String name = type.getName();
        return !(name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.") || name.startsWith("androidx.")
                || name.startsWith("kotlin.") || name.startsWith("com.google.android.") || name.startsWith("io.reactivex."));
    }

    /** A preview frame (NV21) as the back camera's sensor sees a Code 128 barcode of DATA held upright before it. */
    private static byte[] nv21(String data, int width, int height) {
        boolean turned = BACK_CAMERA_ORIENTATION % 180 != 0;
        int uprightW = turned ? height : width, uprightH = turned ? width : height;
        BitMatrix code;
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.MARGIN, 0);
            code = new MultiFormatWriter().encode(data, BarcodeFormat.CODE_128, uprightW * 6 / 10, uprightH / 8, hints);
        } catch (WriterException | IllegalArgumentException e) {
            throw new IllegalArgumentException("cannot draw a barcode of " + data, e);
        }
        int left = (uprightW - code.getWidth()) / 2, top = (uprightH - code.getHeight()) / 2;
        byte[] frame = new byte[width * height * 3 / 2];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // the sensor is turned clockwise against the screen: its (x, y) shows the upright scene's (h-1-y, x)
                int ux = turned ? height - 1 - y : x, uy = turned ? x : y;
                int cx = ux - left, cy = uy - top;
                boolean bar = cx >= 0 && cy >= 0 && cx < code.getWidth() && cy < code.getHeight() && code.get(cx, cy);
                frame[y * width + x] = (byte) (bar ? 16 : 235);
            }
        }
        for (int i = width * height; i < frame.length; i++) frame[i] = (byte) 128;
        return frame;
    }

    // ---- the screen

    private static List<View> roots(Activity current) {
        List<View> roots = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) roots.add(dialog.getWindow().getDecorView());
        roots.add(current.getWindow().getDecorView());
        return roots;
    }

    private static List<View> tree(View root) {
        List<View> views = new ArrayList<>();
        views.add(root);
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i) instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) views.get(i);
                List<View> children = new ArrayList<>();
                for (int c = 0; c < group.getChildCount(); c++) children.add(group.getChildAt(c));
                views.addAll(i + 1, children);
            }
        }
        return views;
    }

    /** Lets the frames of the given time pass, so the window lays out what changed. */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper for about the given real time, while the camera and decoder threads work; the clock stays. */
    private static void run(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void layout(View view) {
        idle(20);
        View root = view.getRootView();
        if (root.isLayoutRequested() && root.getWidth() > 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
            root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
        }
        idle(20);
    }

    private static String name(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException noId) {
            return view.getClass().getSimpleName();
        }
    }

    // ---- reflection into the libraries' internals (the device's side of them)

    private static Object field(Object owner, String name) {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field f = type.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(owner);
            } catch (NoSuchFieldException e) {
                // declared further up
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalStateException("no field " + name + " in " + owner.getClass().getName());
    }

    private static void set(Object owner, String name, Object value) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            f.set(owner, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object construct(String className) {
        try {
            Constructor<?> constructor = Class.forName(className).getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void invoke(Object owner, String method, Class<?> parameter, Object argument) {
        try {
            Method m = owner.getClass().getDeclaredMethod(method, parameter);
            m.setAccessible(true);
            m.invoke(owner, argument);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
