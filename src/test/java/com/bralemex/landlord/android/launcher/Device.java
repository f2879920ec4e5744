package com.bralemex.landlord.android.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.IntentService;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.support.v7.widget.RecyclerView;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bralemex.landlord.android.manager.SettingsPrefs;
import com.bralemex.landlord.android.model.session.UserDao;
import com.bralemex.landlord.android.util.Preferences;
import com.bralemex.landlord.server.StandInServer;

import cn.jpush.android.api.JPushInterface;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.net.URI;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The host's part, as a phone would play it under Robolectric: the stand-in API server on a free
 * local port, the app started from its launcher, a back stack of activities, and taps, typing,
 * swipes and back presses on what the screen shows. Used by the start command and the tests.
 */
public class Device {
    public static final StandInServer SERVER = StandInServer.startOnFreePort();

    static {
        System.setProperty("landlord.api.url", SERVER.url());
        System.setProperty("landlord.images.url", SERVER.url());
    }

    private static final File STORAGE = storage();

    private static File storage() {
        try {
            return Files.createTempDirectory("external-storage").toFile();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The device that launched last: its activities end when another launches. */
    private static Device last;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Intent> requests = new ArrayList<>();
    private int toastsSeen;
    private final PrintStream out;

    public Device(PrintStream out) {
        this.out = out;
        // one external storage for the whole run, as a phone keeps it, its public folders (DCIM, ...) inside
        ShadowEnvironment.setExternalStorageDirectory(STORAGE.toPath());
        ShadowEnvironment.setExternalStoragePublicDirectory(STORAGE.toPath());
    }

    /**
     * Under Robolectric the app's singletons (the stored user, its preferences and settings) outlive a
     * test's application: drop them as a new process would, so the app starts on this test's storage,
     * and log out the user stored there.
     */
    public static void newProcess() {
        dropSingletons();
        if (UserDao.getInstance(RuntimeEnvironment.getApplication()).loadUser() != null) {
            UserDao.getInstance(RuntimeEnvironment.getApplication()).logout();
        }
    }

    /** The app's process ended: its singletons read the storage again when next asked. */
    private static void dropSingletons() {
        try {
            for (Class<?> singleton : new Class<?>[]{UserDao.class, Preferences.class}) {
                Field instance = singleton.getDeclaredField("instance");
                instance.setAccessible(true);
                instance.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        SettingsPrefs.release();
        SettingsPrefs.init(RuntimeEnvironment.getApplication());
    }

    /** Starts the manifest's MAIN/LAUNCHER activity, as the launcher would. */
    public Device launch() {
        if (last != null) {
            last.shutDown();
        }
        last = this;
        Application app = RuntimeEnvironment.getApplication();
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), null);
        return this;
    }

    /** Ends the app's process and launches it again, its storage (stored user, preferences) kept, as reopening it on a phone does. */
    public Device restart() {
        shutDown();
        dropSingletons();
        return launch();
    }

    /** Starts a registered activity of the app by an explicit intent, as `am start` does: extras key=value, action=... its action. */
    public Device open(String activity, String... extras) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = null;
        try {
            for (ActivityInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
                intent = info.name.endsWith("." + activity) ? new Intent().setClassName(app, info.name) : intent;
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (intent == null) {
            throw new IllegalArgumentException("no activity " + activity + " in the manifest");
        }
        for (String extra : extras) {
            String[] pair = extra.split("=", 2);
            if ("action".equals(pair[0])) {
                intent.setAction(pair[1]);
            } else {
                intent.putExtra(pair[0], pair[1]);
            }
        }
        start(intent, null);
        settle(Duration.ofMillis(100));
        return this;
    }

    /** Ends the activities still open, top first, as the system does when the app's process ends. */
    private void shutDown() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            if (!controller.get().isDestroyed()) {
                if (i == stack.size() - 1) {
                    controller.pause().stop();
                }
                controller.destroy();
            }
        }
        stack.clear();
        requests.clear();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    private void start(Intent intent, Intent request) {
        Activity top = current();
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction()) && top != null) {
            // the system's permission dialog, its user allowing
            String[] names = intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
            out.println("[host] allowed " + String.join(", ", names));
            top.onRequestPermissionsResult(shadowOf(top).getLastRequestedPermission().requestCode, names, new int[names.length]);
            return;
        }
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction()) && request != null && top != null) {
            out.println("[host] the camera takes a picture");
            shadowOf(top).receiveResult(request, takePhoto(intent), null);
            return;
        }
        if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
            out.println("[host] for another app, none here: " + intent);
            return;
        }
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if (top != null) {
                stack.get(stack.size() - 1).pause().stop();
            }
            stack.add(Robolectric.buildActivity(cls, intent).setup());
            requests.add(request);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper for the given time, real time passing too so that network calls come back. */
    public Device waitFor(double seconds) {
        long steps = Math.max(1, Math.round(seconds * 10));
        for (long i = 0; i < steps; i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            settle(Duration.ofMillis(100));
        }
        return this;
    }

    /** Follows what the app did: activities started and finished, results handed back. */
    private void settle(Duration step) {
        for (int round = 0; round < 20; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(step);
            step = Duration.ZERO;
            boolean changed = false;
            Activity top = current();
            // Robolectric keeps each start in two queues: with its request code, and plain.
            ShadowActivity.IntentForResult next = top == null ? null : shadowOf(top).getNextStartedActivityForResult();
            Intent plain = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (plain != null) {
                start(plain, next != null && next.requestCode >= 0 ? plain : null);
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity activity = stack.get(i).get();
                if (activity.isFinishing() || activity.isDestroyed()) {
                    finish(i);
                    changed = true;
                }
            }
            Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (service != null) {
                runService(service);
                changed = true;
            }
            if (!changed) {
                return;
            }
        }
    }

    /** The camera app: a small picture into the place asked for (RESULT_OK), else cancelled. */
    private static int takePhoto(Intent intent) {
        Uri output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream file = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(output)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.JPEG, 90, file);
            return Activity.RESULT_OK;
        } catch (IOException | RuntimeException e) {
            return Activity.RESULT_CANCELED;
        }
    }

    /** Runs a started IntentService's work, as the host's worker thread would (here on the main one). */
    private void runService(Intent intent) {
        try {
            Class<? extends IntentService> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(IntentService.class);
            Robolectric.buildIntentService(cls, intent).create().handleIntent().destroy();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void finish(int index) {
        ActivityController<? extends Activity> controller = stack.remove(index);
        Intent request = requests.remove(index);
        Activity done = controller.get();
        boolean wasTop = index == stack.size();
        if (!done.isDestroyed()) {
            if (wasTop) {
                controller.pause().stop();
            }
            controller.destroy();
        }
        if (wasTop && !stack.isEmpty()) {
            ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
            if (request != null) {
                shadowOf(below.get()).receiveResult(request, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
            }
            below.restart().resume();
        }
    }

    /** The views that take input first: a showing popup, else the newest showing dialog, else the activity. */
    private List<View> windows() {
        List<View> roots = new ArrayList<>();
        if (current() != null) {
            roots.add(current().getWindow().getDecorView());
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && onTop(dialog)) {
                roots.add(0, dialog.getWindow().getDecorView());
            }
        }
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            roots.add(0, popup.getContentView());
        }
        return roots;
    }

    public View find(String target) {
        for (View root : windows()) {
            View byId = find(root, target, 0);
            if (byId != null) {
                return byId;
            }
            View exact = find(root, target, 1);
            if (exact != null) {
                return exact;
            }
            View partial = find(root, target, 2);
            if (partial != null) {
                return partial;
            }
        }
        throw new IllegalArgumentException("nothing on screen is " + target);
    }

    private static View find(View v, String target, int mode) {
        if (!v.isShown() || offPage(v)) {
            return null;
        }
        if (mode == 0 && target.equals(idName(v))) {
            return v;
        }
        if (v instanceof EditText && ((EditText) v).getHint() != null && mode > 0 && ((EditText) v).getHint().toString().equals(target)) {
            return v;
        }
        if (v instanceof TextView) {
            String text = ((TextView) v).getText().toString();
            if (mode == 1 && text.equals(target) || mode == 2 && !target.isEmpty() && text.contains(target)) {
                return v;
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), target, mode);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public Device tap(String target) {
        View view = find(target);
        if (view instanceof TextView && ((TextView) view).getText() instanceof Spanned) {
            // a link inside a text: the span whose words these are
            Spanned text = (Spanned) ((TextView) view).getText();
            for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
                if (text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString().contains(target)) {
                    link.onClick(view);
                    settle(Duration.ofMillis(100));
                    return this;
                }
            }
        }
        View clickable = view;
        while (clickable != null && !clickable.isClickable() && !(clickable.getParent() instanceof AdapterView)
                && !(clickable.getParent() instanceof RecyclerView)) {
            clickable = clickable.getParent() instanceof View ? (View) clickable.getParent() : null;
        }
        if (clickable != null && clickable.getParent() instanceof AdapterView && !clickable.isClickable()) {
            AdapterView<?> list = (AdapterView<?>) clickable.getParent();
            int position = list.getPositionForView(clickable);
            list.performItemClick(clickable, position, list.getItemIdAtPosition(position));
        } else if (clickable != null && clickable.getParent() instanceof RecyclerView && !clickable.isClickable()) {
            // a row of a list that watches touches rather than clicks: a finger down and up on it
            RecyclerView list = (RecyclerView) clickable.getParent();
            float x = clickable.getLeft() + clickable.getWidth() / 2f, y = clickable.getTop() + clickable.getHeight() / 2f;
            long now = SystemClock.uptimeMillis();
            list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        } else if ((clickable != null ? clickable : view).isEnabled()) {
            (clickable != null ? clickable : view).performClick();
        }
        settle(Duration.ofMillis(100));
        return this;
    }

    /** A long press on the view, or on the row of a list that it is in. */
    public Device hold(String target) {
        View view = find(target);
        while (!view.isLongClickable() && !(view.getParent() instanceof AdapterView) && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performLongClick();
        settle(Duration.ofMillis(100));
        return this;
    }

    public Device type(String target, String text) {
        View view = find(target);
        if (!(view instanceof EditText)) {
            throw new IllegalArgumentException(target + " is no text field");
        }
        view.requestFocus();
        ((EditText) view).setText(text);
        settle(Duration.ofMillis(100));
        return this;
    }

    /** The keyboard's action key (search, done, ...) pressed in a text field, as its imeOptions give it. */
    public Device enter(String target) {
        TextView view = (TextView) find(target);
        view.onEditorAction(view.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        settle(Duration.ofMillis(100));
        return this;
    }

    /** The web page on screen follows a link to url (absolute, or relative to the page), its client told first as the browser would (a page here loads nothing). */
    public Device follow(String url) {
        WebView page = null;
        for (View root : windows()) {
            page = page != null ? page : webView(root);
        }
        if (page == null) {
            throw new IllegalArgumentException("no web page on screen");
        }
        String address = URI.create(page(page)).resolve(url).toString();
        if (!shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, address)) {
            page.loadUrl(address);
        }
        settle(Duration.ofMillis(100));
        return this;
    }

    /** The address a web view was last told to load, or null. */
    private static String page(View v) {
        return v instanceof WebView ? shadowOf((WebView) v).getLastLoadedUrl() : null;
    }

    private static WebView webView(View v) {
        if (v.getVisibility() != View.VISIBLE || v instanceof WebView) {
            return v.getVisibility() == View.VISIBLE && page(v) != null ? (WebView) v : null;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A wheel turned to an entry (its text or index), or a date picker to a day (yyyy-mm-dd). */
    public Device pick(String target, String value) {
        View view = find(target);
        if (view instanceof DatePicker) {
            String[] day = value.split("-");
            ((DatePicker) view).updateDate(Integer.parseInt(day[0]), Integer.parseInt(day[1]) - 1, Integer.parseInt(day[2]));
        } else if (view instanceof NumberPicker) {
            NumberPicker wheel = (NumberPicker) view;
            int index = wheel.getDisplayedValues() == null ? -1 : Arrays.asList(wheel.getDisplayedValues()).indexOf(value);
            wheel.setValue(index >= 0 ? index : Integer.parseInt(value));
        } else {
            throw new IllegalArgumentException(target + " is no wheel or date picker");
        }
        settle(Duration.ofMillis(100));
        return this;
    }

    public Device swipe(String target, String direction) {
        View view = find(target);
        boolean vertical = "up".equals(direction) || "down".equals(direction);
        while (view != null && !(vertical ? view.canScrollVertically(1) || view.canScrollVertically(-1) : view instanceof ViewPager)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            throw new IllegalArgumentException(target + " can't be swiped");
        }
        if (vertical) {
            // a finger dragged up (to what is below) or down over most of the list's height
            long t = SystemClock.uptimeMillis();
            float x = view.getWidth() / 2f, step = view.getHeight() / 10f * ("up".equals(direction) ? -1 : 1), y = view.getHeight() / 2f - 4 * step;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            for (int i = 1; i <= 8; i++) {
                view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y + i * step, 0));
            }
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y + 8 * step, 0));
            settle(Duration.ofMillis(100));
            return this;
        }
        ViewPager pager = (ViewPager) view;
        pager.setCurrentItem(pager.getCurrentItem() + ("left".equals(direction) ? 1 : -1));
        settle(Duration.ofMillis(100));
        return this;
    }

    /** A push as the push SDK would broadcast it: its action's last word, and the JSON of its extra. */
    public Device push(String action, String json) {
        Bundle extras = new Bundle();
        extras.putString(JPushInterface.EXTRA_EXTRA, json);
        JPushInterface.deliver(RuntimeEnvironment.getApplication(), "cn.jpush.android.intent." + action, extras);
        settle(Duration.ofMillis(100));
        return this;
    }

    /** A dialog over the activity on top, or over none; not one left showing on an activity below it. */
    private boolean onTop(Dialog dialog) {
        Context context = dialog.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return !(context instanceof Activity) || context == current();
    }

    public Device back() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && onTop(dialogs.get(i))) {
                dialogs.get(i).onBackPressed();
                settle(Duration.ofMillis(100));
                return this;
            }
        }
        current().onBackPressed();
        settle(Duration.ofMillis(100));
        return this;
    }

    /** What the screen shows: the activity, its visible views (id names, texts, states), dialogs and new toasts. */
    public String screen() {
        StringBuilder sb = new StringBuilder();
        Activity top = current();
        sb.append("== ").append(top == null ? "(no activity)" : top.getClass().getSimpleName()).append('\n');
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            if (i < roots.size() - 1) {
                sb.append("-- over it:\n");
            }
            dump(roots.get(i), "", sb);
        }
        int shown = ShadowToast.shownToastCount();
        if (shown > toastsSeen) {
            sb.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        toastsSeen = shown;
        return sb.toString();
    }

    public void print() {
        out.print(screen());
        out.flush();
    }

    static String idName(View v) {
        if (v.getId() == View.NO_ID || v.getId() <= 0) {
            return null;
        }
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /** A page of a pager that isn't the one showing (its layout params keep the page's position). */
    private static boolean offPage(View v) {
        if (!(v.getParent() instanceof ViewPager) || ((ViewPager.LayoutParams) v.getLayoutParams()).isDecor) {
            return false;
        }
        try {
            Field position = ViewPager.LayoutParams.class.getDeclaredField("position");
            position.setAccessible(true);
            return position.getInt(v.getLayoutParams()) != ((ViewPager) v.getParent()).getCurrentItem();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void dump(View v, String indent, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE || offPage(v)) {
            return;
        }
        String id = idName(v);
        String text = v instanceof TextView ? ((TextView) v).getText().toString().replace('\n', ' ') : "";
        boolean shown = id != null || !text.isEmpty() || v instanceof CompoundButton || v instanceof EditText || page(v) != null;
        if (shown) {
            sb.append(indent).append(v.getClass().getSimpleName());
            if (id != null) {
                sb.append(" #").append(id);
            }
            if (!text.isEmpty()) {
                sb.append(" \"").append(text).append('"');
            }
            if (v instanceof EditText && text.isEmpty() && ((EditText) v).getHint() != null) {
                sb.append(" hint=\"").append(((EditText) v).getHint()).append('"');
            }
            if (v instanceof NumberPicker && ((NumberPicker) v).getDisplayedValues() != null) {
                sb.append(" entries=").append(Arrays.toString(((NumberPicker) v).getDisplayedValues()))
                        .append(" at ").append(((NumberPicker) v).getValue());
            }
            if (page(v) != null) {
                sb.append(" page=").append(page(v));
            }
            if (v instanceof CompoundButton) {
                sb.append(((CompoundButton) v).isChecked() ? " [x]" : " [ ]");
            }
            if (!v.isEnabled()) {
                sb.append(" (disabled)");
            }
            sb.append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), shown ? indent + "  " : indent, sb);
            }
        }
    }
}
