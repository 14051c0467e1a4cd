/*
 * Runnable that, under the owner's modelLock, creates the native detector from the face video
 * model. If creation returns 0, it adds two sub-models, marks the owner ready, sets parameter 2 to
 * 0.35 and adds three more. If creation fails, nothing else runs here.
 */
package camera.effects;

public final class ModelLoadRunnable implements Runnable {
    public final STMobileDetector owner;

    public ModelLoadRunnable(STMobileDetector owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        synchronized (owner.modelLock) {
            int result = owner.faceNative.createInstanceFromAssetFile("M_SenseME_Face_Video_5.3.3.model", owner.faceConfig, owner.context.getAssets());
            if (result == 0) {
                owner.faceNative.addSubModelFromAssetFile("M_SenseME_Hand_5.4.0.model", owner.context.getAssets());
                owner.faceNative.addSubModelFromAssetFile("M_SenseME_Segment_4.10.8.model", owner.context.getAssets());
                // ready becomes true before the last three loads. MessageHandler stops dropping
                // messages from this point, but its 1001 loads still block on modelLock until this
                // run ends.
                owner.ready = true;
                owner.faceNative.setParam(2, 0.35F);
                owner.faceNative.addSubModelFromAssetFile("M_SenseME_Face_Extra_5.23.0.model", owner.context.getAssets());
                owner.faceNative.addSubModelFromAssetFile("M_SenseME_Iris_2.0.0.model", owner.context.getAssets());
                owner.faceNative.addSubModelFromAssetFile("M_SenseME_Avatar_Help_2.0.0.model", owner.context.getAssets());
            }
        }
    }
}
