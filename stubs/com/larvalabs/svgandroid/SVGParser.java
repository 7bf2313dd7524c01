// Stand-in for the svgandroid library's SVGParser (outside code that can't be had): hands the
// parsing and drawing on to the androidsvg library.
package com.larvalabs.svgandroid;

import android.graphics.Picture;
import android.graphics.RectF;

import com.caverock.androidsvg.SVGParseException;

import java.io.InputStream;

public class SVGParser {
	public static SVG getSVGFromInputStream(InputStream in) {
		try {
			return toSVG(com.caverock.androidsvg.SVG.getFromInputStream(in));
		} catch (SVGParseException e) {
			throw new RuntimeException(e);
		}
	}

	public static SVG getSVGFromString(String text) {
		try {
			return toSVG(com.caverock.androidsvg.SVG.getFromString(text));
		} catch (SVGParseException e) {
			throw new RuntimeException(e);
		}
	}

	private static SVG toSVG(com.caverock.androidsvg.SVG document) {
		Picture picture = document.renderToPicture();
		SVG svg = new SVG(picture, document.getDocumentViewBox());
		// Picture size here; svgandroid measures the drawn shapes instead.
		svg.limits = new RectF(0, 0, picture.getWidth(), picture.getHeight());
		return svg;
	}
}
