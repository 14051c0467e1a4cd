/*
 * Holds the state of one camera effects and stream push session: context, view container, GL
 * surface, detector, listener and StreamPusher. initView reads a license file from the cache
 * directory, checks a stored activation code or generates and stores a new one, loads the
 * detection models, creates the GL surface and the pusher, and posts adding the surface to the
 * container. setParam forwards beauty values to the detector's native effect handle, pause and
 * resume switch the orientation sensor off and on, and release tears down the sensor, the
 * detector's native instances and the pusher. The listener must be set before initView to be
 * handed to the pusher.
 */
package app.stream;

import android.content.Context;
import android.content.SharedPreferences;
import android.opengl.GLSurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;


import com.sensetime.stmobile.STMobileAuthentificationNative;

import camera.effects.CallbackBase;
import camera.effects.STMobileDetector;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.TreeMap;

public final class EffectManager {
    /**
     * Optional; pause, resume and release skip the sensor while this is null.
     */
    public utils.OrientationSensor orientationSensor = null;

    // ==== for face beauty ====
    public Context context = null;
    /**
     * Set in initView from its FrameLayout argument, which then receives the GL surface view.
     */
    public ViewGroup container;
    public GLSurfaceView surfaceView = null;
    /**
     * Null until assigned from outside; setParam, pause and release leave it alone while null.
     */
    public STMobileDetector detector;

    /**
     * Copied into the pusher only inside initView, so a listener set later does not reach the
     * pusher; CameraErrorHandler calls it directly.
     */
    public EffectListener listener;

    // ==== for stream push ====
    public int previewWidth = 0,
        previewHeight = 0;
    /**
     * The constructor replaces this 600 with 1600.
     */
    public int maxSize = 600;
    public StreamPusher pusher = null;

    /**
     * An empty anonymous subclass created in the constructor, with no overrides of its own.
     */
    public final CallbackBase callback;

    /** The camera preview renderer of the effects SDK; null while the SDK is not available. */
    public camera.effects.CameraRenderer cameraRenderer;

    /**
     * SenseTime beauty parameter types (STBeautyParamsType) in the order of paramValues: redden,
     * smooth, whiten, enlarge eye, shrink face, shrink jaw, contrast, saturation.
     */
    private static final int[] BEAUTY_PARAM_TYPES = {1, 3, 4, 5, 6, 7, 8, 9};

    // ==== constructor ====
    public EffectManager(Context context) {
        callback = new CallbackBase() {};
        // The default preview size is portrait, 720 wide by 1280 high.
        this.previewWidth = 720;
        this.previewHeight = 1280;
        this.context = context;
        maxSize = 1600;
    }

    // ==== public method ====

    public final void release() {
        // Same unregister steps as pause; clearing registered first makes a later pause or release
        // skip the unregister.
        utils.OrientationSensor sensor = orientationSensor;
        if (sensor != null &&
            sensor.registered) {
            sensor.registered = false;
            utils.OrientationSensor.SensorListener sensorListener = sensor.sensorListener;
            sensor.sensorManager.unregisterListener(sensorListener);
        }

        STMobileDetector stDetector = detector;
        if (stDetector != null) {
            // The detector is stopped before its native instances are destroyed.
            stDetector.stop();
            stDetector = detector;
            // The human action instance is destroyed while holding humanActionLock, so it is not
            // freed while other code synchronized on that lock is using it.
            synchronized (stDetector.humanActionLock) {
                stDetector.humanActionNative.destroyInstance();
            }

            stDetector.attributeNative.destroyInstance();
            stDetector.avatarNative.destroyInstance();
            stDetector.animalNative.destroyInstance();
            // The null check covers a detector whose map has already been dropped.
            TreeMap<Integer, String> nameMap = stDetector.nameMap;
            if (nameMap != null) {
                nameMap.clear();
                stDetector.nameMap = null;
            }

        }

        StreamPusher streamPusher = pusher;
        if (streamPusher != null) {
            // reset clears the queued packets, clears running and cancels a pending retry; the
            // pusher is then dropped, and a new one comes only from initView.
            streamPusher.reset();
            pusher = null;
        }
    }

    /** Counterpart of pause: listens to the orientation sensor again. */
    public final void resume() {
        utils.OrientationSensor sensor = orientationSensor;
        // Unlike pause, this does not check registered before calling the sensor.
        if (sensor != null) {
            sensor.register();
        }
    }

