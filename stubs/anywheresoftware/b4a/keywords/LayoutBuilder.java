// Stand-in for the B4A runtime's LayoutBuilder: the types that a designer script's LS_general uses.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.objects.ViewWrapper;

public class LayoutBuilder {
	// The stand-in does no auto-scaling, so the rate is not kept.
	public static void setScaleRate(double rate) {
	}

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper vw;

		public ViewWrapperAndAnchor(ViewWrapper vw) {
			this.vw = vw;
		}
	}

	public interface DesignerTextSizeMethod {
		void setTextSize(float size);
	}
}
