package com.qualafen.pelteria;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

/**
 * The start command (not a *Test, so the normal suite skips it):
 * {@code mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false}.
 * Starts the back-end stand-in, points the app at it through its environment setting, starts
 * PelteriaApplication and the launcher SplashActivity under Robolectric, prints the texts the
 * screen shows and writes target/screenshots/splash.png (Robolectric's native graphics).
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        Backend backend = AppLaunch.startBackend();
        try {
            System.out.println("back-end stand-in: " + backend.url());
            Activity activity = AppLaunch.startLauncher();
            System.out.println("screen: " + activity.getClass().getName());
            View root = activity.getWindow().getDecorView();
            int w = 480, h = 800;
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, w, h);
            for (String text : AppLaunch.shownTexts(root)) {
                System.out.println("  " + text);
            }
            Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bmp));
            File dir = new File(System.getProperty("user.dir"), "target/screenshots");
            dir.mkdirs();
            File out = new File(dir, "splash.png");
            try (FileOutputStream fos = new FileOutputStream(out)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
            System.out.println("screenshot: " + out);
        } finally {
            backend.stop();
        }
    }
}
