/*
 * Lays out a splash screen as a full-screen panel with four labels placed at fractions of the
 * screen, each height and width being the difference of two fractions, and sets the text size of
 * the first two labels.
 */
package eu.lordetix.waterloo.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_splashscreen{
   public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale){
      LayoutBuilder.setScaleRate(0.3);
      views.get("panel1").vw.setLeft((int)(0d));
      views.get("panel1").vw.setWidth((int)((1d * width) - 0));
      views.get("panel1").vw.setTop((int)(0d));
      views.get("panel1").vw.setHeight((int)((1d * height) - 0));

      // For height 800, label1 spans 160 to 320 vertically, and 0.75 minus 0.25 of the width keeps
      // it in the middle half.
      views.get("label1").vw.setTop((int)(0.2d * height));
      views.get("label1").vw.setHeight((int)((0.4d * height)-(0.2d * height)));
      views.get("label1").vw.setLeft((int)(0.25d * width));
      views.get("label1").vw.setWidth((int)((0.75d * width)-(0.25d * width)));
      ((LayoutBuilder.DesignerTextSizeMethod)views.get("label1").vw).setTextSize((float)(30));
      // label2's text size, set below, is 10 times scale (100*scale/100), so scale 1.5 gives 15,
      // while label1 keeps a fixed 30.
      views.get("label2").vw.setTop((int)(0.4d * height));
      views.get("label2").vw.setHeight((int)((0.65d * height)-(0.4d * height)));
      views.get("label2").vw.setLeft((int)(0.2d * width));
      views.get("label2").vw.setWidth((int)((0.8d * width)-(0.2d * width)));
      ((LayoutBuilder.DesignerTextSizeMethod)views.get("label2").vw).setTextSize((float)(10d * ((100d*scale)/100d)));
      views.get("label3").vw.setTop((int)(0.75d * height));
      views.get("label3").vw.setHeight((int)((0.8d * height)-(0.75d * height)));
      views.get("label3").vw.setLeft((int)(0.2d * width));
      views.get("label3").vw.setWidth((int)((0.8d * width)-(0.2d * width)));

      // label4 sits from 90 to 95 percent of the height, leaving the band from 80 to 90 percent
      // empty below label3.
      views.get("label4").vw.setTop((int)(0.9d * height));
      views.get("label4").vw.setHeight((int)((0.95d * height)-(0.9d * height)));
      views.get("label4").vw.setLeft((int)(0.2d * width));
      views.get("label4").vw.setWidth((int)((0.8d * width)-(0.2d * width)));

   }
}
