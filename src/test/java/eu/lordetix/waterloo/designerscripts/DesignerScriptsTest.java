/*
 * Runs each designer script's LS_general on fresh views from Example.views, for a 480 by 800
 * screen at scale 2, and checks the places, sizes and text sizes it sets.
 */
package eu.lordetix.waterloo.designerscripts;

import static org.junit.Assert.assertEquals;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.LinkedHashMap;

import org.junit.Test;

import uk.co.jalmevik.b4a.mapsforge.Example;

public class DesignerScriptsTest {
	@Test
	public void splashScreen() {
		LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = Example.views("panel1", "label1", "label2", "label3", "label4");
		LS_splashscreen.LS_general(views, 480, 800, 2);
		LabelWrapper label1 = (LabelWrapper) views.get("label1").vw;
		assertEquals(120, label1.getLeft());
		assertEquals(160, label1.getTop());
		assertEquals(240, label1.getWidth());
		assertEquals(160, label1.getHeight());
		assertEquals(30, label1.getTextSize(), 0);
		assertEquals(20, ((LabelWrapper) views.get("label2").vw).getTextSize(), 0);
	}

	@Test
	public void siteLayout() {
		LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = Example.views("background", "retbut1", "sitename", "description");
		// The button's width is set before the script runs; with it at 70, the asserts below
		// expect sitename to take the remaining 480 - 70 = 410 and retbut1's right edge to sit at
		// 480.
		views.get("retbut1").vw.setWidth(70);
		LS_sitelayout.LS_general(views, 480, 800, 2);
		ViewWrapper retbut1 = views.get("retbut1").vw;
		// Left plus width gives the right edge, so this holds wherever the script puts retbut1, as
		// long as it ends at the screen's width.
		assertEquals(480, retbut1.getLeft() + retbut1.getWidth());
		assertEquals(410, views.get("sitename").vw.getWidth());
		assertEquals(70, views.get("sitename").vw.getHeight());
		assertEquals(70, views.get("description").vw.getTop());
		assertEquals(730, views.get("description").vw.getHeight());
	}
}
