/*
 * Tests MapsForgeTileProvider on a header-only map file written by MapFiles: which tiles are drawn
 * or replaced by the no-tile tile, how the render theme and frames show in the pixels, and what
 * comes back with no map file, a bad theme, or a map file swapped after Initialize. The expected
 * pixels assume a renderer that fills the theme's map-background colour and, when frames are asked
 * for, draws an edge.
 */
package uk.co.jalmevik.b4a.mapsforge.android.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileProvider;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.jalmevik.b4a.mapsforge.MapFiles;

/**
 * The map is lat 51 to 52, lon -1 to -0.5: at zoom 8, column 127 and rows 84 to 85.
 */
@RunWith(RobolectricTestRunner.class)
public class MapsForgeTileProviderTest {
	/**
	 * A distinct 1x1 tile, so assertSame can tell it apart from TileProvider.NO_TILE.
	 */
	private static final Tile OUTSIDE = new Tile(1, 1, new byte[0]);

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private MapsForgeTileProvider provider(String theme, boolean frames) throws IOException {
		// Bounds 51 to 52 lat and -1 to -0.5 lon, with no optional header fields.
		File map = MapFiles.write(folder.newFile(), 51000000, -1000000, 52000000, -500000, false);
		MapsForgeTileProvider provider = new MapsForgeTileProvider();
		provider.GetMapsForgeTileProviderOptions().SetBitmapConfig(MapsForgeTileProvider.MapsForgeTileProviderOptions.BITMAP_CONFIG_ARGB_8888)
				.SetDebugSettings(true, frames, false).SetMapDatabaseFile(map.getParent(), map.getName())
				.SetNoTileTile(OUTSIDE).SetRenderTheme(theme == null ? null : new ByteArrayInputStream(theme.getBytes()))
				.SetTextScale(1.5f);
		provider.Initialize();
		return provider;
	}

	/**
	 * Checks both the size the tile reports and the size its bytes decode to.
	 */
	private static Bitmap decode(Tile tile) {
		assertEquals(256, tile.width);
		assertEquals(256, tile.height);
		Bitmap bitmap = BitmapFactory.decodeByteArray(tile.data, 0, tile.data.length);
		assertEquals(256, bitmap.getWidth());
		assertEquals(256, bitmap.getHeight());
		return bitmap;
	}

	@Test
	public void tilesInsideAreDrawnInTheBundledThemeAndOutsideAreTheNoTileTile() throws Exception {
		MapsForgeTileProvider provider = provider(null, false);
		Bitmap bitmap = decode(provider.getObject().getTile(127, 85, 8));
		// Frames are off here, so the corner is the same opaque background colour as the centre.
		assertEquals(0xFFF8F8F8, bitmap.getPixel(128, 128));
		assertEquals(0xFFF8F8F8, bitmap.getPixel(0, 0));
		decode(provider.getObject().getTile(127, 84, 8));
		// Column 128 is just east of the map and row 83 just north of it.
		assertSame(OUTSIDE, provider.getObject().getTile(128, 85, 8));
		assertSame(OUTSIDE, provider.getObject().getTile(127, 83, 8));
		// With the no-tile tile cleared, a tile outside the map (row 86 is south of it) comes back
		// as TileProvider.NO_TILE.
		provider.SetNoTileTile(null);
		assertSame(TileProvider.NO_TILE, provider.getObject().getTile(127, 86, 8));
	}

	@Test
	public void givenThemeIsReadOnceAndFramesMarkTheEdges() throws Exception {
		MapsForgeTileProvider provider = provider("<rendertheme map-background=\"#0000FF\"/>", true);
		// The first tile reads the theme stream; the blue on the second tile shows the colour is
		// kept for later tiles.
		decode(provider.getObject().getTile(127, 84, 8));
		Bitmap bitmap = decode(provider.getObject().getTile(127, 85, 8));
		assertEquals(0xFF0000FF, bitmap.getPixel(128, 128));
		// With frames on, pixels on the left and right edges differ from the background.
		assertNotEquals(0xFF0000FF, bitmap.getPixel(0, 128));
		assertNotEquals(0xFF0000FF, bitmap.getPixel(255, 128));
	}

	@Test
	public void withoutAMapFileEveryTileIsTheNoTileTile() {
		MapsForgeTileProvider provider = new MapsForgeTileProvider();
		provider.Initialize();
		assertSame(TileProvider.NO_TILE, provider.getObject().getTile(127, 85, 8));
	}

	@Test
	public void rendererFailureGivesNull() throws Exception {
		// The theme text is not XML, so the renderer gives nothing and getTile returns null.
		assertNull(provider("not a theme", false).getObject().getTile(127, 85, 8));
	}

	@Test
	public void anotherMapFileMovesTheBounds() throws Exception {
		MapsForgeTileProvider provider = provider(null, false);
		// The new map covers lat -11 to -10 and lon 10 to 11; at zoom 8 both corners fall in
		// column 135 and row 135, and the old tile 127,85 is now outside.
		provider.getObject().setMapDatabase(MapFiles.write(folder.newFile(), -11000000, 10000000, -10000000, 11000000, false));
		assertSame(OUTSIDE, provider.getObject().getTile(127, 85, 8));
		decode(provider.getObject().getTile(135, 135, 8));
	}
}
