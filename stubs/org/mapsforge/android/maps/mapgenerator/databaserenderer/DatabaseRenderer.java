// Stand-in for mapsforge 0.3's DatabaseRenderer, a renderer: it draws no ways or POIs, only the
// theme's background and, where the debug settings ask, the tile's frame and coordinates.
package org.mapsforge.android.maps.mapgenerator.databaserenderer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.mapsforge.android.maps.DebugSettings;
import org.mapsforge.android.maps.mapgenerator.JobTheme;
import org.mapsforge.android.maps.mapgenerator.MapGeneratorJob;
import org.mapsforge.core.Tile;
import org.mapsforge.map.reader.MapDatabase;

public class DatabaseRenderer {
	private MapDatabase mapDatabase;
	private JobTheme previousJobTheme;
	private int mapBackground;

	public void setMapDatabase(MapDatabase mapDatabase) {
		this.mapDatabase = mapDatabase;
	}

	/**
	 * Returns false where no map file is open or the render theme can't be read.
	 */
	public boolean executeJob(MapGeneratorJob mapGeneratorJob, Bitmap bitmap) {
		if (mapDatabase == null || !mapDatabase.hasOpenFile()) {
			return false;
		}
		JobTheme jobTheme = mapGeneratorJob.jobParameters.jobTheme;
		// A given theme stream can be read only once, so its colour is kept for later jobs.
		if (jobTheme != previousJobTheme) {
			try (InputStream inputStream = jobTheme.getRenderThemeAsStream()) {
				if (inputStream == null) {
					return false;
				}
				String colour = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(inputStream)
						.getDocumentElement().getAttribute("map-background");
				mapBackground = colour.isEmpty() ? Color.WHITE : Color.parseColor(colour);
			} catch (Exception e) {
				return false;
			}
			previousJobTheme = jobTheme;
		}
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(mapBackground);
		DebugSettings debugSettings = mapGeneratorJob.debugSettings;
		Paint paint = new Paint();
		paint.setColor(Color.BLACK);
		if (debugSettings.drawTileFrames) {
			paint.setStyle(Paint.Style.STROKE);
			canvas.drawRect(0, 0, bitmap.getWidth() - 1, bitmap.getHeight() - 1, paint);
		}
		if (debugSettings.drawTileCoordinates) {
			Tile tile = mapGeneratorJob.tile;
			paint.setStyle(Paint.Style.FILL);
			paint.setTextSize(20 * mapGeneratorJob.jobParameters.textScale);
			canvas.drawText(tile.tileX + ", " + tile.tileY + ", " + tile.zoomLevel, 20, 30, paint);
		}
		return true;
	}
}
