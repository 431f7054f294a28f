/*
 * Lays out a site screen from its width, height and scale: a full-screen background, a title strip
 * 35*scale tall, a return button in the top-right corner, and a description filling everything
 * below the strip.
 */
package eu.lordetix.waterloo.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_sitelayout{
   public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale){
      LayoutBuilder.setScaleRate(0.3);
      views.get("background").vw.setLeft((int)(0d));
      views.get("background").vw.setWidth((int)((1d * width) - 0));
      views.get("background").vw.setTop((int)(0d));
      views.get("background").vw.setHeight((int)((1d * height) - 0));
      // Left is width minus the button's own current width, so it keeps its designed size and ends
      // flush right; width 480 with a 70-wide button gives left 410.
      views.get("retbut1").vw.setLeft((int)((1d * width) - views.get("retbut1").vw.getWidth()));
      views.get("retbut1").vw.setTop((int)(0));
      views.get("sitename").vw.setLeft((int)(0d));
      // The title stops 35*scale short of the right edge, leaving room for the button; scale 2
      // leaves 70 pixels.
      views.get("sitename").vw.setWidth((int)((1d * width) - (35d * scale)-0));
      views.get("sitename").vw.setTop((int)(0));
      views.get("sitename").vw.setHeight((int)((35d * scale)-0));
      views.get("description").vw.setTop((int)(35d*scale));
      views.get("description").vw.setHeight((int)(1d * height -(35d * scale)));
      views.get("description").vw.setLeft((int)(0d * width));
      views.get("description").vw.setWidth((int)((1d * width) - (0d * width)));
   }
}
