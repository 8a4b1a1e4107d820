/*
 * Gives a short haptic pulse for snaps and carries the last snapped edges that SnapCalculator
 * compares against between calls. The vibrator is looked up once from the application context,
 * through VibratorManager on API 31 (S) and later.
 */
package app.editor.snap

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

class SnapVibrator(context: Context) {
    private val vibrator: Vibrator
    var lastSnappedEdges: SnappedEdgesData? = null

    init {
        val appContext = context.applicationContext
        vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager =
                appContext.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            appContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
    }

    fun vibrate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This is a 50 ms one-shot; below API 26 the duration-only call is used instead.
            vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator.vibrate(50)
        }
    }
}
