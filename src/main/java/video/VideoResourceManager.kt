/*
 * Pairs an SVGA video entity with a Transform and a pool of image slots sized to its sprite count.
 */
package video

import app.pool.SimplePool
import app.pool.Transform
import com.opensource.svgaplayer.SVGAVideoEntity as VideoItem
import com.opensource.svgaplayer.entities.SVGAVideoSpriteFrameEntity as Asset

open class VideoResourceManager(val videoItem: VideoItem) {
    val renderer = Transform()

    inner class ImageSlot(index: Int) {
        var fileName: String? = null
        var dirName: String? = null
        lateinit var asset: Asset


    }

    /**
     * The max keeps capacity at least one, e.g. 0 sprites gives 1.
     */
    val slotPool = SimplePool<ImageSlot>(Math.max(1, videoItem.spriteList.size))


}
