/*
 * Static byte and curve helpers with no shared state. The central method, scalarMult, computes an
 * X25519 product as follows: it checks lengths, clamps the scalar, and rejects banned peer values.
 * It then runs a 256-step Montgomery ladder over ten-limb field elements and inverts the
 * projective z. It checks the result against a curve relation before encoding it. scalarMultBase
 * feeds it the base point. constantTimeEquals serves both the ban check and the final check. xor
 * delegates to xorRange. escapeBytes, xorBuffers and concat2 are independent utilities.
 */
package app.security.crypto;

import app.analytics.FieldElement;
import app.analytics2.BackgroundStore;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.util.Arrays;

public final class Curve25519 {
  /**
   * Builds a quoted-literal form of the bytes. A double quote, a single quote or a backslash gets
   * a backslash prefix, and printable ASCII from 32 to 126 is copied as a character.
   */
  public static String escapeBytes(ByteSequence bs) {
    StringBuilder stringBuilder = new StringBuilder(bs.size());
    for (int i = 0; i < bs.size(); i++) {
      byte e = bs.byteAt(i);
      if (e != 34) {
        if (e != 39) {
          if (e == 92) {
            stringBuilder.append("\\\\");
          } else {
            switch (e) {
              case 7:
                stringBuilder.append("");
                break;
              case 8:
                stringBuilder.append("");
                break;
              case 9:
                stringBuilder.append("");
                break;
              case 10:
                stringBuilder.append("");
                break;
              case 11:
                stringBuilder.append("");
                break;
              case 12:
                stringBuilder.append("");
                break;
              case 13:
                stringBuilder.append("");
                break;
              default:
                // Because byte is signed, bytes 128 to 255 arrive negative and take this octal
                // branch; e > 126 can only match 127. Example: 0x80 is -128, which sign-extends to
                // 0xFFFFFF80. Bits 7-6 give 2, bits 5-3 give 0 and bits 2-0 give 0, so the output
                // is backslash, 2, 0, 0.
                if (e < 32 || e > 126) {
                  stringBuilder.append('\\');
                  stringBuilder.append((char) ((((e >>> 6) & 3) + 48)));
                  stringBuilder.append((char) ((((e >>> 3) & 7) + 48)));
                  stringBuilder.append((char) (((e & 7) + 48)));
                  break;
                } else {
                  stringBuilder.append((char) e);
                  break;
                }
            }
          }
        } else {
          stringBuilder.append("\\'");
        }
      } else {
        stringBuilder.append("\\\"");
      }
    }
    return stringBuilder.toString();
  }

