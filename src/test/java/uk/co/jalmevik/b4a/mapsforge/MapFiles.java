/*
 * Writes a map file header field by field, big-endian through DataOutputStream, in the order
 * MapFileInfo reads it, so tests can make small map files with chosen bounds.
 */
package uk.co.jalmevik.b4a.mapsforge;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Writes the header of a binary map file, as the tests need it.
 */
public final class MapFiles {
	/**
	 * "ä" takes two UTF-8 bytes, so each repeat is 9 bytes and the comment is 180 bytes; above
	 * 127, its length needs two varint bytes.
	 */
	public static final String COMMENT = "Kärnten ".repeat(20);

	/**
	 * The box is in microdegrees; full adds every optional field and two POI and way tags each.
	 */
	public static File write(File file, int minLat, int minLon, int maxLat, int maxLon, boolean full) throws IOException {
		try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
			out.writeBytes("mapsforge binary OSM");
			// Header size; the reader skips it.
			out.writeInt(0);
			out.writeInt(3);
			out.writeLong(4096);
			out.writeLong(1700000000000L);
			out.writeInt(minLat);
			out.writeInt(minLon);
			out.writeInt(maxLat);
			out.writeInt(maxLon);
			out.writeShort(256);
			writeString(out, "Mercator");
			// 0x7c sets bits 0x40, 0x20, 0x10, 0x08 and 0x04: start position, start zoom,
			// language, comment and creator, which follow in that order.
			out.writeByte(full ? 0x7c : 0);
			if (full) {
				// Start position 51.5, -0.75 in microdegrees.
				out.writeInt(51500000);
				out.writeInt(-750000);
				out.writeByte(14);
				writeString(out, "en");
				writeString(out, COMMENT);
				writeString(out, "test writer");
			}
			// The first pass writes the POI tags and the second the way tags, each as a short
			// count.
			for (int i = 0; i < 2; i++) {
				out.writeShort(full ? 2 : 0);
				if (full) {
					writeString(out, "amenity=pub");
					writeString(out, "name=");
				}
			}
		}
		return file;
	}

	private static void writeString(DataOutputStream out, String s) throws IOException {
		byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
		int length = bytes.length;
		// Low seven bits first, with the high bit set while more follow; 180 is written as 0xB4,
		// 0x01.
		for (; length > 0x7f; length >>>= 7) {
			out.writeByte(length & 0x7f | 0x80);
		}
		out.writeByte(length);
		out.write(bytes);
	}
}
