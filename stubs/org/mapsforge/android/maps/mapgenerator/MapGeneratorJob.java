// Stand-in for mapsforge 0.3's MapGeneratorJob: one tile for the renderer to draw.
package org.mapsforge.android.maps.mapgenerator;

import org.mapsforge.android.maps.DebugSettings;
import org.mapsforge.core.Tile;

public class MapGeneratorJob {
	public final Tile tile;
	public final JobParameters jobParameters;
	public final DebugSettings debugSettings;

	public MapGeneratorJob(Tile tile, Object mapViewId, JobParameters jobParameters, DebugSettings debugSettings) {
		this.tile = tile;
		this.jobParameters = jobParameters;
		this.debugSettings = debugSettings;
	}
}
