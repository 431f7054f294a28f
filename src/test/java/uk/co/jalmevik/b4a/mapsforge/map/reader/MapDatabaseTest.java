/*
 * Tests the MapDatabase wrapper's header accessors on files written by MapFiles: a header with
 * every optional field, one with none, and opening a file that is not a map file. It runs under
 * plain JUnit, with no Robolectric runner.
 */
package uk.co.jalmevik.b4a.mapsforge.map.reader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import uk.co.jalmevik.b4a.mapsforge.MapFiles;
import uk.co.jalmevik.b4a.mapsforge.core.Tag;
import uk.co.jalmevik.b4a.mapsforge.map.reader.header.MapFileInfo;

public class MapDatabaseTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Opens the file with the library's database first, then wraps it, so the wrapper starts with
	 * a file already open.
	 */
	private MapDatabase open(File file) {
		org.mapsforge.map.reader.MapDatabase database = new org.mapsforge.map.reader.MapDatabase();
		database.openFile(file);
		return new MapDatabase(database);
	}

	@Test
	public void headerWithEveryOptionalField() throws Exception {
		MapFileInfo info = open(MapFiles.write(folder.newFile(), 51000000, -1000000, 52000000, -500000, true)).getMapFileInfo();
		assertEquals(MapFiles.COMMENT, info.getComment());
		assertEquals("test writer", info.getCreatedBy());
		assertEquals("en", info.getLanguagePreference());
		assertEquals(4096, info.getFileSize());
		assertEquals(3, info.getFileVersion());
		assertEquals(1700000000000L, info.getMapDate());
		LatLngBounds bounds = info.getLatLngBounds().getObject();
		// The header's microdegree corners come back in degrees.
		assertArrayEquals(new double[] {51, -1, 52, -0.5}, new double[] {bounds.southwest.latitude,
				bounds.southwest.longitude, bounds.northeast.latitude, bounds.northeast.longitude}, 1e-9);
		LatLng start = info.getStartLatLng().getObject();
		assertEquals(51.5, start.latitude, 1e-9);
		assertEquals(-0.75, start.longitude, 1e-9);
		assertEquals(14, info.getStartZoomLevel());
		// MapFiles writes the same two tags for POIs and ways, so both arrays are checked alike.
		for (Tag[] tags : new Tag[][] {info.getPoiTags(), info.getWayTags()}) {
			assertEquals(2, tags.length);
			assertEquals("amenity", tags[0].getObject().key);
			assertEquals("pub", tags[0].getObject().value);
			assertEquals("name", tags[1].getObject().key);
			// "name=" splits into key "name" and an empty value.
			assertEquals("", tags[1].getObject().value);
		}
	}

	@Test
	public void headerWithNoOptionalField() throws Exception {
		MapDatabase database = open(MapFiles.write(folder.newFile(), 0, 0, 1000000, 1000000, false));
		MapFileInfo info = database.getMapFileInfo();
		// The header holds none of these strings, and the wrapper gives an empty string for each.
		assertEquals("", info.getComment());
		assertEquals("", info.getCreatedBy());
		assertEquals("", info.getLanguagePreference());
		// With no start position, the wrapper exists but wraps null.
		assertNull(info.getStartLatLng().getObject());
		// A missing start zoom is given as -1.
		assertEquals(-1, info.getStartZoomLevel());
		assertEquals(0, info.getPoiTags().length);
		assertEquals(0, info.getWayTags().length);
		assertTrue(database.HasOpenFile());
		database.CloseFile();
		assertFalse(database.HasOpenFile());
	}

	@Test
	public void fileThatIsNotAMapFileIsNamedAndLeavesNoFileOpen() throws Exception {
		// A valid file is opened first, so the last assert shows that the open which throws also
		// closes it.
		MapDatabase database = open(MapFiles.write(folder.newFile(), 0, 0, 1000000, 1000000, false));
		File text = folder.newFile("notes.map");
		// The text does not begin with "mapsforge binary OSM", so reading the header throws.
		Files.writeString(text.toPath(), "mapsforge binary? no, just some notes about a trip");
		try {
			database.getObject().openFile(text);
			fail();
		} catch (IllegalArgumentException e) {
			// The message is also passed as the assert's message, so a missing path shows what was
			// thrown.
			assertTrue(e.getMessage(), e.getMessage().contains(text.toString()));
		}
		assertFalse(database.HasOpenFile());
	}
}
