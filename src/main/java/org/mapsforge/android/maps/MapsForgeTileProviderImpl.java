/*
 * Serves Google Maps tiles by rendering them on demand from a mapsforge map file. getTile first
 * checks the requested tile against the map file's bounding box, converted to tile indices and
 * cached per zoom level, and returns the configured no-tile tile for anything outside it. Tiles
 * inside are rendered by DatabaseRenderer into one shared 256x256 bitmap, PNG-encoded through one
 * shared byte buffer and wrapped in a Tile. Because every call reuses that bitmap and buffer,
 * getTile is synchronized. setMapDatabase swaps the open file and resets the cached bounds.
 */
package org.mapsforge.android.maps;

import android.graphics.Bitmap;
import android.util.Log;

import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

import org.mapsforge.android.maps.mapgenerator.JobParameters;
import org.mapsforge.android.maps.mapgenerator.JobTheme;
import org.mapsforge.android.maps.mapgenerator.MapGeneratorJob;
import org.mapsforge.android.maps.mapgenerator.databaserenderer.DatabaseRenderer;
import org.mapsforge.core.BoundingBox;
import org.mapsforge.map.reader.MapDatabase;

/**
 * An implementation of the TileProvider interface using a mapsforge MapDatabase and DatabaseRenderer.
 */
public class MapsForgeTileProviderImpl implements TileProvider {
	
	//All required for rendering the tiles
	private final DatabaseRenderer mDatabaseRenderer = new DatabaseRenderer();
	private final MapDatabase mMapDatabase = new MapDatabase();
	private final JobParameters mJobParameters;
	private final DebugSettings mDebugSettings;
	/**
	 * Single render target reused for every tile; its 256x256 size matches the Tile dimensions
	 * built in getTile.
	 */
	private final Bitmap mTileBitmap;
	private final ByteArrayOutputStream mByteArrayOutputStream;
	 
	//Variables for tracking the map out of bounds situation
	private String mapFile_; 	//Records the location of the currently active map file
	/**
	 * Tile-index rectangle of the map file for zoom zoomBounds_; the four edges hold only while
	 * zoomBounds_ equals the requested zoom.
	 */
	private BoundingBox mapBounds_;
	private int zoomBounds_;
	private int westTileBounds_;
	private int eastTileBounds_;
	private int northTileBounds_;
	private int southTileBounds_;
	 
	//Variables for outputting a specific image when we are out of bounds
	private Tile mNoTileTile;
 
	public MapsForgeTileProviderImpl(Bitmap.Config pBitmapConfig, DebugSettings pDebugSettings, File pMapDatabaseFile, Tile pNoTileTile, InputStream pRenderThemeInputStream, float pTextScale) {
		mDatabaseRenderer.setMapDatabase(mMapDatabase);
		mJobParameters = new JobParameters(new RenderTheme(pRenderThemeInputStream), pTextScale);
		mDebugSettings = pDebugSettings;
		mNoTileTile = pNoTileTile;
		mTileBitmap = Bitmap.createBitmap(256, 256, pBitmapConfig);
		mByteArrayOutputStream = new ByteArrayOutputStream(mTileBitmap.getByteCount());
		setMapDatabase(pMapDatabaseFile);
	}
	
	/**
	 * Paths are compared as strings, so passing the same path again keeps the open file and cached
	 * bounds, and null is ignored.
	 */
	public void setMapDatabase (File mapFile) {
		//Only update the database if it changes
		if (mapFile != null && !mapFile.toString().equals(mapFile_)) {
			mapFile_ = mapFile.toString();
			mMapDatabase.closeFile();
			mMapDatabase.openFile(mapFile);
			mapBounds_ = mMapDatabase.getMapFileInfo().boundingBox;
			// -1 makes the next tileOutOfBounds call at any non-negative zoom recompute the edges
			// from the new bounding box.
			zoomBounds_ = -1; //Reset the bounds so it tracks the new values.
		}
	}
	
	public void setNoTileTile(Tile pNoTileTile) {
		if (pNoTileTile == null) {
			mNoTileTile = TileProvider.NO_TILE;
		} else {
			mNoTileTile = pNoTileTile;
		}
	}
	
