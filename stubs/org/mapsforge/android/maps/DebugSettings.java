// Stand-in for mapsforge 0.3's DebugSettings: what the renderer draws over a tile.
package org.mapsforge.android.maps;

public class DebugSettings {
	public final boolean drawTileCoordinates;
	public final boolean drawTileFrames;
	public final boolean highlightWaterTiles;

	public DebugSettings(boolean drawTileCoordinates, boolean drawTileFrames, boolean highlightWaterTiles) {
		this.drawTileCoordinates = drawTileCoordinates;
		this.drawTileFrames = drawTileFrames;
		this.highlightWaterTiles = highlightWaterTiles;
	}
}
