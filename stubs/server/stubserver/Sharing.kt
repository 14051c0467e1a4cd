// Stand-in for the app's servers, sharing part: the icon a web page shares with its link
// (WebPageFragment's share bridge loads it as the share's thumbnail), a small PNG drawn once.
package stubserver

import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/** The share icon's bytes: a 32 x 32 PNG in the app's accent colour. */
internal val shareIcon: ByteArray by lazy {
    val image = BufferedImage(32, 32, BufferedImage.TYPE_INT_ARGB)
    for (x in 0 until 32) for (y in 0 until 32) image.setRGB(x, y, 0xFFFFA000.toInt())
    ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
}

internal fun StubServer.installSharing() {
    routes["/h5/share-icon.png"] = { _ ->
        MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(shareIcon))
    }
}
