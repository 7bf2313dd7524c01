/*
 * Wraps a parsed SVG image so it can be loaded, drawn and measured. The image can come from a
 * file, a stream or a string, all parsed by SVGParser. It can also come from a Picture that an
 * earlier WriteToStream saved. Each loader replaces the single svg field. IsInitialized only
 * checks that field for null. Every other accessor dereferences it, so a loader must run first.
 * Sizes come from the underlying Picture, and limits and bounds are turned into integer
 * rectangles.
 */
package anywheresoftware.b4a.agraham.svg;

import android.graphics.Picture;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper;
import anywheresoftware.b4a.objects.streams.File;

import com.larvalabs.svgandroid.SVG;
import com.larvalabs.svgandroid.SVGParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

@BA.Author("Sample Developer")
@BA.ShortName("SVG")
@BA.Version(1.60f)
 
public class SVGWrapper{
	
	private static final double version = 1.60;
	
	public double getVersion(){
		return version;
	}
	
	public void LIBRARY_DOC(){
	}
	
	
	/**
	 * Null until Initialize2, Initialize3 or CreateFromStream assigns it; each later call replaces
	 * the previous image.
	 */
	private SVG svg;
	/**
	 * Reads the whole stream through Initialize2 and closes it afterwards, also when parsing throws.
	 */
	public void Initialize(String dir, String filename) throws IOException{
		File.InputStreamWrapper in = File.OpenInput(dir, filename);
		try {
			Initialize2(in.getObject());
		} finally {
			in.Close();
		}
	}
	
	public void Initialize2(InputStream inputstream){
		svg = SVGParser.getSVGFromInputStream(inputstream);
		
	}
	
	public void Initialize3(String svgstring){
		svg = SVGParser.getSVGFromString(svgstring);
		
	}
	
	public boolean IsInitialized(){
		return svg != null;
	}

	public Drawable CreatePictureDrawable(){
		return svg.createPictureDrawable();
	}
	
	/**
	 * Canvas.drawPicture with a destination Rect scales the picture to fill destrect, so the drawn
	 * size follows destrect rather than getWidth and getHeight.
	 */
	public void DrawPicture(CanvasWrapper canvas, Rect destrect){
		canvas.canvas.drawPicture(svg.getPicture(), destrect);
	}
	
	public int getHeight(){
		return svg.getPicture().getHeight();
	}


	public Picture getPicture(){		
		return svg.getPicture();
	}
	
	public int getWidth(){		
		return svg.getPicture().getWidth();
	}
	
	public RectWrapper getLimits(){
		return recthelper(svg.getLimits());
	}
	
	public RectWrapper getBounds(){
		return recthelper(svg.getBounds());
	}
	
	/**
	 * Each float edge is cast to int, which truncates toward zero: 10.7 becomes 10 and -0.5
	 * becomes 0. A null RectF gives a 0,0,0,0 rectangle instead of a null wrapper.
	 */
	private RectWrapper recthelper(RectF rectf){
		RectWrapper rect = new RectWrapper();
		if(rectf != null){
			rect.Initialize((int)rectf.left, (int)rectf.top, (int)rectf.right, (int)rectf.bottom);
		}else{
			rect.Initialize(0,0,0,0);
		}		
		return rect;
	}
	
	public void CreateFromStream(InputStream istream){
		Picture p = Picture.createFromStream(istream);
		// Only the Picture is restored, so the SVG is built with an empty limits rectangle.
		svg = new SVG(p, new RectF(0,0,0,0));
	}
	
	public void WriteToStream(OutputStream ostream){
		// Uses Android's Picture serialization, the same format CreateFromStream reads back.
		svg.getPicture().writeToStream(ostream);
	}
		
}
