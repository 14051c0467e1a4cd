/*
 * Holds the GL state for drawing a textured quad: direct float buffers of vertex and texture
 * coordinates, two lazily compiled program slots, and arrays of texture and framebuffer names.
 * initProgram compiles a program into a slot map when that map still holds program 0.
 * attachTextureToFramebuffer gives a texture storage and attaches it to a framebuffer.
 * releaseResources deletes the arrays it handles and nulls them, so a second call deletes nothing.
 * Every GLES20 call needs a GL context current on the calling thread.
 */
package camera.effects;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.HashMap;

import render.AppState;

import util.CommonUtils;

public final class TextureRenderer {
    public final FloatBuffer vertexBuffer;
    public final FloatBuffer textureBuffer;
    public int textureId = -1;
    public int programHandle = -1;

    public int bufferHandle = -1;

    public final ProgramSlots programSlots = new ProgramSlots();

    public int drawCount;
    public int drawIndex;

    public boolean initialized;
    public boolean released = false;
    public int height = 180;
    public int width = 320;

    /**
     * textures and framebuffers are deleted two names at a time, and singleTexture,
     * singleFramebuffer and auxFramebuffer one at a time, so each must hold at least that many
     * names when set.
     */
    public int[] textures;
    public int[] extraFramebuffers;
    public int[] singleFramebuffer;
    public int[] auxFramebuffer;
    public int[] framebuffers;
    public int[] extraTextures;
    public int[] singleTexture;
    public FloatBuffer vertexBuffer2;
    public FloatBuffer textureBuffer2;


    public TextureRenderer() {
        // 32 bytes hold 8 floats (four 2D points); native byte order lets GL read the direct
        // buffer as is, and position(0) rewinds it so reads start at the first float.
        this.vertexBuffer = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer();
        this.vertexBuffer.put(AppState.VERTEX_COORDS).position(0);
        this.textureBuffer = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer();
        float[] texCoords = AppState.TEXTURE_COORDS;
        this.textureBuffer.put(texCoords).position(0);

        // A vertically flipped copy of the texture coordinates is filled but not kept.
        ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer()
                .put(new float[]{texCoords[0], AppState.flip(texCoords[1]), texCoords[2], AppState.flip(texCoords[3]), texCoords[4], AppState.flip(texCoords[5]), texCoords[6], AppState.flip(texCoords[7])}).position(0);
    }
    public static void initProgram(String fragmentShader, HashMap p) {
        // A non-zero program means the slot is already compiled, so a later call with a different
        // fragment shader leaves the slot unchanged.
        if (((Integer) p.get("program")) == 0) {
            String vertexShaderCode = "attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n\nvarying vec2 textureCoordinate;\n\nvoid main()\n{\n\ttextureCoordinate = inputTextureCoordinate.xy;\n\tgl_Position = position;\n}";
            p.put("program", CommonUtils.compileProgram(vertexShaderCode, fragmentShader));
            // Lookups use the shader's own names, which match the keys ProgramSlots presets; a
            // name GL does not find gives -1.
            p.put("position", GLES20.glGetAttribLocation((int) ((Integer) p.get("program")), "position"));
            p.put("inputImageTexture", GLES20.glGetUniformLocation((int) ((Integer) p.get("program")), "inputImageTexture"));
            p.put("inputTextureCoordinate", GLES20.glGetAttribLocation((int) ((Integer) p.get("program")), "inputTextureCoordinate"));
        }
    }

    public static void attachTextureToFramebuffer(int texId, int framebufferId, int backingWidth, int backingHeight) {
        GLES20.glBindTexture(3553, texId);
        // A null pixel buffer allocates backingWidth by backingHeight storage without filling it.
        GLES20.glTexImage2D(3553, 0, 6408, backingWidth, backingHeight, 0, 6408, 5121, (Buffer) null);
        GLES20.glTexParameterf(3553, 10240, 9729.0F);
        GLES20.glTexParameterf(3553, 10241, 9729.0F);
        GLES20.glTexParameterf(3553, 10242, 33071.0F);
        GLES20.glTexParameterf(3553, 10243, 33071.0F);
        GLES20.glBindFramebuffer(36160, framebufferId);
        GLES20.glFramebufferTexture2D(36160, 36064, 3553, texId, 0);
        // Unbinding both objects at the end keeps later GL calls from acting on this texture or
        // framebuffer.
        GLES20.glBindTexture(3553, 0);
        GLES20.glBindFramebuffer(36160, 0);
    }

    public final void releaseResources() {
        if (this.textures != null) {
            GLES20.glDeleteTextures(2, this.textures, 0);
            this.textures = null;
        }

        if (this.framebuffers != null) {
            GLES20.glDeleteFramebuffers(2, this.framebuffers, 0);
            this.framebuffers = null;
        }

        if (this.singleTexture != null) {
            GLES20.glDeleteTextures(1, this.singleTexture, 0);
            this.singleTexture = null;
        }

        if (this.singleFramebuffer != null) {
            GLES20.glDeleteFramebuffers(1, this.singleFramebuffer, 0);
            this.singleFramebuffer = null;
        }

        if (this.auxFramebuffer != null) {
            GLES20.glDeleteFramebuffers(1, this.auxFramebuffer, 0);
            this.auxFramebuffer = null;
        }

    }

   
}
