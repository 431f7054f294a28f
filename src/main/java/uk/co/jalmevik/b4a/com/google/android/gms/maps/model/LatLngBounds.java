package uk.co.jalmevik.b4a.com.google.android.gms.maps.model;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

@BA.ShortName("LatLngBounds")
public class LatLngBounds extends AbsObjectWrapper<com.google.android.gms.maps.model.LatLngBounds> {
	
	// Default (empty) constructor
	public LatLngBounds(){
		
	}
	
	// Constructor that also sets the wrapped object
	public LatLngBounds(com.google.android.gms.maps.model.LatLngBounds pLatLngBounds){
		this.setObject(pLatLngBounds);
	}
}
