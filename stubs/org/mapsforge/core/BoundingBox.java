// Stand-in for mapsforge 0.3's BoundingBox: a box given in microdegrees.
package org.mapsforge.core;

public class BoundingBox {
	private final double minLatitude, minLongitude, maxLatitude, maxLongitude;

	public BoundingBox(int minLatitudeE6, int minLongitudeE6, int maxLatitudeE6, int maxLongitudeE6) {
		minLatitude = minLatitudeE6 / 1e6;
		minLongitude = minLongitudeE6 / 1e6;
		maxLatitude = maxLatitudeE6 / 1e6;
		maxLongitude = maxLongitudeE6 / 1e6;
	}

	public double getMinLatitude() {
		return minLatitude;
	}

	public double getMinLongitude() {
		return minLongitude;
	}

	public double getMaxLatitude() {
		return maxLatitude;
	}

	public double getMaxLongitude() {
		return maxLongitude;
	}
}
