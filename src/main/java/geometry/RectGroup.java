/*
 * Keeps a list of weighted rectangles and derives results from it. mapTop converts the heaviest
 * rectangles, transformRects maps each rectangle through a point transform into its bounding box,
 * and rectAround builds a rectangle centred on a point.
 */
package geometry;

import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class RectGroup {
	public final List<WeightedRect> rects;

	public RectGroup(List<WeightedRect> list) {
		this.rects = list;
	}

	/**
	 * Width f and height f2 are split evenly around the point; for example, (10, 20) with 4 and 6
	 * gives left 8, top 17, right 12 and bottom 23.
	 */
	public static RectF rectAround(PointF pointF, float f, float f2) {
		float f3 = pointF.x;
		float f4 = f / 2.0f;
		float f5 = pointF.y;
		float f6 = f2 / 2.0f;
		return new RectF(f3 - f4, f5 - f6, f3 + f4, f5 + f6);
	}

	public <T> List<T> mapTop(int limit, RectTransformer<T> transformer) {
		ArrayList arrayList = new ArrayList<>();
		// Sorts in place, heaviest first, so the constructor's list is reordered; every rect is
		// converted before the cut, and weights 3, 7, 5 with limit 2 yield the 7 and 5 entries.
		Collections.sort(this.rects);
		Iterator iterator = this.rects.iterator();
		while (iterator.hasNext()) {
			WeightedRect weightedRect = (WeightedRect) iterator.next();
			arrayList.add(transformer.create(weightedRect.rect, weightedRect.weight));
		}
		// Returns a subList view; a negative limit makes subList throw.
		return arrayList.subList(0, Math.min(limit, arrayList.size()));
	}

	// Maps the four corners of each rect and takes the bounding box of the results.
	public RectGroup transformRects(RectTransformer transformer) {
		ArrayList<WeightedRect> arrayList = new ArrayList<>();
		Iterator iterator2 = this.rects.iterator();
		while (iterator2.hasNext()) {
			WeightedRect weightedRect = (WeightedRect) iterator2.next();
			Objects.requireNonNull(weightedRect);
			// Starts inverted at the float extremes so that the first corner sets all four edges.
			RectF rectF = new RectF(Float.MAX_VALUE, Float.MAX_VALUE, -3.4028235E38f, -3.4028235E38f);
			PointF pointF1 = new PointF();
			pointF1.set(weightedRect.rect.left, weightedRect.rect.top);
			PointF pointF2 = transformer.transform(pointF1);
			weightedRect.expandToInclude(rectF, pointF2);
			// The point returned by the transformer is overwritten with the next corner, so a
			// transformer must not keep the points it returns.
			pointF2.set(weightedRect.rect.right, weightedRect.rect.top);
			PointF pointF3 = transformer.transform(pointF2);
			weightedRect.expandToInclude(rectF, pointF3);
			pointF3.set(weightedRect.rect.right, weightedRect.rect.bottom);
			PointF pointF4 = transformer.transform(pointF3);
			weightedRect.expandToInclude(rectF, pointF4);
			pointF4.set(weightedRect.rect.left, weightedRect.rect.bottom);
			PointF pointF5 = transformer.transform(pointF4);
			weightedRect.expandToInclude(rectF, pointF5);
			arrayList.add(new WeightedRect(rectF, weightedRect.weight));
		}
		return new RectGroup(arrayList);
	}
}
