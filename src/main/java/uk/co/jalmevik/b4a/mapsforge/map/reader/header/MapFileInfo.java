/*
 * Exposes a mapsforge map file header to B4A code as read-only properties. Each getter reads a
 * field of the wrapped header and converts mapsforge types into Google Maps or B4A types: null
 * strings become empty strings, the bounding box becomes LatLngBounds, the start position becomes
 * a LatLngWrapper, and tag arrays become arrays of Tag wrappers.
 */
package uk.co.jalmevik.b4a.mapsforge.map.reader.header;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.MapFragmentWrapper;

import com.google.android.gms.maps.model.LatLng;

import org.mapsforge.core.BoundingBox;
import org.mapsforge.core.GeoPoint;

import uk.co.jalmevik.b4a.com.google.android.gms.maps.model.LatLngBounds;
import uk.co.jalmevik.b4a.mapsforge.core.Tag;

@BA.ShortName("MapFileInfo")
public class MapFileInfo extends AbsObjectWrapper<org.mapsforge.map.reader.header.MapFileInfo>{
	
	// Default (empty) constructor
	public MapFileInfo(){
		
	}
	
	// Constructor that also sets the wrapped object
	public MapFileInfo(org.mapsforge.map.reader.header.MapFileInfo pMapFileInfo){
		this.setObject(pMapFileInfo);
	}
	
	public String getComment(){
		return this.getObject().comment == null ? "" : this.getObject().comment;
	}
	
	public String getCreatedBy(){
		return this.getObject().createdBy == null ? "" : this.getObject().createdBy;
	}
	
	public long getFileSize(){
		return this.getObject().fileSize;
	}
	
	public int getFileVersion(){
		return this.getObject().fileVersion;
	}
	
	public String getLanguagePreference(){
		return this.getObject().languagePreference == null ? "" : this.getObject().languagePreference;
	}
	
	public LatLngBounds getLatLngBounds(){
		BoundingBox mapsForgeBoundingBox = this.getObject().boundingBox;
		// The south-west corner pairs the minimum latitude with the minimum longitude, and the
		// north-east corner pairs the maxima, which is the corner order the Google LatLngBounds
		// constructor takes.
		LatLng sw = new LatLng(mapsForgeBoundingBox.getMinLatitude(), mapsForgeBoundingBox.getMinLongitude());
		LatLng ne = new LatLng(mapsForgeBoundingBox.getMaxLatitude(), mapsForgeBoundingBox.getMaxLongitude());
		return new LatLngBounds(new com.google.android.gms.maps.model.LatLngBounds(sw, ne));
	}
	
	public long getMapDate(){
		return this.getObject().mapDate;
	}
	
	public Tag[] getPoiTags(){
		org.mapsforge.core.Tag[] mapsForgeTags = this.getObject().poiTags;
		// Builds a new array of the same length and wraps each mapsforge tag one-to-one in index
		// order, so an empty source gives an empty array.
		Tag[] tags = new Tag[mapsForgeTags.length];
		for (int i = 0; i < mapsForgeTags.length; i++) {
			tags[i] = new Tag(mapsForgeTags[i]);
        }	
		return tags; 
	}
	
	public MapFragmentWrapper.LatLngWrapper getStartLatLng(){
		GeoPoint mapsForgeGeoPoint = this.getObject().startPosition;
		MapFragmentWrapper.LatLngWrapper wrapper = new MapFragmentWrapper.LatLngWrapper();
		// With no start position, the wrapper is returned with no object set rather than as null.
		if (mapsForgeGeoPoint != null) wrapper.setObject(new LatLng(mapsForgeGeoPoint.getLatitude(), mapsForgeGeoPoint.getLongitude()));
		return wrapper; 
	}
	
	public int getStartZoomLevel(){
		Byte byteZoomLevel = this.getObject().startZoomLevel;
		// A missing start zoom level is reported as -1; otherwise the stored byte is widened to
		// int, so a stored 14 returns 14.
		if (byteZoomLevel == null) byteZoomLevel = -1;
		return byteZoomLevel.intValue(); 
	}
	
	
	
	public Tag[] getWayTags(){
		org.mapsforge.core.Tag[] mapsForgeTags = this.getObject().wayTags;
		// Same one-to-one copy as the POI tags, applied to the way tags.
		Tag[] tags = new Tag[mapsForgeTags.length];
		for (int i = 0; i < mapsForgeTags.length; i++) {
			tags[i] = new Tag(mapsForgeTags[i]);
        }	
		return tags; 
	}

}
