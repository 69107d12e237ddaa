/*
 * The app's start command (see README): starts the content stand-in on 127.0.0.1, points the
 * app's feeds at it (system property "arydigital.feeds"), launches the manifest's launcher
 * activity under Robolectric, waits for the feeds and prints what the home screen shows.
 * Run with: mvn test -Dtest=AppStart
 */
package contentstandin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        ContentServer server = new ContentServer(new File("stubs/server/data"));
        server.start(0);
        System.setProperty("arydigital.feeds", server.baseUrl());
        System.out.println("Content stand-in at " + server.baseUrl());

        Context context = ApplicationProvider.getApplicationContext();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        String name = context.getPackageManager().resolveActivity(launch, 0).activityInfo.name;
        Class<? extends Activity> launcher = Class.forName(name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        RecyclerView blogs = activity.findViewById(activity.getResources()
                .getIdentifier("rvBlogs", "id", context.getPackageName()));
        for (int i = 0; i < 200 && (blogs.getAdapter() == null || blogs.getChildCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Started " + name);
        StringBuilder out = new StringBuilder();
        print(activity.getWindow().getDecorView(), out, "");
        System.out.println(out);
        server.stop();
    }

    /** Visible texts in screen order; each row's item titles are indented under its heading. */
    private static void print(View view, StringBuilder out, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof RecyclerView) {
            RecyclerView row = (RecyclerView) view;
            int count = row.getAdapter() == null ? 0 : row.getAdapter().getItemCount();
            out.append(indent).append("  [").append(count).append(" items]\n");
            indent += "    ";
        } else if (view instanceof TextView && !(view instanceof Button)) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) {
                out.append(indent).append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), out, indent);
            }
        }
    }
}