	public void setTextScale(float pTextScale) {
		mJobParameters.setTextScale(pTextScale);
	}
	
	public MapDatabase getMapDatabase() {
		return mMapDatabase;
	}
	
	@Override
	public synchronized Tile getTile(int pTileX, int pTileY, int pZoom) {
		if (tileOutOfBounds(pTileX, pTileY, pZoom)) {
			return mNoTileTile;
		} else {
			org.mapsforge.core.Tile mapsForgeTile = new org.mapsforge.core.Tile(pTileX, pTileY, (byte) pZoom);
			MapGeneratorJob mapGeneratorJob = new MapGeneratorJob(mapsForgeTile, new Object(), mJobParameters, mDebugSettings);
			// When rendering fails, control falls through to return null rather than the no-tile
			// tile.
			if (mDatabaseRenderer.executeJob(mapGeneratorJob, mTileBitmap)) {
				mTileBitmap.compress(Bitmap.CompressFormat.PNG, 100, mByteArrayOutputStream);
				Tile googleTile = new Tile(256, 256,
											mByteArrayOutputStream.toByteArray());
				// Reset after copying out, otherwise the next tile's PNG would be appended to this
				// one's bytes.
				mByteArrayOutputStream.reset();
				return googleTile;
			}
		}
		return null;
	}
	
	private boolean tileOutOfBounds(int tileX, int tileY, int zoom) {
		// With no map file there are no bounds, and every tile is outside the map.
		if (mapBounds_ == null) {
			return true;
		}
		if (zoom != zoomBounds_) {
			//Recalculate bounds
			recalculateTileBounds(zoom);
		}
		// Edges are inclusive; tile y grows southward, so the maximum latitude gives
		// northTileBounds_, the smaller y.
		return (tileX < westTileBounds_ || tileX > eastTileBounds_ || tileY < northTileBounds_ || tileY > southTileBounds_);
	}
	 
	private void recalculateTileBounds(int zoom) {
		zoomBounds_ = zoom;
		westTileBounds_ = lon2XTile(mapBounds_.getMinLongitude(), zoomBounds_);
		eastTileBounds_ = lon2XTile(mapBounds_.getMaxLongitude(), zoomBounds_);
		southTileBounds_ = lat2YTile(mapBounds_.getMinLatitude(), zoomBounds_);
		northTileBounds_ = lat2YTile(mapBounds_.getMaxLatitude(), zoomBounds_);
	}
	
	private static int lon2XTile(double lon, int zoom) {
		// Longitude maps linearly onto 2^zoom columns: lon 0 at zoom 1 gives 180/360*2 = 1.
		return (int) Math.floor((lon + 180d) / 360d * (1 << zoom));
	}
	
	private static int lat2YTile(double lat, int zoom) {
		// Web Mercator row: at lat 0 the log term is log(1) = 0, so zoom 1 gives 1/2*2 = 1, and
		// higher latitudes give smaller rows.
		return (int) Math.floor((1d - Math.log(Math.tan(Math.toRadians(lat)) + 1d / Math.cos(Math.toRadians(lat))) / Math.PI) / 2d * (1 << zoom));
	}
	
	/**
	 * Helper class to handle render theme RenderThemes
	 */
	private static class RenderTheme implements JobTheme {
		private static final String path = "/assets/rendertheme/";
		private static final String file = "osmarender.xml";
		private final InputStream mInputStream;
	 
		public RenderTheme(InputStream pInputStream) {
			mInputStream = pInputStream;
		}
	 
		@Override
		public InputStream getRenderThemeAsStream() {
			// With no stream supplied, the theme is loaded from the classpath resource path+file;
			// a missing resource is logged and null is returned.
			if (mInputStream == null) {
				InputStream inputStream = getClass().getResourceAsStream(path + file);
				if (inputStream == null) {
					Log.e("B4A", "Failed to load RenderTheme");
				}
				return inputStream;
			} else {
				return mInputStream;
			}
		}
	}


}
