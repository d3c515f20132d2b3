package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** Test helpers: reach the SDK's statics and run the main looper. */
public final class Sdk {
    private Sdk() {
    }

    /** The prefs helpers keep one SharedPreferences in a static; each Robolectric test has a new app, so drop it. */
    public static void freshPrefs() {
        set(ixraRen.CommonUtils.class, "sharedPreferences", null);
        set(TalnoVo.SharedPrefsHelper.class, "prefs", null);
        // SdkContext is re-initialised with this test's application after the cached prefs are
        // dropped.
        TalnoVo.SdkContext.init(org.robolectric.RuntimeEnvironment.getApplication());
    }

    /** Initialises the SDK's holders as the start does, over cleared prefs; returns the application. */
    public static android.app.Application freshApp() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        freshPrefs();
        com.appsflyer.AppHolder.init(app);
        // commit writes synchronously, so the next read sees the file empty.
        app.getSharedPreferences(app.getPackageName(), 0).edit().clear().commit();
        return app;
    }

    /** Points the game-server URL setting (manifest meta-data ws_urls) at the given URLs. */
    public static void setServerUrls(String urls) {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // Robolectric's mutable package info; its meta-data is null when the manifest declares
        // none.
        android.content.pm.ApplicationInfo info = shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        if (info.metaData == null) info.metaData = new android.os.Bundle();
        info.metaData.putString("ws_urls", urls);
    }

    /** Forgets the game-server connection, session and buses kept in singletons by earlier tests. */
    public static void freshServerSession() {
        // Each singleton's static instance is dropped so no earlier test's connection, session or
        // subscribers carry over.
        for (Class<?> c : new Class<?>[] {ws.WsClient.class, ws.WsSession.class, proxy.ProxyManager.class,
                BelreRix.EventBus.class, lormeDex.EventBus.class, network.ApiClient.class}) {
            set(c, "instance", null);
        }
        set(session.SessionState.getInstance(), "connected", false);
        set(session.SessionState.getInstance(), "loggedIn", false);
    }

    /**
     * Makes the given activity the engine's, as after the game's init with no channel, so what the SDK hands a
     * cocos2d-x or Cocos Creator game is recorded; returns the cocos2d-x record, emptied.
     */
    public static java.util.List<String> engine(android.app.Activity activity) {
        // Order matters: selectSender chooses by the activity, channel and init flag set just
        // before.
        DralaRen.AppState.currentActivity = activity;
        velleTix.BridgeState.getInstance().setChannel(0, "", "");
        velleTix.BridgeState.getInstance().gameInitialized = true;
        velleTix.EngineDispatcher.getInstance().selectSender();
        set(TalnoRia.NetOptManager.getInstance(), "state", null);
        // Both bridge records are cleared. The cocos2d-x list is returned live, so it grows as the
        // SDK evaluates.
        com.cocos.lib.CocosJavascriptJavaBridge.evaluated.clear();
        org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge.evaluated.clear();
        return org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge.evaluated;
    }

    public static void set(Object target, String name, Object value) {
        try {
            // A Class target means a static field, read with a null receiver.
            field(target, name).set(target instanceof Class ? null : target, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Object target, String name) {
        try {
            return (T) field(target, name).get(target instanceof Class ? null : target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Field field(Object target, String name) throws NoSuchFieldException {
        // This walks up the superclasses because getDeclaredField sees only a class's own fields.
        for (Class<?> c = target instanceof Class ? (Class<?>) target : target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                // Needed for private fields.
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void await(BooleanSupplier condition) {
        // Wall-clock deadline. Each turn runs the main looper, then sleeps 10 ms so background
        // threads can progress.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
