package com.prilania.new_love_1723;

import static com.prilania.new_love_1723.AppTestSupport.*;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (see README): runs the app from the manifest's launcher with the data-server
 * stand-in, agrees to the privacy dialog and saves a picture of the screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        Activity main = toMain().get();
        Thread.sleep(1500);
        idle();
        File png = new File("target/screens/main.png");
        save(main.getWindow().getDecorView(), png);
        System.out.println("Reached " + main.getClass().getSimpleName() + "; screen saved to " + png.getAbsolutePath());
    }

    static void save(View view, File png) throws Exception {
        png.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
