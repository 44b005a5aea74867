package app.ui.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.Transformation;

/**
 * The carousel's gallery in cover-flow mode (CarouselView with useCoverFlow): the item at the centre
 * is shown whole, the others shrink with their distance from it, down to half their size one item
 * width away. The mode is the one the carousel's parallax setting names (DEFAULT, or ENDLESS).
 */
public class FileStore extends LockedGallery {

	public enum Mode { DEFAULT, ENDLESS }

	public final Mode mode;

	public FileStore(Context context, Mode mode) {
		super(context);
		this.mode = mode;
		setStaticTransformationsEnabled(true);
	}

	@Override
	protected boolean getChildStaticTransformation(View child, Transformation t) {
		int width = child.getWidth();
		if (width == 0) {
			return false;
		}
		float center = getWidth() / 2f;
		float childCenter = child.getLeft() + width / 2f;
		float distance = Math.min(1f, Math.abs(center - childCenter) / width);
		float scale = 1f - distance / 2f;
		t.clear();
		t.setTransformationType(Transformation.TYPE_MATRIX);
		Matrix matrix = t.getMatrix();
		matrix.setScale(scale, scale, width / 2f, child.getHeight() / 2f);
		return true;
	}
}
