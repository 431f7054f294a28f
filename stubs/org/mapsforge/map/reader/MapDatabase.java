// Stand-in for mapsforge 0.3's MapDatabase: opens a binary map file and reads its header only.
package org.mapsforge.map.reader;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.mapsforge.map.reader.header.MapFileInfo;

public class MapDatabase {
	private MapFileInfo mapFileInfo;

	/**
	 * Throws IllegalArgumentException naming the file where it is missing or not a map file; no file
	 * is open then.
	 */
	public void openFile(File mapFile) {
		closeFile();
		try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(mapFile)))) {
			mapFileInfo = new MapFileInfo(in);
		} catch (IOException | RuntimeException e) {
			throw new IllegalArgumentException("cannot open map file " + mapFile + ": " + e.getMessage(), e);
		}
	}

	public void closeFile() {
		mapFileInfo = null;
	}

	public boolean hasOpenFile() {
		return mapFileInfo != null;
	}

	public MapFileInfo getMapFileInfo() {
		return mapFileInfo;
	}
}
