// The phone and its user, for the start (Device) and the tests: under Robolectric, the app's host
// here, it boots the app from its manifest, starts every activity the app starts (a back stack
// with results) and runs every service it starts, has a position, stands in for the web view's
// renderer (it fetches the page and runs its script with Rhino, no DOM) and acts as a user: tap
// <id> [n], type <id> <text>, back, launch, push <msgId> <title>, wait <seconds>, screen, shot <file.png>.
package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.IntentService;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.transition.Transition;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.lzy.okgo.OkGo;

import org.json.JSONObject;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Scanner;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;

public class Phone {
    /** The app's clock time that a tap, a typed text or a back takes. */
    private static final long ACTION_MILLIS = 1000;
    private static final long STEP_MILLIS = 100;

    /** An activity of the back stack, with the intent and request code that started it. */
    private static class Entry {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;
        boolean resumed = true;
        boolean entered;

        Entry(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }

        Activity activity() {
            return controller.get();
        }
    }

    /** What a WebView of the app holds: the URL and HTML text last handled, the page's text, its script's scope. */
    private static class Page {
        String url;
        Object data;
        String text;
        Scriptable scope;
    }

    private static final Pattern SCRIPT = Pattern.compile("<script[^>]*>(.*?)</script>", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);

    private final List<Entry> stack = new ArrayList<>();
    private final Map<WebView, Page> pages = new WeakHashMap<>();
    /** The intent that started the app's task: the launcher's, or the one that last cleared the task. */
    private Intent task;
    /** The app's services that run, by class. */
    private final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    private int startIds;
    private int toasts;

