/*
 * Finds the launcher through the package manager rather than naming MainActivity, so if the
 * manifest's launch entry points elsewhere the cast to MainActivity throws. After the start-state
 * checks it renders the decor view into a bitmap and writes it as a PNG.
 */
package com.sytador.khoapham.lotogame;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: opens the manifest's launcher activity as Android would, with Robolectric as its host,
 * checks that the caller screen came up and saves it as target/caller-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void launcherOpensCallerScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        MainActivity activity = (MainActivity) Robolectric.buildActivity(launcher, launch).setup().get();

        assertEquals("Lô tô", activity.txtNewNum.getText().toString());
        assertEquals(View.INVISIBLE, activity.txtAlpha.getVisibility());
        assertEquals(View.VISIBLE, activity.btnRao.getVisibility());
        assertEquals(View.VISIBLE, activity.btnKinh.getVisibility());
        assertEquals(View.VISIBLE, activity.btnLai.getVisibility());

        View screen = activity.getWindow().getDecorView();
        // NATIVE graphics mode, set on the class, lets draw paint real pixels; the bitmap takes
        // the decor view's size as laid out by setup.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // Resolved against the working directory so the printed path is complete; FileOutputStream
        // throws if the target directory does not exist.
        File png = new File("target/caller-screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Caller screen saved to " + png);
    }
}
