/*
 * Starts ContentHost and prints what its start returns. It then asks the package manager for the
 * app's launch intent and loads the named class by reflection, so a launcher class that is absent
 * shows up as an AssertionError naming it. After the activity is built through setup and the main
 * looper is idled, the test walks the decor view tree and prints the visible, non-empty texts. It
 * then draws the decor view into an ARGB bitmap and saves it as a lossless PNG.
 */
package start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): launches the manifest's launcher activity as Android does, lets it settle,
 * prints the texts its window shows and writes target/screens/main.png. The content-host stand-in serves the
 * ads feed and the pictures on this machine.
 * Run with: mvn -q test -Dtest=start.Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        System.out.println("content host: " + contenthost.ContentHost.start());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // getLaunchIntentForPackage gives null when no activity in the manifest takes MAIN with
        // the LAUNCHER category.
        if (launch == null) throw new AssertionError("the manifest names no launcher activity");
        Class<? extends Activity> launcher;
        try {
            // asSubclass throws ClassCastException if the named class exists but is not an
            // Activity.
            launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(launch.getComponent().getClassName() + " is not in the build yet (see README)");
        }
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs the tasks already queued on the main looper, so work posted during startup is done
        // before the screen is read.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // The size comes from the layout that setup performed; createBitmap throws if either side
        // is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory the test runs in.
        File out = new File("target/screens/main.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screen: " + out.getPath());
    }

    private static void printTexts(View view) {
        // isShown is false when this view or any ancestor is not VISIBLE, so a hidden subtree is
        // skipped with all its children.
        if (!view.isShown()) return;
        // Only getText is read, so hints and empty fields print nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // The walk is depth-first in child order, so texts print in drawing order from back to
            // front.
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
