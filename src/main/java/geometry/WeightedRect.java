/*
 * Pairs a rectangle with an integer weight, orders higher weights first, and grows a bounding box
 * one point at a time.
 */
package geometry;

import android.graphics.PointF;
import android.graphics.RectF;

public class WeightedRect implements Comparable {
	public final RectF rect;
	public final int weight;

	public WeightedRect(RectF rectF, int n) {
		this.rect = rectF;
		this.weight = n;
	}

	@Override
	public int compareTo(Object object) {
		WeightedRect weightedRect = (WeightedRect) object;
		// Negating the comparison sorts weight 7 before weight 3.
		return -Integer.valueOf(this.weight).compareTo(weightedRect.weight);
	}

	public final void expandToInclude(RectF rectF, PointF pointF) {
		rectF.left = Math.min(rectF.left, pointF.x);
		rectF.top = Math.min(rectF.top, pointF.y);
		rectF.right = Math.max(rectF.right, pointF.x);
		rectF.bottom = Math.max(rectF.bottom, pointF.y);
	}
}
