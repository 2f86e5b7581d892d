/*
 * Constraint-layout helper that also listens for BaseManager transitions. Its XML attributes set
 * the reverse and autoStart flags. setProgress stores a value that getProgress returns, and also
 * refreshes the views field from the parent layout.
 */
package motion;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import styleables.ErrorReporter;

public class MotionHelper extends androidx.constraintlayout.widget.a_2 implements BaseManager.TransitionListener {

	public boolean autoStart;
	public float progress;
	public boolean reverse;
	public View[] views;


	public float getProgress() {
        return this.progress;
    }

	@Override
	public  void i(AttributeSet attributeSet) {
		super.i(attributeSet);
		if (attributeSet != null) {
			// Index 0 of ErrorReporter.HELPER_ATTRS sets autoStart and index 1 sets reverse; other
			// indexes are ignored, and absent attributes keep the current values, which default to
			// false.
			TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, ErrorReporter.HELPER_ATTRS);
			int indexCount = obtainStyledAttributes.getIndexCount();
			for (int i = 0; i < indexCount; i++) {
				int index = obtainStyledAttributes.getIndex(i);
				if (index == 1) {
					this.reverse = obtainStyledAttributes.getBoolean(index, this.reverse);
				} else if (index == 0) {
					this.autoStart = obtainStyledAttributes.getBoolean(index, this.autoStart);
				}
			}
			// recycle returns the TypedArray to the system, so it must not be read after this
			// line.
			obtainStyledAttributes.recycle();
		}
	}

	@Override
	public void onTransitionChange(BaseManager motionLayout, int n, int n2, float f) {
	}
	@Override
	public void onTransitionCompleted(BaseManager motionLayout, int n, int n2) {
	}


	public  void setProgress(float f) {
		this.progress = f;
		int n = 0;
		if (this.u > 0) {
			// This branch requires the parent to be a ConstraintLayout, since the cast throws
			// ClassCastException otherwise; the else branch only needs a ViewGroup.
			ConstraintLayout constraintLayout = (ConstraintLayout) this.getParent();
			if (this.z == null || this.z.length != this.u) {
				this.z = new View[this.u];
			}
			for (int i = 0; i < this.u; ++i) {
				int n2 = t[i];
				View view = constraintLayout.d(n2);
				this.z[i] = view;
			}
			this.views = this.z;
			while (n < this.u) {
				View view = this.views[n];
				++n;
			}
		} else {
			ViewGroup viewGroup = (ViewGroup) this.getParent();
			int childCount = viewGroup.getChildCount();
			while (n < childCount) {
				boolean motionHelper = viewGroup.getChildAt(n) instanceof MotionHelper;
				++n;
			}
		}
	}

	protected MotionHelper() {
		super(null);
	}
}
