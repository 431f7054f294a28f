/*
 * Wraps a mapsforge map database for B4A code. It forwards closing the file and the open-file
 * check to the wrapped object, and returns the file's header info as a new MapFileInfo wrapper on
 * each call. Each method reads through getObject, so the wrapped database must be set first.
 */
package uk.co.jalmevik.b4a.mapsforge.map.reader;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import uk.co.jalmevik.b4a.mapsforge.map.reader.header.MapFileInfo;

@BA.ShortName("MapDatabase")
public class MapDatabase extends AbsObjectWrapper<org.mapsforge.map.reader.MapDatabase> {
	
	// Default (empty) constructor
	public MapDatabase(){
		
	}
	
	// Constructor that also sets the wrapped object
	public MapDatabase(org.mapsforge.map.reader.MapDatabase pMapDatabase){
		this.setObject(pMapDatabase);
	}
	
	public void CloseFile(){
		this.getObject().closeFile();
	}
	
	public MapFileInfo getMapFileInfo(){
		return new MapFileInfo(this.getObject().getMapFileInfo());
	}
	
	public boolean HasOpenFile(){
		return this.getObject().hasOpenFile();
	}
}
