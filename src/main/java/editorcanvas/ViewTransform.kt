package editorcanvas

import android.graphics.Matrix
import android.graphics.RectF

import kotlin.math.min

// Ánh xạ từ tọa độ nội dung sang tọa độ view
class ViewTransform(viewRect: RectF, contentWidth: Float, contentHeight: Float) {
    @JvmField
    val matrix = Matrix()
    var contentRect = RectF()
        private set

    init {
        val viewWidth = viewRect.width()
        val viewHeight = viewRect.height()
        val initialContentRect = RectF(0f, 0f, contentWidth, contentHeight)

        // Tính toán scale và dịch chuyển để đưa kích thước content về kích thước view
        val scale = min(viewWidth / contentWidth, viewHeight / contentHeight)
        val scaledWidth = initialContentRect.width() * scale
        val scaledHeight = initialContentRect.height() * scale
        // Aspect fit, centred. Example: view 1000x500, content 200x200 gives scale 2.5, size
        // 500x500, offset left+250, top+0.
        val deltaX = viewRect.left + (viewWidth - scaledWidth) / 2f
        val deltaY = viewRect.top + (viewHeight - scaledHeight) / 2f

        // Thiết lập ma trận biến đổi
        val transformMatrix = Matrix().apply {
            setScale(scale, scale)
            // Translation is applied after scaling, so the offsets are in view pixels.
            postTranslate(deltaX, deltaY)
        }

        // Lưu ma trận biến đổi và vùng content
        matrix.set(transformMatrix)
        // contentRect stays in content units; map it through matrix for view coordinates.
        contentRect.set(initialContentRect)
    }
}
