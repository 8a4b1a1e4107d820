/*
 * Returns a + x·y/z in int arithmetic, truncating the division; a z of zero throws.
 */
package app.security.crypto;

public final class IntMath {

  public static int multiplyDivideAdd(int x, int y, int z, int a) {
    return (a + ((x * y) / z));
  }
}
