/*
 * Runs both designer scripts with a screen size and scale from system properties (defaults 480,
 * 800 and 2) and prints every view's place and size. It then opens the map file named by -Dmap
 * through MapsForgeTileProvider, prints the header's fields, and writes each tile covering the
 * map's bounds at one zoom level into -Dout as a PNG. The provider's options are set first, then
 * Initialize is called, and only after that are its map database and tiles read. The views helper
 * is shared with DesignerScriptsTest.
 */
package uk.co.jalmevik.b4a.mapsforge;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileProvider;

import eu.lordetix.waterloo.designerscripts.LS_sitelayout;
import eu.lordetix.waterloo.designerscripts.LS_splashscreen;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.jalmevik.b4a.mapsforge.android.maps.MapsForgeTileProvider;
import uk.co.jalmevik.b4a.mapsforge.core.Tag;
import uk.co.jalmevik.b4a.mapsforge.map.reader.header.MapFileInfo;

/**
 * Does the hosts' part: the B4A runtime's after loading each layout, then a B4A app's with a Google
 * Maps tile overlay. Run as mvn -q test -Dtest=Example -Dmap=FILE -Dout=DIR (README).
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
	/**
	 * Makes the named views of a layout as the runtime does; labels get a text size.
	 */
	public static LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views(String... names) {
		// A LinkedHashMap keeps the names in the order given, so print lists views in that order.
		LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<>();
		for (String name : names) {
			// Only names starting with "label" get a LabelWrapper, which can hold the text size a
			// script sets; all others get a plain ViewWrapper.
			views.put(name, new LayoutBuilder.ViewWrapperAndAnchor(name.startsWith("label") ? new LabelWrapper() : new ViewWrapper()));
		}
		return views;
	}

	@Test
	public void run() throws Exception {
		// Integer.getInteger falls back to the default when the property is absent or not a
		// number, but Float.parseFloat throws on a scale that is not a number.
		int width = Integer.getInteger("width", 480);
		int height = Integer.getInteger("height", 800);
		float scale = Float.parseFloat(System.getProperty("scale", "2"));
		LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> splash = views("panel1", "label1", "label2", "label3", "label4");
		LS_splashscreen.LS_general(splash, width, height, scale);
		print("splashscreen", splash);
		LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> site = views("background", "retbut1", "sitename", "description");
		// The button's width comes from the layout file: the room that sitename leaves it.
		site.get("retbut1").vw.setWidth((int) (35 * scale));
		LS_sitelayout.LS_general(site, width, height, scale);
		print("sitelayout", site);

		// new File(null) throws NullPointerException, so -Dmap and -Dout must both be given.
		File map = new File(System.getProperty("map"));
		File out = new File(System.getProperty("out"));
		out.mkdirs();
		MapsForgeTileProvider provider = new MapsForgeTileProvider();
		provider.GetMapsForgeTileProviderOptions().SetMapDatabaseFile(map.getParent(), map.getName())
				.SetDebugSettings(true, true, false);
		provider.Initialize();
		MapFileInfo info = provider.getMapDatabase().getMapFileInfo();
		LatLngBounds bounds = info.getLatLngBounds().getObject();
		LatLng start = info.getStartLatLng().getObject();
		System.out.println("comment: " + info.getComment() + "\ncreated by: " + info.getCreatedBy()
				+ "\nlanguage preference: " + info.getLanguagePreference() + "\nfile size: " + info.getFileSize()
				+ "\nfile version: " + info.getFileVersion() + "\nmap date: " + info.getMapDate()
				+ "\nbounds: " + text(bounds.southwest) + " to " + text(bounds.northeast)
				+ "\nstart position: " + (start == null ? "" : text(start)) + "\nstart zoom level: " + info.getStartZoomLevel()
				+ "\nPOI tags: " + text(info.getPoiTags()) + "\nway tags: " + text(info.getWayTags()));

		// The zoom defaults to the header's start zoom level.
		int zoom = Integer.getInteger("zoom", info.getStartZoomLevel());
		// Column = floor((lon + 180) / 360 * 2^zoom); for lon -1 at zoom 8, 179 / 360 * 256 =
		// 127.29, so column 127.
		int west = (int) Math.floor((bounds.southwest.longitude + 180) / 360 * (1 << zoom));
		int east = (int) Math.floor((bounds.northeast.longitude + 180) / 360 * (1 << zoom));
		// Rows grow southward, so the north row comes from the northeast corner and the south row
		// from the southwest one.
		int north = row(bounds.northeast.latitude, zoom);
		int south = row(bounds.southwest.latitude, zoom);
		for (int y = north; y <= south; y++) {
			// On the northernmost row the loop goes one column past east; for the test map at zoom
			// 8 that is column 128, just outside the bounds.
			for (int x = west; x <= east + (y == north ? 1 : 0); x++) {
				Tile tile = provider.getObject().getTile(x, y, zoom);
				// For example, 8_127_84.png.
				String name = zoom + "_" + x + "_" + y + ".png";
				// A null tile means the renderer gave nothing, and NO_TILE carries no data, so
				// only real tiles are written.
				if (tile != null && tile != TileProvider.NO_TILE) {
					Files.write(new File(out, name).toPath(), tile.data);
				}
				System.out.println(name + ": " + (tile == null ? "null, the renderer failed" : tile == TileProvider.NO_TILE
						? "no tile" : tile.width + "x" + tile.height + ", " + tile.data.length + " bytes"));
			}
		}
	}

	/**
	 * Web Mercator row: floor((1 - ln(tan φ + sec φ) / π) / 2 * 2^zoom); lat 52 at zoom 8 gives
	 * 84.56, so row 84, and lat 51 gives 85.7, so row 85.
	 */
	private static int row(double latitude, int zoom) {
		double radians = Math.toRadians(latitude);
		return (int) Math.floor((1 - Math.log(Math.tan(radians) + 1 / Math.cos(radians)) / Math.PI) / 2 * (1 << zoom));
	}

	private static void print(String layout, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views) {
		views.forEach((name, view) -> System.out.println(layout + " " + name + ": left " + view.vw.getLeft() + ", top "
				+ view.vw.getTop() + ", width " + view.vw.getWidth() + ", height " + view.vw.getHeight()
				+ (view.vw instanceof LabelWrapper ? ", text size " + ((LabelWrapper) view.vw).getTextSize() : "")));
	}

	private static String text(LatLng latLng) {
		return latLng.latitude + ", " + latLng.longitude;
	}

	private static String text(Tag[] tags) {
		// Prints a list such as [amenity=pub, name=].
		return Arrays.stream(tags).map(tag -> tag.getObject().key + "=" + tag.getObject().value).toList().toString();
	}
}
