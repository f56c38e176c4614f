/*
 * Launches the app the way its launcher icon would and follows each hand-off while the current
 * screen finishes. It prints the visible texts of the screen it ends on and of any showing dialog,
 * then saves both as one PNG.
 */
package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralledor.green.vpn.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command's host: the backend replacement on loopback, the app from its manifest (App, its content
 * providers, then the launcher activity), the main looper, then the screen printed and saved as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {
    @Test
    public void start() throws Exception {
        TestHost.backend();
        TestHost.createProviders();
        TestHost.vpnService();
        // Limiting the intent to the app's package makes resolveActivity return the manifest's
        // launcher activity, whose class is then loaded by name.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        Class<? extends Activity> cls = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, main).setup().get();
        // The idle time comes from the system property "launch.millis" and defaults to 3000 ms.
        TestHost.idleFor(Long.getLong("launch.millis", 3000));

        Intent next;
        // Follows splash-style hand-offs: the loop continues only while the current activity
        // started another one and is finishing. It stops at the first screen that stays, or when
        // nothing new was started.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null && activity.isFinishing()) {
            activity = TestHost.deliver(next, null).get();
            TestHost.idleFor(1000);
        }
        System.out.println("Screen: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        print(root, "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog that is still showing is printed and drawn.
        View dialogRoot = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
        if (dialogRoot != null) {
            System.out.println("Dialog:");
            print(dialogRoot, "  ");
        }
        save(root, dialogRoot);
    }

    private static void print(View view, String indent) {
        // Hidden views and all their children are skipped; the indent never deepens, so the texts
        // print as a flat list.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    private static void save(View root, View dialogRoot) throws Exception {
        // The bitmap matches the decor view's size. A dialog is drawn over a black scrim of alpha
        // 96 and centred, so a 720×1280 root with a 600×400 dialog gives an offset of (60, 440).
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialogRoot != null) {
            canvas.drawColor(Color.argb(96, 0, 0, 0));
            canvas.translate((root.getWidth() - dialogRoot.getWidth()) / 2f, (root.getHeight() - dialogRoot.getHeight()) / 2f);
            dialogRoot.draw(canvas);
        }
        // The path is relative to the working directory, and FileOutputStream fails if the target
        // directory does not exist.
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file.getAbsolutePath());
    }
}
