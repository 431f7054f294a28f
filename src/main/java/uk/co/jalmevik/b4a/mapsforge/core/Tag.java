package uk.co.jalmevik.b4a.mapsforge.core;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

@BA.ShortName("Tag")
public class Tag extends AbsObjectWrapper<org.mapsforge.core.Tag> {
	
	// Default (empty) constructor
	public Tag(){
		
	}
	
	// Constructor that also sets the wrapped object
	public Tag(org.mapsforge.core.Tag pTag){
		this.setObject(pTag);
	}
}
