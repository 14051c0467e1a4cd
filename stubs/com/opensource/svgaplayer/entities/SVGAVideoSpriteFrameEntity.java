// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer.entities.SVGAVideoSpriteFrameEntity), which no registry serves.
package com.opensource.svgaplayer.entities;

/** One frame of a layer of an SVGA movie; the stand-in decodes none. */
public class SVGAVideoSpriteFrameEntity {
}
