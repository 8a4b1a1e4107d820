// Stand-in for com.huawei.hms.mlsdk.imgseg.MLImageSegmentation (Huawei HMS ML Kit image
// segmentation, served only by Huawei's repository): a segmentation result, of which the code reads
// the foreground (the input with the background made transparent).
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;

public class MLImageSegmentation {
    public final Bitmap foreground;

    public MLImageSegmentation(Bitmap foreground) {
        this.foreground = foreground;
    }
}
