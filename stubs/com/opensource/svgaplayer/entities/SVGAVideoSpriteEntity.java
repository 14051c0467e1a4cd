// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer.entities.SVGAVideoSpriteEntity), which no registry serves.
package com.opensource.svgaplayer.entities;

/** One layer (sprite) of an SVGA movie; the stand-in decodes none. */
public class SVGAVideoSpriteEntity {
}
