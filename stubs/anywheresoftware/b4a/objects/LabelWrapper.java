// Stand-in for the B4A runtime's label wrapper: a view wrapper that also keeps its text size.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LabelWrapper extends ViewWrapper implements LayoutBuilder.DesignerTextSizeMethod {
	private float textSize;

	public float getTextSize() {
		return textSize;
	}

	@Override
	public void setTextSize(float size) {
		textSize = size;
	}
}
