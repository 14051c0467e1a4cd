package beauty

/**
 * One beauty setting of the panel: [key] indexes EffectManager's beauty parameters (0 redden,
 * 1 smooth, 2 whiten, 3 enlarge eyes, 4 shrink face, 5 shrink jaw, 6 contrast, 7 saturation) and
 * [value] is the slider position, 0 to 100.
 */
class ComposerNode(val key: Int, val value: Int)
