// Stand-in for mapsforge 0.3's GeoPoint: a point given in microdegrees.
package org.mapsforge.core;

public class GeoPoint {
	private final double latitude, longitude;

	public GeoPoint(int latitudeE6, int longitudeE6) {
		latitude = latitudeE6 / 1e6;
		longitude = longitudeE6 / 1e6;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}
}