  /**
   * XORs length bytes read from the current positions of src1 and src2 into dst, advancing all
   * three positions by length. All remaining() checks run before any byte moves, so a short buffer
   * throws without writing partial output.
   */
  public static final void xorBuffers(ByteBuffer dst, ByteBuffer src1, ByteBuffer src2, int length) {
    if (length < 0 || src1.remaining() < length || src2.remaining() < length
        || dst.remaining() < length) {
      throw new IllegalArgumentException(
          "That combination of buffers, offsets and length to xor "
              + "result in out-of-bond accesses.");
    }
    for (int i = 0; i < length; i++) {
      byte xorResult = (byte) (src1.get() ^ src2.get());
      dst.put(xorResult);
    }
  }
    /**
     * Returns the 32-byte little-endian x-coordinate of the scalar times the peer point. Both
     * inputs are copied first, so the caller's arrays are not modified by the clamping or masking.
     */
    public static byte[] scalarMult(byte[] privateValue, byte[] peersValue)
        throws InvalidKeyException {
      if (privateValue.length != 32) {
        throw new InvalidKeyException("Private key must have " + 32 + " bytes.");
      }
      long[] x = new long[11];
      byte[] e = Arrays.copyOf(privateValue, 32);

      // Clamp the scalar: clear the three lowest bits and the top bit, set the second-highest bit.
      e[0] &= (byte) 0xf8;
      e[31] = (byte) (e[31] & 0x7f);
      e[31] = (byte) (e[31] | 0x40);
      if (peersValue.length != 32) {
        throw new InvalidKeyException("Public key length is not 32-byte");
      }
      byte[] publicValue = Arrays.copyOf(peersValue, 32);
      // The top bit of the peer coordinate is ignored. Inputs differing only in that bit therefore
      // give the same result and match the same banned entries.
      publicValue[31] &= 0x7F;
      // Compares the masked value with the first seven banned entries and throws
      // InvalidKeyException on any match.
      for (int i = 0; i < 7; i++) {
        byte[][] banned = LadderSupport.bannedPublicKeys;
        if (constantTimeEquals(banned[i], publicValue)) {
          throw new InvalidKeyException(
              "Banned public key: " + BackgroundStore.encode(banned[i]));
        }
      }

      // Read the given x coordinate as a little endian integer into ten limbs.
      long[] x1 = new long[10];
      // Each limb takes four bytes starting at its BIT_OFFSETS entry, shifts them right by its
      // BIT_SHIFTS entry, and masks with the even- or odd-limb mask. Neighbouring limbs therefore
      // alternate between the two masks.
      for (int i = 0; i < 10; ++i) {
        long v = (publicValue[FieldElement.BIT_OFFSETS[i]] & 0xffL)
            | ((publicValue[FieldElement.BIT_OFFSETS[i] + 1] & 0xffL) << 8)
            | ((publicValue[FieldElement.BIT_OFFSETS[i] + 2] & 0xffL) << 16)
            | ((publicValue[FieldElement.BIT_OFFSETS[i] + 3] & 0xffL) << 24);
        x1[i] = (v >> FieldElement.BIT_SHIFTS[i]) & FieldElement.BIT_MASKS[i & 1];
      }

      // The 19-limb arrays hold the 19 coefficients of a product of two 10-limb values before
      // reduction. x3:z3 starts as (1:0) and x2:z2 as (x1:1), so the two ladder points always
      // differ by the input point.
      long[] x2 = new long[19];
      long[] z2 = new long[19];
      z2[0] = 1;
      long[] x3 = new long[19];
      x3[0] = 1;
      long[] z3 = new long[19];

      // Output buffers for each step. After the step they trade references with the current
      // coordinates, so the four coordinate arrays are reused rather than reallocated.
      long[] tmpX2 = new long[19];
      long[] tmpZ2 = new long[19];
      tmpZ2[0] = 1;
      long[] tmpX3 = new long[19];
      long[] tmpZ3 = new long[19];
      tmpZ3[0] = 1;

      System.arraycopy(x1, 0, x2, 0, 10);
      // Walks all 256 scalar bits, from bit 7 of e[31] down to bit 0 of e[0]. Every bit runs the
      // same swap, step and swap-back sequence, so the order of operations never depends on the
      // bit's value.
      for (int pos = 0; pos < 32; pos++) {
        int b = e[31 - pos] & 0xff;
        for (int bitIndex = 0; bitIndex < 8; bitIndex++) {
          int b2 = (b >> (7 - bitIndex)) & 1;
          LadderSupport.conditionalSwap(x3, x2, b2);
          LadderSupport.conditionalSwap(z3, z2, b2);
          // Montgomery Ladder step
          long[] xx1Tmp = Arrays.copyOf(x3, 10);
          long[] scaled = new long[19];
          long[] sumSq = new long[19];
          long[] diffSq = new long[19];
          long[] cross1 = new long[19];
          long[] cross2 = new long[19];
          long[] crossDiffSq = new long[19];
          long[] crossSumSq = new long[19];

          // Forms the sum and difference of x3 and z3; xx1Tmp keeps the old x3 because x3 is
          // overwritten first. The same pair is formed for x2 and z2 just below.
          FieldElement.add(x3, x3, z3);
          FieldElement.subtract(z3, xx1Tmp, z3);
          long[] xx2Tmp = Arrays.copyOf(x2, 10);

          FieldElement.add(x2, x2, z2);
          FieldElement.subtract(z2, xx2Tmp, z2);

          FieldElement.multiplyWide(cross1, x2, z3);
          FieldElement.multiplyWide(cross2, x3, z2);

          FieldElement.reduce(cross1);
          FieldElement.carry(cross1);

          FieldElement.reduce(cross2);
          FieldElement.carry(cross2);

          long[] previousX2 = x2;
          System.arraycopy(cross1, 0, xx2Tmp, 0, 10);

          FieldElement.add(cross1, cross1, cross2);
          FieldElement.subtract(cross2, xx2Tmp, cross2);

          FieldElement.square(crossSumSq, cross1);
          FieldElement.square(crossDiffSq, cross2);

          // Differential addition: the squared cross difference is multiplied by the fixed input
          // coordinate x1, which is valid because the two points always differ by the input point.
          FieldElement.multiplyWide(cross2, crossDiffSq, x1);

          FieldElement.reduce(cross2);
          FieldElement.carry(cross2);

          System.arraycopy(crossSumSq, 0, tmpX2, 0, 10);
          System.arraycopy(cross2, 0, tmpZ2, 0, 10);

          // Doubling: tmpX3 becomes (x+z)^2 times (x−z)^2 for the pair now in x3 and z3.
          FieldElement.square(sumSq, x3);
          FieldElement.square(diffSq, z3);
          FieldElement.multiplyWide(tmpX3, sumSq, diffSq);
          FieldElement.reduce(tmpX3);
          FieldElement.carry(tmpX3);

          // diffSq becomes (x+z)^2 − (x−z)^2. That difference is scaled by 121665, which equals
          // (486662 − 2)/4, and (x+z)^2 is added. The result times the difference is the doubled
          // z.
          FieldElement.subtract(diffSq, sumSq, diffSq);
          Arrays.fill(scaled, 10, 18, 0L);
          for (int i = 0; i < 10; i++) {
            scaled[i] = diffSq[i] * 121665L;
          }
          FieldElement.carry(scaled);
          FieldElement.add(scaled, scaled, sumSq);
          FieldElement.multiplyWide(tmpZ3, diffSq, scaled);
          FieldElement.reduce(tmpZ3);
          FieldElement.carry(tmpZ3);

          // Swaps the outputs back with the same bit, undoing the swap made at the start of the
          // step.
          LadderSupport.conditionalSwap(tmpX3, tmpX2, b2);
          LadderSupport.conditionalSwap(tmpZ3, tmpZ2, b2);

          // swap arrays
          x2 = tmpX2;
          tmpX2 = previousX2;

          long[] tmp = z3;
          z3 = tmpZ3;
          tmpZ3 = tmp;

          tmp = x3;
          x3 = tmpX3;
          tmpX3 = tmp;

          tmp = z2;
          z2 = tmpZ2;
          tmpZ2 = tmp;
        }
      }

      // Invert z3 with a fixed chain of squarings and multiplications;
      // zPow2ToN holds z3^(2^N - 1).
      long[] zInverse = new long[10];
      long[] zSquared = new long[10];
      long[] zPow9 = new long[10];
      long[] zPow11 = new long[10];
      long[] zPow2To5 = new long[10];
      long[] zPow2To10 = new long[10];
      long[] zPow2To20 = new long[10];
      long[] zPow2To50 = new long[10];
      long[] zPow2To100 = new long[10];
      long[] t0 = new long[10];
      long[] t1 = new long[10];
      // The chain starts with z^2, z^8, z^9, z^11, then z^22·z^9 = z^31. Each later block doubles
      // or extends the exponent run length.
      FieldElement.square(zSquared, z3);
      FieldElement.square(t1, zSquared);
      FieldElement.square(t0, t1);
      FieldElement.multiply(zPow9, t0, z3);
      FieldElement.multiply(zPow11, zPow9, zSquared);
      FieldElement.square(t0, zPow11);
      FieldElement.multiply(zPow2To5, t0, zPow9);
      FieldElement.square(t0, zPow2To5);
      FieldElement.square(t1, t0);
      FieldElement.square(t0, t1);
      FieldElement.square(t1, t0);
      FieldElement.square(t0, t1);
      FieldElement.multiply(zPow2To10, t0, zPow2To5);
      FieldElement.square(t0, zPow2To10);
      FieldElement.square(t1, t0);
      for (int i = 2; i < 10; i += 2) {
        FieldElement.square(t0, t1);
        FieldElement.square(t1, t0);
      }
      FieldElement.multiply(zPow2To20, t1, zPow2To10);
      FieldElement.square(t0, zPow2To20);
      FieldElement.square(t1, t0);
      for (int i = 2; i < 20; i += 2) {
        FieldElement.square(t0, t1);
        FieldElement.square(t1, t0);
      }
      FieldElement.multiply(t0, t1, zPow2To20);
      FieldElement.square(t1, t0);
      FieldElement.square(t0, t1);
      for (int i = 2; i < 10; i += 2) {
        FieldElement.square(t1, t0);
        FieldElement.square(t0, t1);
      }
      FieldElement.multiply(zPow2To50, t0, zPow2To10);
      FieldElement.square(t0, zPow2To50);
      FieldElement.square(t1, t0);
      for (int i = 2; i < 50; i += 2) {
        FieldElement.square(t0, t1);
        FieldElement.square(t1, t0);
      }
      FieldElement.multiply(zPow2To100, t1, zPow2To50);
      FieldElement.square(t1, zPow2To100);
      FieldElement.square(t0, t1);
      for (int i = 2; i < 100; i += 2) {
        FieldElement.square(t1, t0);
        FieldElement.square(t0, t1);
      }
      FieldElement.multiply(t1, t0, zPow2To100);
      FieldElement.square(t0, t1);
      FieldElement.square(t1, t0);
      for (int i = 2; i < 50; i += 2) {
        FieldElement.square(t0, t1);
        FieldElement.square(t1, t0);
      }
      FieldElement.multiply(t0, t1, zPow2To50);
      FieldElement.square(t1, t0);
      FieldElement.square(t0, t1);
      FieldElement.square(t1, t0);
      FieldElement.square(t0, t1);
      FieldElement.square(t1, t0);
      // The five squarings give z^(2^255 − 2^5), and multiplying by z^11 gives z^(2^255 − 21).
      // That is z^(p−2) for p = 2^255 − 19, the inverse of z3 by Fermat's little theorem, so x
      // becomes x3/z3.
      FieldElement.multiply(zInverse, t1, zPow11);
      FieldElement.multiply(x, x3, zInverse);

      // Check the ladder result against the curve equation.
      long[] xProduct = new long[10];
      long[] xSum = new long[10];
      long[] fourTimes = new long[11];
      long[] check = new long[11];
      long[] xSumTimesX2 = new long[11];
      FieldElement.multiply(xProduct, x1, x);
      FieldElement.add(xSum, x1, x);
      long[] curveA = new long[10];
      curveA[0] = 486662;
      FieldElement.add(check, xSum, curveA);
      FieldElement.multiply(check, check, z2);
      FieldElement.add(check, check, x2);
      FieldElement.multiply(check, check, xProduct);
      FieldElement.multiply(check, check, x2);
      // check is overwritten just below, so its first value survives only as this times-four copy.
      for (int i = 0; i < 10; i++) {
        fourTimes[i] = check[i] * 4;
      }
      FieldElement.carry(fourTimes);
      FieldElement.multiply(check, xProduct, z2);
      FieldElement.subtract(check, check, z2);
      FieldElement.multiply(xSumTimesX2, xSum, x2);
      FieldElement.add(check, check, xSumTimesX2);
      FieldElement.square(check, check);
      // A mismatch here means the ladder arithmetic disagrees with itself, not that the input was
      // rejected, so it throws IllegalStateException rather than InvalidKeyException.
      if (!constantTimeEquals(FieldElement.toBytes(fourTimes), FieldElement.toBytes(check))) {
        throw new IllegalStateException(
            "Arithmetic error in curve multiplication with the public key: "
                + BackgroundStore.encode(peersValue));
      }
      return FieldElement.toBytes(x);
    }

