package com.renberia.arydigital;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastState;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import contentstandin.ContentServer;

/**
 * Starts the app as the launcher does, against one content stand-in for the whole JVM, serving a
 * copy of stubs/server/data that a test may edit (edits are undone after each test).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static final Path DATA = new File("target/test-data").toPath();
    private final Map<Path, byte[]> edited = new HashMap<>();

    static {
        if (System.getProperty("arydigital.feeds") == null) {
            try {
                Path source = new File("stubs/server/data").toPath();
                try (Stream<Path> files = Files.walk(source)) {
                    for (Path p : (Iterable<Path>) files::iterator) {
                        Path target = DATA.resolve(source.relativize(p).toString());
                        if (Files.isDirectory(p)) {
                            Files.createDirectories(target);
                        } else {
                            Files.copy(p, target, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
                ContentServer server = new ContentServer(DATA.toFile());
                server.start(0);
                System.setProperty("arydigital.feeds", server.baseUrl());
            } catch (Exception e) {
                throw new ExceptionInInitializerError(e);
            }
        }
    }

    /** Replaces text in a served data file until the test ends. */
    void edit(String file, String from, String to) throws Exception {
        Path p = DATA.resolve(file);
        byte[] old = Files.readAllBytes(p);
        edited.putIfAbsent(p, old);
        String text = new String(old, StandardCharsets.UTF_8);
        if (!text.contains(from)) throw new AssertionError(file + " lacks " + from);
        Files.write(p, text.replace(from, to).getBytes(StandardCharsets.UTF_8));
    }

    /** Serves other text for a data file until the test ends; null leaves the file out (404). */
    void serve(String file, String text) throws Exception {
        Path p = DATA.resolve(file);
        edited.putIfAbsent(p, Files.readAllBytes(p));
        if (text == null) Files.delete(p);
        else Files.write(p, text.getBytes(StandardCharsets.UTF_8));
    }

    @After
    public void restore() throws Exception {
        for (Map.Entry<Path, byte[]> e : edited.entrySet()) Files.write(e.getKey(), e.getValue());
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        CastContext.setCastState(CastState.NO_DEVICES_AVAILABLE);
    }

    /** Starts the manifest's launcher activity and waits until the home feeds have filled. */
    MainActivity startApp() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(ApplicationProvider.getApplicationContext().getPackageName());
        String name = ApplicationProvider.getApplicationContext().getPackageManager()
                .resolveActivity(launch, 0).activityInfo.name;
        MainActivity app = (MainActivity) Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        if (!name.equals(MainActivity.class.getName())) throw new AssertionError(name);
        waitFor(() -> filled(app, R.id.rvBlogs) && filled(app, R.id.rvHDcomedy)
                && filled(app, R.id.rvDrama_three) && filled(app, R.id.rvBanners)
                && (!MainActivity.AndroidWathsNews || filled(app, R.id.rvWhatsNew)));
        return app;
    }

    static boolean filled(Activity activity, int id) {
        RecyclerView rv = activity.findViewById(id);
        return rv.getAdapter() != null && rv.getChildCount() > 0;
    }

    /** Runs the main looper until the condition holds (callbacks come from OkHttp threads). */
    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** Runs the main looper for half a second, for replies that leave no trace. */
    static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Taps item pos of a list, as a user would. */
    static void tap(Activity activity, int listId, int pos) {
        RecyclerView rv = activity.findViewById(listId);
        rv.scrollToPosition(pos);
        shadowOf(Looper.getMainLooper()).idle();
        rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
    }

    /** Clicks a view and gives the next screen the activity started, or null. */
    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return started(activity);
    }

    static int count(Activity activity, int listId) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(listId)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    static void assertScreen(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** The next screen the activity started, or null. */
    static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Opens the screen an intent names, as the system would. */
    static <T extends Activity> T open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }
}
