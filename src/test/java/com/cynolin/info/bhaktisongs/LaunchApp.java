/*
 * Finds the entry activity through the package manager's launch intent instead of naming a class,
 * so it follows whatever the manifest marks as the launcher, then lays that window out at a fixed
 * size, draws it into a bitmap and saves the bitmap as a PNG.
 */
package com.cynolin.info.bhaktisongs;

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
 * The README's start: Robolectric, the phone here, opens the launcher activity from the manifest
 * and its screen is drawn to target/home.png. Surefire's default includes leave it out of the
 * tests; run it with -Dtest=LaunchApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    /**
     * Depends on the class's NATIVE graphics mode, under which Canvas drawing really fills the
     * bitmap's pixels.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when no activity has the launcher category, and
        // the next line would then throw a NullPointerException.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Class.forName gives an untyped Class, hence the unchecked cast; setup runs create,
        // start, postCreate, resume and visible, so the home layout exists before it is drawn.
        Activity home = Robolectric.buildActivity(
                (Class<Activity>) Class.forName(launch.getComponent().getClassName()), launch)
                .setup().get();

        View screen = home.getWindow().getDecorView();
        // Measured and laid out by hand at exactly 480 by 800 so the view has the same size as the
        // bitmap it is drawn into.
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);
        Bitmap picture = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // A relative path, resolved against the working directory; if the target folder doesn't
        // exist, FileOutputStream throws.
        File file = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so Android ignores the quality value of 100.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Home screen drawn to " + file.getAbsolutePath());
    }
}
