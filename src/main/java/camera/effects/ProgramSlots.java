/*
 * Two per-program maps preset to program 0 and locations -1; TextureRenderer.initProgram treats
 * program 0 as not yet compiled and fills the map in.
 */
package camera.effects;

import java.util.ArrayList;
import java.util.HashMap;

public final class ProgramSlots extends ArrayList<HashMap<String, Integer>> {
    public ProgramSlots() {
        super(2);
        for (int i = 0; i < 2; i++) {
            HashMap<String, Integer> map = new HashMap<>();
            map.put("program", 0);
            map.put("position", -1);
            map.put("inputImageTexture", -1);
            map.put("inputTextureCoordinate", -1);
            this.add(map);
        }
    }
}
