// Stand-in for the module runtime's CanvasWrapper: a Canvas, with the rectangle and bitmap
// wrappers.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.io.InputStream;
import java.io.OutputStream;

public class CanvasWrapper {
	public Canvas canvas;

	/** Draws on the given mutable bitmap. */
	public void Initialize2(Bitmap bitmap) {
		canvas = new Canvas(bitmap);
	}

	public static class RectWrapper extends AbsObjectWrapper<Rect> {
		public void Initialize(int left, int top, int right, int bottom) {
			setObject(new Rect(left, top, right, bottom));
		}
	}

	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		/** Throws where the stream holds no image. */
		public void Initialize2(InputStream in) {
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			if (bitmap == null)
				throw new RuntimeException("Error loading bitmap.");
			setObject(bitmap);
		}

		public void WriteToStream(OutputStream out, int quality, Bitmap.CompressFormat format) {
			getObject().compress(format, quality, out);
		}
	}
}
