package app.imageloader;

public final class MathUtils {
	// Shifts a position by half the difference between the scaled size and the target size
	public static float centerOffset(float size, float scale, float scaledSize, float divisor, float position) {
		// Example: size 100, scale 2, scaledSize 150, divisor 2, position 10 gives 10 - (200 -
		// 150) / 2 = -15.
		return position - ((size * scale) - scaledSize) / divisor;
	}
}
