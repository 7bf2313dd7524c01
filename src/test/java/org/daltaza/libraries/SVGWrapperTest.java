/*
 * A 40x20 red-rectangle SVG is parsed from a file, a stream and a string. The test checks that
 * each reports the same size and picture, and that the string version reports bounds and limits.
 * It then draws the picture scaled into a rectangle and as a drawable, and checks pixels at known
 * points. A second test writes the picture to a stream, reads it back, and compares the size and
 * drawing.
 */
package org.daltaza.libraries;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.agraham.svg.SVGWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SVGWrapperTest {
	/**
	 * The viewBox equals the width and height, so one unit is one pixel. The rectangle covers x
	 * 20..40, the right half.
	 */
	static final String RED_RECT = "<svg xmlns='http://www.w3.org/2000/svg' width='40' height='20' viewBox='0 0 40 20'>"
			+ "<rect x='20' width='20' height='20' fill='#ff0000'/></svg>";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** Draws the picture into the right half of a 100x40 bitmap. */
	static Bitmap draw(SVGWrapper svg) {
		Bitmap bitmap = Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888);
		CanvasWrapper canvas = new CanvasWrapper();
		canvas.Initialize2(bitmap);
		// The destination is 80x40, so the scale is 2. Picture x 20..40 maps to 20 + 40 .. 20 +
		// 80, that is 60..100. So x 80 is red, x 40 maps to picture x 10 (empty), and x 10 lies
		// outside the destination.
		svg.DrawPicture(canvas, new Rect(20, 0, 100, 40));
		return bitmap;
	}

	@Test
	public void parsesMeasuresAndDraws() throws Exception {
		File file = folder.newFile("rect.svg");
		Files.write(file.toPath(), RED_RECT.getBytes(StandardCharsets.UTF_8));
		SVGWrapper fromFile = new SVGWrapper(), fromStream = new SVGWrapper(), fromString = new SVGWrapper();
		// A new wrapper reports not initialized until one of the Initialize methods runs.
		assertFalse(fromFile.IsInitialized());
		fromFile.Initialize(folder.getRoot().toString(), "rect.svg");
		fromStream.Initialize2(new ByteArrayInputStream(RED_RECT.getBytes(StandardCharsets.UTF_8)));
		fromString.Initialize3(RED_RECT);
		for (SVGWrapper svg : new SVGWrapper[] {fromFile, fromStream, fromString}) {
			assertTrue(svg.IsInitialized());
			assertEquals(40, svg.getWidth());
			assertEquals(20, svg.getHeight());
			assertNotNull(svg.getPicture());
		}
		// For a string source, both bounds and limits equal the 40x20 size.
		assertEquals(new Rect(0, 0, 40, 20), fromString.getBounds().getObject());
		assertEquals(new Rect(0, 0, 40, 20), fromString.getLimits().getObject());

		// the rectangle fills the right half of the picture, drawn into x 20..100
		Bitmap bitmap = draw(fromString);
		assertEquals(Color.RED, bitmap.getPixel(80, 20));
		assertEquals(0, bitmap.getPixel(40, 20));
		assertEquals(0, bitmap.getPixel(10, 20));

		Drawable drawable = fromString.CreatePictureDrawable();
		Bitmap plain = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
		// The drawable is drawn at the picture's own 40x20 size: x 30 lies inside the rectangle's
		// x 20..40, and x 10 does not.
		drawable.setBounds(0, 0, 40, 20);
		drawable.draw(new Canvas(plain));
		assertEquals(Color.RED, plain.getPixel(30, 10));
		assertEquals(0, plain.getPixel(10, 10));
	}

	@Test
	public void streamRoundTripKeepsSizeAndDrawing() {
		SVGWrapper svg = new SVGWrapper();
		svg.Initialize3(RED_RECT);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		svg.WriteToStream(out);
		SVGWrapper copy = new SVGWrapper();
		// CreateFromStream rebuilds the picture from the bytes WriteToStream produced.
		copy.CreateFromStream(new ByteArrayInputStream(out.toByteArray()));
		assertEquals(40, copy.getWidth());
		assertEquals(20, copy.getHeight());
		// the picture carries no limits
		assertEquals(new Rect(0, 0, 0, 0), copy.getLimits().getObject());
		// sameAs compares every pixel, so the copy must draw exactly like the original in the same
		// 80x40 destination.
		assertTrue(draw(copy).sameAs(draw(svg)));
	}
}
