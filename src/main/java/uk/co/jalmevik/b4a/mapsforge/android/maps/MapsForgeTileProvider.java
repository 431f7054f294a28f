/*
 * Exposes the mapsforge tile provider to B4A as a wrapper object. A caller fills in the options
 * object returned by GetMapsForgeTileProviderOptions, then calls Initialize, which builds the
 * underlying provider from those option values once. Options changed after that do not reach the
 * built provider. SetNoTileTile, SetTextScale and getMapDatabase act on the built provider, so
 * each needs Initialize first.
 */
package uk.co.jalmevik.b4a.mapsforge.android.maps;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileProvider;

import java.io.File;
import java.io.InputStream;

import org.mapsforge.android.maps.DebugSettings;
import org.mapsforge.android.maps.MapsForgeTileProviderImpl;

import uk.co.jalmevik.b4a.mapsforge.map.reader.MapDatabase;

@BA.Author("Example Author")
@BA.ShortName("MapsForgeTileProvider")
@BA.Version(1.0f)

public class MapsForgeTileProvider extends AbsObjectWrapper<MapsForgeTileProviderImpl> {
	
	private MapsForgeTileProviderOptions mMapsForgeTileProviderOptions = new MapsForgeTileProviderOptions();

	public static void LIBRARY_DOC(){}

	/**
	 * Wraps the provider's own MapDatabase in the B4A MapDatabase type, creating a new wrapper on
	 * each call.
	 */
	public MapDatabase getMapDatabase(){
		return new MapDatabase(getObject().getMapDatabase());
	}

	public MapsForgeTileProviderOptions GetMapsForgeTileProviderOptions() {
		return mMapsForgeTileProviderOptions;
	}

	public void Initialize() {
		setObject(new MapsForgeTileProviderImpl(mMapsForgeTileProviderOptions.mBitmapConfig,
				mMapsForgeTileProviderOptions.mDebugSettings,
				mMapsForgeTileProviderOptions.mMapDatabaseFile,
				mMapsForgeTileProviderOptions.mNoTileTile,
				mMapsForgeTileProviderOptions.mRenderThemeInputStream,
				mMapsForgeTileProviderOptions.mTextScale));
	}
	
	public void SetNoTileTile(Tile NoTileTile) {
		getObject().setNoTileTile(NoTileTile);
	}
	
	public void SetTextScale(float TextScale) {
		getObject().setTextScale(TextScale);
	}
	
	/**
	 * Options used when initializing a {@link MapsForgeTileProviderImpl}
	 */
	@BA.ShortName("MapsForgeTileProviderOptions")
	public static class MapsForgeTileProviderOptions {
		public static final Bitmap.Config BITMAP_CONFIG_ARGB_8888 = Bitmap.Config.ARGB_8888;
		public static final Bitmap.Config BITMAP_CONFIG_RGB_565 = Bitmap.Config.RGB_565;

		/**
		 * Defaults are RGB_565 bitmaps, all debug drawing off, NO_TILE for out-of-bounds tiles, a
		 * null theme stream (the provider then loads its bundled theme) and text scale 1; no map
		 * file is set, so until one is, every tile counts as out of bounds.
		 */
		protected Bitmap.Config mBitmapConfig = Bitmap.Config.RGB_565;
		protected DebugSettings mDebugSettings = new DebugSettings(false, false, false);
		protected File mMapDatabaseFile;
		protected Tile mNoTileTile = TileProvider.NO_TILE;
		protected InputStream mRenderThemeInputStream = null;
		protected float mTextScale = 1;
		
		/**
		 * Each setter returns this, so calls can be chained before Initialize.
		 */
		public MapsForgeTileProviderOptions SetBitmapConfig(Bitmap.Config BitmapConfig) {
			this.mBitmapConfig = BitmapConfig;
			return this;
		}

		public MapsForgeTileProviderOptions SetDebugSettings(boolean DrawTileCoordinates, boolean DrawTileFrames, boolean HighlightWaterTiles) {
			this.mDebugSettings = new DebugSettings(DrawTileCoordinates, DrawTileFrames, HighlightWaterTiles);
			return this;
		}
		
		/**
		 * Only the path is built here; the file is opened when Initialize creates the provider.
		 */
		public MapsForgeTileProviderOptions SetMapDatabaseFile(String Dir, String FileName) {
			this.mMapDatabaseFile = new File(Dir, FileName);
			return this;
		}
		
		public MapsForgeTileProviderOptions SetNoTileTile(Tile NoTileTile) {
			this.mNoTileTile = NoTileTile;
			return this;
		}
		
		public MapsForgeTileProviderOptions SetRenderTheme(InputStream InputStream) {
			this.mRenderThemeInputStream = InputStream;
			return this;
		}

		public MapsForgeTileProviderOptions SetTextScale(float TextScale) {
			this.mTextScale = TextScale;
			return this;
		}
	}
	
}
