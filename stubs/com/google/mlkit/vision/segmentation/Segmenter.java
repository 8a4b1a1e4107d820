// Stand-in for com.google.mlkit.vision.segmentation.Segmenter (ML Kit selfie segmentation, not
// served). There is no on-device model offline, so it does a plain segmentation: the background
// colour is the mean of the image's border pixels, and a pixel's foreground confidence grows with
// its colour distance from it (0 within 24, 1 from 72 on, of 255 per channel). Runs off the main
// thread, as ML Kit does.
package com.google.mlkit.vision.segmentation;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class Segmenter implements Closeable {
    private static final Executor WORKER = Executors.newSingleThreadExecutor();

    Segmenter() {
    }

    public Task<SegmentationMask> process(InputImage image) {
        Bitmap bitmap = image.getBitmapInternal();
        return Tasks.call(WORKER, () -> segment(bitmap));
    }

    private static SegmentationMask segment(Bitmap bitmap) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        long r = 0, g = 0, b = 0, n = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (y == 0 || x == 0 || y == height - 1 || x == width - 1) {
                    int p = pixels[y * width + x];
                    r += Color.red(p);
                    g += Color.green(p);
                    b += Color.blue(p);
                    n++;
                }
            }
        }
        float br = (float) r / n, bg = (float) g / n, bb = (float) b / n;
        ByteBuffer buffer = ByteBuffer.allocateDirect(4 * pixels.length).order(ByteOrder.nativeOrder());
        for (int p : pixels) {
            float dr = Color.red(p) - br, dg = Color.green(p) - bg, db = Color.blue(p) - bb;
            float distance = (float) Math.sqrt(dr * dr + dg * dg + db * db);
            buffer.putFloat(Math.max(0f, Math.min(1f, (distance - 24f) / 48f)));
        }
        buffer.rewind();
        return new SegmentationMask(buffer, width, height);
    }

    @Override
    public void close() {
    }
}
