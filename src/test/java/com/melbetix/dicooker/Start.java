/*
 * Launches one activity under Robolectric, lets its replies arrive, then prints every visible
 * non-empty text and saves a PNG of the screen. The server address comes from the dicooker.server
 * property, set from Cloud.start(0) when absent, and is settled before the activity is built. The
 * activity class comes from the activity property or, failing that, the manifest's MAIN entry.
 * print walks the same decor view that is then drawn into the bitmap.
 */
package com.melbetix.dicooker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.Cloud;

/**
 * The start: does the host's part with Robolectric. Starts the stand-in cloud (unless
 * -Ddicooker.server names one), launches -Dactivity (default: the manifest's launcher), lets the
 * replies arrive, prints the texts on screen and saves target/screens/&lt;activity&gt;.png.
 * Run: mvn test -Dtest=Start [-Dactivity=com.melbetix.dicooker.LoginActivity]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        // Cloud is started only when no server was named on the command line; its returned string
        // becomes the property that the banner line below prints.
        if (System.getProperty("dicooker.server") == null) {
            System.setProperty("dicooker.server", Cloud.start(0));
        }
        String name = System.getProperty("activity");
        if (name == null) {
            // The manifest path is relative to the working directory, so this fallback only works
            // when the run starts in the module root.
            String manifest = new String(Files.readAllBytes(new File("src/main/AndroidManifest.xml").toPath()), "UTF-8");
            // The pattern matches only an activity tag whose sole attribute is android:name,
            // followed directly by an intent-filter whose first action is MAIN; the whitespace
            // between them may vary.
            Matcher m = Pattern.compile("<activity android:name=\"([^\"]+)\">\\s*<intent-filter>\\s*<action android:name=\"android.intent.action.MAIN\"").matcher(manifest);
            // find's result is not checked: with no match, group(1) throws IllegalStateException
            // and the run stops there.
            m.find();
            name = m.group(1);
        }
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup().get();
        // One hundred rounds of idling with a 30 ms real sleep give replies from other threads
        // about three seconds to be posted back and handled.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + name + " on " + System.getProperty("dicooker.server"));
        print(root);
        // The bitmap takes the decor view's laid-out size, which follows the w360dp-h640dp-xhdpi
        // qualifiers: at xhdpi's factor of two, that is about 720 by 1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target/screens").mkdirs();
        // The file is named by the class's simple name, so running the same activity again
        // overwrites the earlier image.
        File png = new File("target/screens/" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen saved: " + png);
    }

    /**
     * Walks depth-first in child order; a hidden view cuts off its whole subtree, and only
     * TextViews with text print, which includes Buttons and EditTexts.
     */
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
