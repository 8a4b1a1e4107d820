/*
 * Wraps GLES20 calls for shaders and textures. compileShader creates a shader of the given type,
 * compiles the source and reads the compile status; on failure it logs the info log and returns 0,
 * otherwise it returns the shader handle. uploadBitmapTexture either generates, binds and
 * configures a new texture and uploads the bitmap as a fresh image, or binds an existing texture
 * and overwrites its pixels. Both need a GL context that is current on the calling thread.
 */
package app.gl;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.Log;

public final class GlUtils {

  public static int compileShader(String shaderCode, int type) {
    int[] compileStatus = new int[1];
    int shader = GLES20.glCreateShader(type);
    GLES20.glShaderSource(shader, shaderCode);
    GLES20.glCompileShader(shader);
    // 35713 is GL_COMPILE_STATUS
    GLES20.glGetShaderiv(shader, 35713, compileStatus, 0);
    // GL never uses 0 as a shader name, so callers can test the result against 0 to detect a
    // failed compile.
    if (compileStatus[0] == 0) {
      Log.d(
          "Load Shader Failed",
          new StringBuilder("Compilation\n")
              .append(GLES20.glGetShaderInfoLog(shader))
              .toString()
      );
      return 0;
    }
    return shader;
  }

  // Creates a new texture when destTextureId is -1, otherwise updates the given one.
  public static int uploadBitmapTexture(Bitmap bitmap, int destTextureId, boolean recycle) {
    int textureId;
    int[] textures = new int[1];
    if (destTextureId == -1) {
      GLES20.glGenTextures(1, textures, 0);
      GLES20.glBindTexture(3553, textures[0]);
      GLES20.glTexParameterf(3553, 10240, 9729.0F);
      GLES20.glTexParameterf(3553, 10241, 9729.0F);
      GLES20.glTexParameterf(3553, 10242, 33071.0F);
      GLES20.glTexParameterf(3553, 10243, 33071.0F);
      GLUtils.texImage2D(3553, 0, bitmap, 0);
      textureId = textures[0];
    } else {
      GLES20.glBindTexture(3553, destTextureId);
      // texSubImage2D writes into the texture's existing storage at offset 0,0 and does not resize
      // it, so the bitmap must fit within the size the texture was first given.
      GLUtils.texSubImage2D(3553, 0, 0, 0, bitmap);
      textures[0] = destTextureId;
      textureId = textures[0];
    }
    // The pixels have already been copied into GL by this point, so the bitmap can be freed here
    // when the caller no longer needs it.
    if (recycle) {
      bitmap.recycle();
    }
    return textureId;
  }
}
