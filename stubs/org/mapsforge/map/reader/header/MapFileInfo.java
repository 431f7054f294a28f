// Stand-in for mapsforge 0.3's MapFileInfo: the header of a binary map file, read by MapDatabase.
package org.mapsforge.map.reader.header;

import java.io.DataInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.mapsforge.core.BoundingBox;
import org.mapsforge.core.GeoPoint;
import org.mapsforge.core.Tag;

public class MapFileInfo {
	private static final byte[] MAGIC = "mapsforge binary OSM".getBytes(StandardCharsets.US_ASCII);

	public final int fileVersion;
	public final long fileSize;
	public final long mapDate;
	public final BoundingBox boundingBox;
	public final GeoPoint startPosition;
	public final Byte startZoomLevel;
	public final String languagePreference;
	public final String comment;
	public final String createdBy;
	public final Tag[] poiTags;
	public final Tag[] wayTags;

	/**
	 * Reads the header up to the way tags; throws IOException where the data is not a map file's.
	 */
	public MapFileInfo(DataInputStream in) throws IOException {
		byte[] magic = new byte[MAGIC.length];
		in.readFully(magic);
		if (!Arrays.equals(magic, MAGIC)) {
			throw new IOException("no map file header");
		}
		in.readInt(); // header size
		fileVersion = in.readInt();
		fileSize = in.readLong();
		mapDate = in.readLong();
		boundingBox = new BoundingBox(in.readInt(), in.readInt(), in.readInt(), in.readInt());
		in.readShort(); // tile size
		readString(in); // projection
		byte flags = in.readByte();
		startPosition = (flags & 0x40) != 0 ? new GeoPoint(in.readInt(), in.readInt()) : null;
		startZoomLevel = (flags & 0x20) != 0 ? Byte.valueOf(in.readByte()) : null;
		languagePreference = (flags & 0x10) != 0 ? readString(in) : null;
		comment = (flags & 0x08) != 0 ? readString(in) : null;
		createdBy = (flags & 0x04) != 0 ? readString(in) : null;
		poiTags = readTags(in);
		wayTags = readTags(in);
	}

	private static Tag[] readTags(DataInputStream in) throws IOException {
		Tag[] tags = new Tag[in.readShort()];
		for (int i = 0; i < tags.length; i++) {
			tags[i] = new Tag(readString(in));
		}
		return tags;
	}

	// A string is its UTF-8 length as an unsigned LEB128 varint, then the bytes.
	private static String readString(DataInputStream in) throws IOException {
		int length = 0;
		int shift = 0;
		byte b;
		do {
			b = in.readByte();
			length |= (b & 0x7f) << shift;
			shift += 7;
		} while ((b & 0x80) != 0);
		byte[] bytes = new byte[length];
		in.readFully(bytes);
		return new String(bytes, StandardCharsets.UTF_8);
	}
}
