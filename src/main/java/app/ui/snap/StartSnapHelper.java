/*
 * Snaps a RecyclerView so the target item's start lines up with the padded start edge, rather than
 * the centre that LinearSnapHelper uses. findSnapView picks the target, with its own search for a
 * LinearLayoutManager and the parent's otherwise, and calculateDistanceToFinalSnap gives the x and
 * y scroll needed to bring that target's start to the padded start. Both methods share the two
 * OrientationHelper fields: whichever method runs first creates a helper and the other reuses it.
 * Because a helper is only created while its field is null, it stays bound to the first layout
 * manager it was made for.
 */
package app.ui.snap;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;

/**
 * Per-axis helpers are created lazily on first use and then reused. Each snap distance is
 * helper.getDecoratedStart(view) minus helper.getStartAfterPadding().
 */
public class StartSnapHelper extends LinearSnapHelper
{

  public OrientationHelper verticalHelper;
  public OrientationHelper horizontalHelper;

  @Override
  public void attachToRecyclerView(RecyclerView recyclerview) throws IllegalStateException {
    super.attachToRecyclerView(recyclerview);
  }

  @Override
  public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutmanager, View view) {
    // Index 0 holds the x distance and index 1 the y distance; an axis the manager cannot scroll
    // stays 0.
    int distances[] = new int[2];
    if (layoutmanager.canScrollHorizontally())
    {
      if (horizontalHelper == null)
      {
        horizontalHelper = OrientationHelper.createHorizontalHelper(layoutmanager);
        OrientationHelper helper = horizontalHelper;
        // Example: a decorated start of 40 with a start padding of 16 gives 24, a forward scroll;
        // a start of 10 gives -6, a scroll back.
        distances[0] = helper.getDecoratedStart(view) - helper.getStartAfterPadding();
      } else
      {
        OrientationHelper helper = horizontalHelper;
        distances[0] = helper.getDecoratedStart(view) - helper.getStartAfterPadding();
      }
    } else
    {
      distances[0] = 0;
    }
    // Checked apart from the horizontal axis, so a manager that scrolls both ways gets two
    // offsets.
    if (layoutmanager.canScrollVertically())
    {
      if (verticalHelper == null)
      {
        verticalHelper = OrientationHelper.createVerticalHelper(layoutmanager);
        OrientationHelper helper = verticalHelper;
        distances[1] = helper.getDecoratedStart(view) - helper.getStartAfterPadding();
      } else
      {
        OrientationHelper helper = verticalHelper;
        distances[1] = helper.getDecoratedStart(view) - helper.getStartAfterPadding();
      }
    } else
    {
      distances[1] = 0;
    }
    return distances;
  }

  @Override
  public View findSnapView(RecyclerView.LayoutManager layoutmanager) {
    // Only a LinearLayoutManager uses the custom search. When canScrollHorizontally() holds it
    // uses horizontalHelper, otherwise verticalHelper.
    if (layoutmanager instanceof LinearLayoutManager)
    {
      if (layoutmanager.canScrollHorizontally())
      {
        if (horizontalHelper == null) {
          horizontalHelper = OrientationHelper.createHorizontalHelper(layoutmanager);
        }
        return findStartSnapView(layoutmanager, horizontalHelper);
      }
      // Reached by any LinearLayoutManager that cannot scroll horizontally, including one that
      // cannot scroll at all.
      if (verticalHelper == null) {
        verticalHelper = OrientationHelper.createVerticalHelper(layoutmanager);
      }
      return findStartSnapView(layoutmanager, verticalHelper);
    } else {
      return super.findSnapView(layoutmanager);
    }
  }

  /**
   * Returns null when findFirstVisibleItemPosition() is -1, or when
   * findLastCompletelyVisibleItemPosition() equals getItemCount() - 1.
   */
  public final View findStartSnapView(RecyclerView.LayoutManager layoutmanager, OrientationHelper helper)
  {
    // findSnapView only passes a LinearLayoutManager, so the else branch is reached only by other
    // callers.
    if (layoutmanager instanceof LinearLayoutManager)
    {
      boolean lastItemReached;
      int i;
      LinearLayoutManager linearlayoutmanager = (LinearLayoutManager)layoutmanager;
      i = linearlayoutmanager.findFirstVisibleItemPosition();
      // Once the last item is fully visible the list cannot move further toward the end, so null
      // is returned and no snap happens. With an empty adapter both sides are -1, which also gives
      // null.
      if (linearlayoutmanager.findLastCompletelyVisibleItemPosition() == layoutmanager.getItemCount() - 1)
      {
        lastItemReached = true;
      } else
      {
        lastItemReached = false;
      }
      if (i == -1 || lastItemReached) {
        return null;
      }
      View view = layoutmanager.findViewByPosition(i);
      // Keeps view i when getDecoratedEnd(view) is positive and at least half of
      // getDecoratedMeasurement(view). For example, with a measurement of 100 it keeps view i at an
      // end of 50 and moves to i + 1 at 49.
      if (helper.getDecoratedEnd(view) >= helper.getDecoratedMeasurement(view) / 2 && helper.getDecoratedEnd(view) > 0)
      {
        return view;
      }
      if (linearlayoutmanager.findLastCompletelyVisibleItemPosition() == layoutmanager.getItemCount() - 1)
      {
        return null;
      } else
      {
        // More than half of item i is past the start, so the next item becomes the target; with
        // 100-pixel items and an end of 30 for item i, item i + 1 is returned.
        return layoutmanager.findViewByPosition(i + 1);
      }
    }
    else
    {
      return super.findSnapView(layoutmanager);
    }
  }

}
