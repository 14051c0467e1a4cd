/*
 * Builds GL shader programs for the effects' renderers: compileProgram compiles the vertex source
 * and then the fragment source through loadShader, links the two, and returns the program handle,
 * with 0 as its only failure value. On every failing path, each shader or program created so far
 * is deleted before 0 is returned.
 */
package util;

import android.opengl.GLES20;

/** GL helpers of the effects' renderers; every call needs a current GL context. */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** Compiles both shaders and links them; 0 when either fails to compile or the link fails. */
    public static int compileProgram(String vertexShader, String fragmentShader) {
        int vertex = loadShader(GLES20.GL_VERTEX_SHADER, vertexShader);
        if (vertex == 0) {
            return 0;
        }
        int fragment = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentShader);
        if (fragment == 0) {
            // The vertex shader did compile, so it must be deleted here or it would be left
            // behind.
            GLES20.glDeleteShader(vertex);
            return 0;
        }
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertex);
        GLES20.glAttachShader(program, fragment);
        GLES20.glLinkProgram(program);
        int[] linked = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linked, 0);
        // Deleting attached shaders only flags them for deletion: the linked program keeps them
        // until the program itself is deleted.
        GLES20.glDeleteShader(vertex);
        GLES20.glDeleteShader(fragment);
        if (linked[0] == 0) {
            GLES20.glDeleteProgram(program);
            return 0;
        }
        return program;
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        if (compiled[0] == 0) {
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }
}