      /**
       * Multiplies the private key by the base point, whose x-coordinate 9 is written
       * little-endian as 32 bytes with only byte 0 set.
       */
      public static byte[] scalarMultBase(byte[] privateKey) throws InvalidKeyException {
        if (privateKey.length != 32) {
          throw new InvalidKeyException("Private key must have " + 32 + " bytes.");
        }
        byte[] basePoint = new byte[32];
        basePoint[0] = 9;
        return scalarMult(privateKey, basePoint);
      }

  /**
   * Sizes the result first, then copies each array in argument order. With no arguments the result
   * is an empty array.
   */
  public static byte[] concat2(byte[]... byteSources) throws GeneralSecurityException {
    int totalLen = 0;
    for (byte[] source : byteSources) {
      int len = source.length;
      // Checks for overflow.
      if (totalLen > Integer.MAX_VALUE - len) {
        throw new GeneralSecurityException("exceeded size limit");
      }
      totalLen += len;
    }
    byte[] res = new byte[totalLen];
    int resOffset = 0;
    for (byte[] source : byteSources) {
      int len = source.length;
      System.arraycopy(source, 0, res, resOffset, len);
      resOffset += len;
    }
    return res;
  }

  /** Compute xor of {@code x} and {@code y}, must have the same length. */
  public static final byte[] xor(byte[] x, byte[] y) {
    if (x.length != y.length) {
      throw new IllegalArgumentException("The lengths of x and y should match.");
    }
    return xorRange(x, 0, y, 0, x.length);
  }

