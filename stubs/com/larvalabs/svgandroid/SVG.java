// Stand-in for the svgandroid library's SVG (outside code that can't be had): a parsed image as a
// Picture, with its bounds and limits.
package com.larvalabs.svgandroid;

import android.graphics.Picture;
import android.graphics.RectF;
import android.graphics.drawable.PictureDrawable;

public class SVG {
	private final Picture picture;
	private final RectF bounds;
	RectF limits;

	public SVG(Picture picture, RectF bounds) {
		this.picture = picture;
		this.bounds = bounds;
	}

	public PictureDrawable createPictureDrawable() {
		return new PictureDrawable(picture);
	}

	public Picture getPicture() {
		return picture;
	}

	/** The document's view box, or null where it has none. */
	public RectF getBounds() {
		return bounds;
	}

	/** The area the picture draws, or null where the picture carries none. */
	public RectF getLimits() {
		return limits;
	}
}
