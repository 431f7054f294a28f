// Stand-in for mapsforge 0.3's JobTheme: where the renderer gets a render theme's XML.
package org.mapsforge.android.maps.mapgenerator;

import java.io.InputStream;

public interface JobTheme {
	InputStream getRenderThemeAsStream();
}