  /** Compute xor of {@code x[xOffset:xOffset+length]} and {@code y[yOffset:yOffset+length]}. */
  public static final byte[] xorRange(byte[] x, int xOffset, byte[] y, int yOffset, int length) {
    // Subtracting from the array length avoids overflow from offset + length. Example: an 8-byte x
    // with length 4 and xOffset 5 gives 4 < 5 and throws.
    if (x.length - length < xOffset || y.length - length < yOffset) {
      throw new IllegalArgumentException(
          "That combination of buffers, offsets and length to xor "
              + "result in out-of-bond accesses.");
    }
    byte[] res = new byte[length];
    for (int i = 0; i < length; i++) {
      res[i] = (byte) (x[i + xOffset] ^ y[i + yOffset]);
    }
    return res;
  }

  /** @return true if {@code x} and {@code y} are equal, compares bit by bit in constant time. */
  public static final boolean constantTimeEquals(byte[] x, byte[] y) {
    // Null or unequal-length inputs return false at once. Otherwise every byte pair is visited and
    // their differences are ORed, so the time taken depends only on the length.
    if (x == null || y == null || x.length != y.length) {
      return false;
    }
    byte res = 0;
    for (int i = 0; i < x.length; i++) {
      res |= x[i] ^ y[i];
    }
    return res == 0;
  }
}