    /**
     * Boots the app as Android does: the phone has a position (the network provider on; the
     * system property phone.position, "latitude,longitude"), the user allows what the app asks
     * for, then its launcher activity.
     */
    public void boot() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocationManager locations = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
        shadowOf(locations).setLocationEnabled(true);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        String[] position = System.getProperty("phone.position", "34.7466,113.6254").split(",");
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(Double.parseDouble(position[0].trim()));
        here.setLongitude(Double.parseDouble(position[1].trim()));
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(here);
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        start(launcher());
    }

    private static Intent launcher() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /**
     * The launcher icon, as Android handles it: with the app closed, its launcher activity in a new
     * task; with the app open, its task comes to the front, with a new launcher activity on top
     * when the task was last started by another intent (one that cleared it).
     */
    private void icon() throws Exception {
        if (stack.isEmpty() || !launcher().filterEquals(task)) {
            start(launcher());
            return;
        }
        stack.get(stack.size() - 1).controller.pause().stop().restart().resume();
        run(ACTION_MILLIS);
    }

    /** A tap on a push notification for the message, as the push service hands it to the app. */
    private void push(String msgId, String title) throws Exception {
        String extraMap = new JSONObject().put("msgId", msgId).toString();
        if (!PushServiceFactory.getCloudPushService().deliverNotificationClick(RuntimeEnvironment.getApplication(), title, title, extraMap)) {
            System.out.println("push not delivered: the app has not registered for push");
        }
        run(ACTION_MILLIS);
    }

    /** Starts an activity of the app, as another app or a notification would, and runs until it settles. */
    public void start(Intent intent) throws Exception {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        RuntimeEnvironment.getApplication().startActivity(intent);
        run(ACTION_MILLIS);
    }

    /** One action (README "Run the app"); what it shows goes to standard output. */
    public void act(String line) throws Exception {
        String[] words = line.trim().split("\\s+", 3);
        switch (words.length > 1 || words[0].matches("|back|launch|screen") ? words[0] : "?") {
            case "tap":
                tap(words[1], words.length > 2 ? Integer.parseInt(words[2]) : -1);
                run(ACTION_MILLIS);
                break;
            case "type":
                type(words[1], words.length > 2 ? words[2] : "");
                run(ACTION_MILLIS);
                break;
            case "back":
                back();
                run(ACTION_MILLIS);
                break;
            case "launch":
                icon();
                break;
            case "push":
                push(words[1], words.length > 2 ? words[2] : "");
                break;
            case "wait":
                run((long) (Double.parseDouble(words[1]) * 1000));
                break;
            case "screen":
                System.out.print(screen());
                break;
            case "shot":
                shot(words[1]);
                break;
            case "":
                break;
            default:
                System.out.println("actions: tap <id> [n], type <id> <text>, back, launch, push <msgId> <title>, wait <seconds>, screen, shot <file.png>");
        }
    }

    /**
     * Runs the app for millis of its clock in small steps, then until what is in flight (the
     * replies of background work) has landed, and follows the activities it starts and finishes.
     */
    private void run(long millis) throws Exception {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (long done = 0; done < millis; done += STEP_MILLIS) {
            looper.idleFor(Duration.ofMillis(STEP_MILLIS));
            follow();
            browse();
            frame();
            Thread.sleep(5);
        }
        long deadline = System.currentTimeMillis() + 15000;
        for (int quiet = 0; quiet < 30; quiet++) {
            if ((!looper.isIdle() || follow() || browse() || inFlight() > 0) && System.currentTimeMillis() < deadline) {
                looper.idle();
                quiet = 0;
            }
            Thread.sleep(10);
        }
        looper.idleFor(Duration.ofMillis(STEP_MILLIS));
        follow();
        if (!stack.isEmpty() && !stack.get(stack.size() - 1).entered) {
            enter(stack.get(stack.size() - 1));
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            Toast toast = ShadowToast.getLatestToast();
            System.out.println("toast " + (toast.getView() != null ? texts(toast.getView()) : ShadowToast.getTextOfLatestToast()));
        }
    }

    /**
     * The top activity's shared-element enter transition has played (the host plays none): its
     * listeners hear of its end, once.
     */
    @SuppressWarnings("unchecked")
    private void enter(Entry entry) throws Exception {
        entry.entered = true;
        Transition transition = entry.activity().getWindow().getSharedElementEnterTransition();
        if (transition == null) {
            return;
        }
        Field field = Transition.class.getDeclaredField("mListeners");
        field.setAccessible(true);
        List<Transition.TransitionListener> listeners = (List<Transition.TransitionListener>) field.get(transition);
        for (Transition.TransitionListener listener : listeners == null ? new ArrayList<Transition.TransitionListener>() : new ArrayList<>(listeners)) {
            listener.onTransitionEnd(transition);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app's HTTP calls still running or queued on OkGo's client. */
    private static int inFlight() throws Exception {
        Field field = OkGo.class.getDeclaredField("okHttpClient");
        field.setAccessible(true);
        OkHttpClient client = (OkHttpClient) field.get(OkGo.getInstance());
        return client == null ? 0 : client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount();
    }

    /** What a drawn frame does for scroll animations (a pager's page change), which the host doesn't draw. */
    private void frame() {
        for (View root : stack.isEmpty() ? new ArrayList<View>() : windows()) {
            for (View view : views(root)) {
                view.computeScroll();
            }
        }
    }

    /** Runs the services the app started, and ends those that stopped; true if any. */
    private boolean serve() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        boolean changed = false;
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; changed = true) {
            ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
            if (info == null) {
                System.out.println("service " + intent);
                continue;
            }
            Class<? extends Service> type = Class.forName(info.serviceInfo.name).asSubclass(Service.class);
            if (IntentService.class.isAssignableFrom(type)) {
                Robolectric.buildIntentService(type.asSubclass(IntentService.class), intent).create().handleIntent().destroy();
                continue;
            }
            ServiceController<? extends Service> service = services.get(type.getName());
            if (service == null) {
                service = Robolectric.buildService(type, intent).create();
                services.put(type.getName(), service);
            }
            service.withIntent(intent).startCommand(0, ++startIds);
        }
        for (ServiceController<? extends Service> service : new ArrayList<>(services.values())) {
            if (shadowOf(service.get()).isStoppedBySelf()) {
                services.remove(service.get().getClass().getName());
                service.destroy();
                changed = true;
            }
        }
        return changed;
    }

    /**
     * The web view's part, after the app's own code has run: a URL the app loaded is fetched, its
     * page's script run, and the view's clients told (page finished or error, progress 100); HTML
     * text it was given is its page; JavaScript it evaluated runs after the page's script. True if any.
     */
    private boolean browse() throws Exception {
        boolean changed = false;
        for (Entry entry : new ArrayList<>(stack)) {
            for (WebView view : webViews(entry.activity().getWindow().getDecorView(), new ArrayList<>())) {
                ShadowWebView web = shadowOf(view);
                Page page = pages.computeIfAbsent(view, v -> new Page());
                String url = web.getLastLoadedUrl();
                ShadowWebView.LoadDataWithBaseURL data = web.getLastLoadDataWithBaseURL();
                // By identity: the shadow keeps only the last load, and each load of a URL the app reads is a new string.
                if (url != null && url != page.url) {
                    page.url = url;
                    if (url.startsWith("javascript:")) {
                        evaluate(view, page, url.substring(11));
                    } else {
                        load(view, page, url);
                    }
                    changed = true;
                }
                if (data != null && data != page.data) {
                    page.data = data;
                    show(view, page, data.data);
                    finished(view, data.baseUrl == null ? "about:blank" : data.baseUrl);
                    changed = true;
                }
                String script = web.getLastEvaluatedJavascript();
                if (script != null) {
                    // Handled: the same script evaluated again is a new evaluation.
                    Field field = ShadowWebView.class.getDeclaredField("lastEvaluatedJavascript");
                    field.setAccessible(true);
                    field.set(web, null);
                    evaluate(view, page, script);
                    changed = true;
                }
            }
        }
        return changed;
    }

    private static List<WebView> webViews(View view, List<WebView> found) {
        if (view instanceof WebView) {
            found.add((WebView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                webViews(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /** An HTTP GET of the URL, as the view would; the page, or onReceivedError when the fetch fails. */
    private void load(WebView view, Page page, String url) {
        String html;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            InputStream body = connection.getResponseCode() >= 400 ? connection.getErrorStream() : connection.getInputStream();
            try (Scanner in = new Scanner(body, "UTF-8")) {
                html = in.useDelimiter("\\A").hasNext() ? in.next() : "";
            }
        } catch (IOException | IllegalArgumentException e) {
            page.text = null;
            page.scope = null;
            WebViewClient client = shadowOf(view).getWebViewClient();
            if (client != null) {
                client.onReceivedError(view, request(url), error(e));
            }
            progress(view);
            return;
        }
        show(view, page, html);
        finished(view, url);
    }

    /** The page's text for the screen, and its script run in a new scope. */
    private void show(WebView view, Page page, String html) {
        page.text = html.replaceAll("(?is)<(head|script|style)[^>]*>.*?</\\1>", " ").replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
        page.scope = null;
        Matcher script = SCRIPT.matcher(html);
        while (script.find()) {
            evaluate(view, page, script.group(1));
        }
    }

    private static void finished(WebView view, String url) {
        WebViewClient client = shadowOf(view).getWebViewClient();
        if (client != null) {
            client.onPageFinished(view, url);
        }
        progress(view);
    }

    private static void progress(WebView view) {
        WebChromeClient chrome = shadowOf(view).getWebChromeClient();
        if (chrome != null) {
            chrome.onProgressChanged(view, 100);
        }
    }

    /** Runs the script in the page's scope (interpreted: Rhino defines no classes), with the objects the app added under their names. */
    @SuppressWarnings("unchecked")
    private static void evaluate(WebView view, Page page, String script) {
        Context context = Context.enter();
        try {
            context.setInterpretedMode(true);
            context.setLanguageVersion(Context.VERSION_ES6);
            if (page.scope == null) {
                page.scope = context.initStandardObjects();
                Field field = ShadowWebView.class.getDeclaredField("javascriptInterfaces");
                field.setAccessible(true);
                for (Map.Entry<String, Object> bridge : ((Map<String, Object>) field.get(shadowOf(view))).entrySet()) {
                    ScriptableObject.putProperty(page.scope, bridge.getKey(), Context.javaToJS(bridge.getValue(), page.scope));
                }
            }
            context.evaluateString(page.scope, script, "page", 1, null);
        } catch (RhinoException e) {
            System.out.println("script error " + e.getMessage());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            Context.exit();
        }
    }

    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return false;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }

    private static WebResourceError error(Exception e) {
        return new WebResourceError() {
            @Override
            public int getErrorCode() {
                return e instanceof UnknownHostException ? WebViewClient.ERROR_HOST_LOOKUP : WebViewClient.ERROR_CONNECT;
            }

            @Override
            public CharSequence getDescription() {
                return e.toString();
            }
        };
    }

    /** Starts the activities the app asked for, and closes those it finished; true if any. */
    private boolean follow() throws Exception {
        List<ShadowActivity.IntentForResult> started = new ArrayList<>();
        // The list of started activities is the instrumentation's, shared by every activity.
        for (ShadowActivity.IntentForResult next; (next = new ShadowActivity().getNextStartedActivityForResult()) != null; ) {
            started.add(0, next);
        }
        for (ShadowActivity.IntentForResult next : started) {
            launch(next.intent, next.requestCode);
        }
        boolean changed = serve() | !started.isEmpty();
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).activity().isFinishing()) {
                close(i);
                changed = true;
            }
        }
        return changed;
    }

    private void launch(Intent intent, int requestCode) throws Exception {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        if (info == null) {
            System.out.println("intent " + intent);
            if (Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES.equals(intent.getAction())) {
                // The user allows the app to install what it downloads, as they allow its permissions.
                shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
            }
            return;
        }
        Entry top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (top != null && top.resumed) {
            top.controller.pause();
            top.resumed = false;
        }
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Entry entry = new Entry(Robolectric.buildActivity(type, intent).setup(), intent, requestCode);
        if (top != null) {
            top.controller.stop();
        }
        if (stack.isEmpty() || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            task = intent;
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) {
                close(stack.size() - 1);
            }
        }
        stack.add(entry);
    }

    /** Destroys the activity at index; if it was on top, the one below comes back with its result. */
    private void close(int index) {
        Entry entry = stack.remove(index);
        if (entry.resumed) {
            entry.controller.pause();
            if (index > 0 && index == stack.size()) {
                Entry below = stack.get(index - 1);
                below.controller.restart();
                if (entry.requestCode >= 0) {
                    ShadowActivity finished = shadowOf(entry.activity());
                    shadowOf(below.activity()).receiveResult(entry.intent, finished.getResultCode(), finished.getResultIntent());
                }
                below.controller.resume();
                below.resumed = true;
            }
            entry.controller.stop();
        }
        entry.controller.destroy();
    }

    public Activity top() {
        if (stack.isEmpty()) {
            throw new NoSuchElementException("no activity: the app is closed");
        }
        return stack.get(stack.size() - 1).activity();
    }

    /** The windows of the top activity: its own and those shown above it (dialogs, pop-ups). */
    private List<View> windows() {
        List<View> roots = WindowManagerGlobal.getInstance().getWindowViews();
        View decor = top().getWindow().getDecorView();
        List<View> windows = new ArrayList<>(roots.subList(Math.max(0, roots.indexOf(decor)), roots.size()));
        windows.removeIf(root -> !root.isShown());
        return windows;
    }

    /** The shown views of a window in screen order: each group's children from top to bottom, left to right. */
    private static List<View> views(View root) {
        List<View> views = new ArrayList<>();
        collect(root, views);
        return views;
    }

    private static void collect(View view, List<View> views) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        views.add(view);
        if (view instanceof ViewGroup) {
            List<View> children = new ArrayList<>();
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                children.add(((ViewGroup) view).getChildAt(i));
            }
            children.sort(Comparator.comparingInt(View::getTop).thenComparingInt(View::getLeft));
            for (View child : children) {
                collect(child, views);
            }
        }
    }

    private static int[] position(View view) {
        int[] position = new int[2];
        view.getLocationOnScreen(position);
        return position;
    }

    private static String name(View view) {
        try {
            return view.getId() == View.NO_ID || (view.getId() >>> 24) == 0 ? "" : view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The n-th shown view named id in the topmost window, those on the screen first (n counts from 0). */
    public View find(String id, int n) {
        List<View> windows = windows();
        List<View> views = views(windows.get(windows.size() - 1));
        Rect rect = new Rect();
        views.sort(Comparator.comparing((View view) -> !view.getGlobalVisibleRect(rect)));
        for (View view : views) {
            if (name(view).equals(id) && n-- == 0) {
                return view;
            }
        }
        throw new NoSuchElementException("no view " + id + " on the screen");
    }

    /**
     * tap id: clicks the view (or the link in its text); tap id n: row n of a list, child n of
     * another group, or the n-th view named id.
     */
    private void tap(String id, int n) {
        View view = find(id, 0);
        if (n >= 0 && view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            list.scrollToPosition(n);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MILLIS));
            view = list.findViewHolderForAdapterPosition(n).itemView;
        } else if (n >= 0 && view instanceof AbsListView) {
            AbsListView list = (AbsListView) view;
            list.performItemClick(list.getChildAt(n - list.getFirstVisiblePosition()), n, list.getItemIdAtPosition(n));
            return;
        } else if (n >= 0 && view instanceof ViewGroup) {
            view = ((ViewGroup) view).getChildAt(n);
            if (view == null) {
                throw new NoSuchElementException("no child " + n + " in " + id);
            }
        } else if (n >= 0) {
            view = find(id, n);
        }
        if (view instanceof TextView && !view.hasOnClickListeners() && ((TextView) view).getText() instanceof Spanned) {
            Spanned text = (Spanned) ((TextView) view).getText();
            ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
            if (links.length > 0) {
                links[0].onClick(view);
                return;
            }
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        if (view.isEnabled()) { // a disabled view takes no tap
            view.performClick();
        }
    }

    private void type(String id, String text) {
        View view = find(id, 0);
        if (!(view instanceof TextView)) {
            List<View> inside = new ArrayList<>();
            collect(view, inside);
            inside.removeIf(v -> !(v instanceof EditText));
            view = inside.get(0);
        }
        TextView field = (TextView) view;
        field.requestFocus();
        field.setText("");
        text.codePoints().forEach(c -> field.append(new String(Character.toChars(c))));
    }

    /** The back key, to the topmost window: a dialog closes, an activity goes back. */
    private void back() {
        List<View> windows = windows();
        View root = windows.get(windows.size() - 1);
        long now = SystemClock.uptimeMillis();
        root.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
        root.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
    }

    /** The top activity, then each visible view of its windows: [list row] id, class and text. */
    public String screen() {
        Activity activity = top();
        StringBuilder screen = new StringBuilder("activity " + activity.getClass().getSimpleName() + "\n");
        Rect rect = new Rect();
        for (View root : windows()) {
            if (root != activity.getWindow().getDecorView()) {
                screen.append("dialog ").append(dialogName(root)).append('\n');
            }
            for (View view : views(root)) {
                boolean text = view instanceof TextView && ((TextView) view).length() > 0;
                boolean named = !name(view).isEmpty() && (!(view instanceof ViewGroup) || view.isClickable()
                        || view instanceof RecyclerView || view instanceof AbsListView || view instanceof WebView
                        || view.getClass().getName().startsWith(activity.getPackageName()));
                // The host's WebView has no page, so no height.
                if ((view.getGlobalVisibleRect(rect) || view instanceof WebView) && (text || named)) {
                    screen.append(describe(view)).append('\n');
                }
            }
        }
        return screen.toString();
    }

    private static String dialogName(View root) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.getWindow().peekDecorView() == root) {
                return dialog.getClass().getSimpleName();
            }
        }
        return root.getClass().getSimpleName();
    }

    private String describe(View view) {
        StringBuilder line = new StringBuilder();
        for (View child = view; child.getParent() instanceof View; child = (View) child.getParent()) {
            View parent = (View) child.getParent();
            if (parent instanceof RecyclerView) {
                line.insert(0, "[" + name(parent) + " " + ((RecyclerView) parent).getChildAdapterPosition(child) + "] ");
            } else if (parent instanceof AbsListView) {
                line.insert(0, "[" + name(parent) + " " + ((AbsListView) parent).getPositionForView(child) + "] ");
            }
        }
        if (view.getParent() instanceof ViewGroup && name(view).isEmpty() && view.isClickable()) {
            // What tap <group> <n> taps: an unnamed child of a named group (a tab of a tab strip).
            ViewGroup parent = (ViewGroup) view.getParent();
            if (!name(parent).isEmpty() && !(parent instanceof RecyclerView || parent instanceof AbsListView)) {
                line.append("[").append(name(parent)).append(' ').append(parent.indexOfChild(view)).append("] ");
            }
        }
        line.append(name(view).isEmpty() ? "-" : name(view)).append(' ').append(view.getClass().getSimpleName());
        if (view instanceof WebView) {
            // The host's WebView draws nothing: the URL it was asked to load, and the start of its page's text.
            String url = shadowOf((WebView) view).getLastLoadedUrl();
            Page page = pages.get(view);
            if (url != null) {
                line.append(" url \"").append(url).append('"');
            }
            if (page != null && page.text != null) {
                line.append(" html \"").append(page.text, 0, Math.min(page.text.length(), 200)).append('"');
            }
        }
        if (view instanceof TextView) {
            TextView field = (TextView) view;
            if (field.length() > 0) {
                line.append(" \"").append(oneLine(field.getText())).append('"');
            } else if (field.getHint() != null) {
                line.append(" hint \"").append(oneLine(field.getHint())).append('"');
            }
        }
        if (view instanceof Checkable && ((Checkable) view).isChecked()) {
            line.append(" checked");
        }
        if (!view.isEnabled()) {
            line.append(" disabled");
        }
        return line.toString();
    }

    private static String oneLine(CharSequence text) {
        return text.toString().replace("\n", "\\n");
    }

    private static String texts(View view) {
        List<View> views = new ArrayList<>();
        collect(view, views);
        List<String> texts = new ArrayList<>();
        for (View each : views) {
            if (each instanceof TextView && ((TextView) each).length() > 0) {
                texts.add(oneLine(((TextView) each).getText()));
            }
        }
        return String.join(" ", texts);
    }

    /** The screen drawn through Robolectric's native graphics, as a PNG; relative to where ./start was run. */
    private void shot(String name) throws Exception {
        File file = new File(name);
        if (!file.isAbsolute()) {
            file = new File(System.getProperty("start.dir", "."), name);
        }
        View screen = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View root : windows()) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (params.dimAmount * 255), 0, 0, 0));
            }
            int[] position = position(root);
            canvas.save();
            canvas.translate(position[0], position[1]);
            root.draw(canvas);
            canvas.restore();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("shot " + file);
    }
}