    public final void pause() {
        utils.OrientationSensor sensor = orientationSensor;
        if (sensor != null && sensor.registered) {
            sensor.registered = false;
            utils.OrientationSensor.SensorListener sensorListener = sensor.sensorListener;
            sensor.sensorManager.unregisterListener(sensorListener);
        }

        STMobileDetector stDetector = detector;
        if (stDetector != null) {
            // Only stops the detector; its native instances stay alive, unlike in release.
            stDetector.stop();
        }

    }

    public final void setParam(int fmt, float value) {
        STMobileDetector stDetector = detector;
        // fmt indexes both paramValues and BEAUTY_PARAM_TYPES, so it must be in range for both. The native call
        // is skipped when the value is unchanged.
        if (stDetector != null && stDetector.paramValues[fmt] != value) {
            // For example fmt 1 stores at paramValues[1] and sends type 3, the smooth parameter.
            stDetector.effectNative.setParam(BEAUTY_PARAM_TYPES[fmt], value);
            stDetector.paramValues[fmt] = value;
        }

    }

    /**
     * Callbacks to the host: onFrame for frame data, onCameraError from CameraErrorHandler, and
     * onDisconnect from PushTask at several points of a push session.
     */
    public interface EffectListener {
        void onFrame(int width, int height, byte[] data);

        void onCameraError();

        void onDisconnect();
    }

    public final void initView(final FrameLayout contentView) {
        this.container = contentView;
        boolean activated = false;

        // The whole license file is read into one string with a newline after each line; a missing
        // or unreadable file leaves it empty, which skips activation below.
        StringBuilder stringBuilder = new StringBuilder();
        File file = new File(context.getCacheDir(), "SenseMARS_License.lic");
        InputStreamReader isr = null;
        BufferedReader br = null;
        try {
            isr = new InputStreamReader(new FileInputStream(file));
            br = new BufferedReader(isr);
            // 读取许可证信息
            for (String line = br.readLine(); line != null; line = br.readLine()) {
                stringBuilder.append(line);
                stringBuilder.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (isr != null) {
                try {
                    isr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        if (stringBuilder.toString().length() != 0) {
            String licenseData = stringBuilder.toString();
            // Activation codes persist across runs in a private preferences file (mode 0).
            SharedPreferences activationData = context.getApplicationContext().getSharedPreferences("activate_code_file", 0);

            // 获取激活码
            String activationCode = activationData.getString("activate_code", null);

            // 如果不为空，检查这个激活码是否依然有效
            if (activationCode != null && STMobileAuthentificationNative.checkActiveCodeFromBuffer(context, licenseData, licenseData.length(), activationCode, activationCode.length()) == 0) {
                // 激活码有效
                activated = true;
            } else {
                String generatedCode = STMobileAuthentificationNative.generateActiveCodeFromBuffer(context, licenseData, licenseData.length());
                // A new code is stored and counted as activation only when generation returns a
                // non-empty string; otherwise activated stays false.
                if (generatedCode != null && generatedCode.length() > 0) {
                    SharedPreferences.Editor editor = activationData.edit();
                    editor.putString("activate_code", generatedCode);
                    // 立即提交
                    editor.commit();
                    activated = true;
                }
            }
        }

        Toast toast;
        // 不通过
        if (!activated) {
            toast = Toast.makeText(context, "Check License！", Toast.LENGTH_SHORT);
            toast.show();
        }
        // 模型文件Attribute
        utils.ModelLoader.loadModel(context, "M_SenseME_Attribute_1.0.1.model");
        // 模型文件avatar驱动
        utils.ModelLoader.loadModel(context, "M_SenseME_Avatar_Core_2.0.0.model");
        // 模型动物检测
        utils.ModelLoader.loadModel(context, "M_SenseME_CatFace_2.0.0.model");
        surfaceView = new GLSurfaceView(this.context);
        // Each call to initView creates a new surface view and a new pusher.
        this.pusher = new StreamPusher();
        if (this.listener != null) {
            this.pusher.listener = this.listener;
        }

        // Posted to the container's message queue, so the view is added on the UI thread after
        // initView returns.
        this.container.post(() -> this.container.addView(this.surfaceView));
    }
}
