// Stand-in for mapsforge 0.3's Tag: a "key=value" pair of a map file's header.
package org.mapsforge.core;

public class Tag {
	public final String key;
	public final String value;

	public Tag(String tag) {
		int splitPosition = tag.indexOf('=');
		key = tag.substring(0, splitPosition);
		value = tag.substring(splitPosition + 1);
	}
}
