// Stand-in for the B4A runtime's MapFragmentWrapper: only its LatLng wrapper.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

import com.google.android.gms.maps.model.LatLng;

public class MapFragmentWrapper {
	public static class LatLngWrapper extends AbsObjectWrapper<LatLng> {
	}
}
