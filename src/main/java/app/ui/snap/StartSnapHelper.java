package app.ui.snap;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.r_2;
import androidx.recyclerview.widget.s_2;
import androidx.recyclerview.widget.OrientationHelper;

/**
 * Per-axis helpers are created lazily on first use and then reused. Each snap distance is
 * helper.e(view) minus helper.k().
 */
public class StartSnapHelper extends LinearSnapHelper
{

  public OrientationHelper verticalHelper;
  public OrientationHelper horizontalHelper;

  @Override
  public void a(RecyclerView recyclerview) throws IllegalStateException {
    super.a(recyclerview);
  }

  @Override
  public int[] b(RecyclerView.m_2 layoutmanager, View view) {
    // Index 0 is computed with horizontalHelper and index 1 with verticalHelper. An axis whose
    // check fails gets 0.
    int distances[] = new int[2];
    if (layoutmanager.g())
    {
      if (horizontalHelper == null)
      {
        horizontalHelper = new r_2(layoutmanager);
        OrientationHelper helper = horizontalHelper;
        distances[0] = helper.e(view) - helper.k();
      } else
      {
        OrientationHelper helper = horizontalHelper;
        distances[0] = helper.e(view) - helper.k();
      }
    } else
    {
      distances[0] = 0;
    }
    if (layoutmanager.h())
    {
      if (verticalHelper == null)
      {
        verticalHelper = new s_2(layoutmanager);
        OrientationHelper helper = verticalHelper;
        distances[1] = helper.e(view) - helper.k();
      } else
      {
        OrientationHelper helper = verticalHelper;
        distances[1] = helper.e(view) - helper.k();
      }
    } else
    {
      distances[1] = 0;
    }
    return distances;
  }

  @Override
  public View d(RecyclerView.m_2 layoutmanager) {
    // Only a LinearLayoutManager uses the custom search. When g() holds it uses horizontalHelper,
    // otherwise verticalHelper.
    if (layoutmanager instanceof LinearLayoutManager)
    {
      if (layoutmanager.g())
      {
        if (horizontalHelper == null) {
          horizontalHelper = new r_2(layoutmanager);
        }
        return findStartSnapView(layoutmanager, horizontalHelper);
      }
      if (verticalHelper == null) {
        verticalHelper = new s_2(layoutmanager);
      }
      return findStartSnapView(layoutmanager, verticalHelper);
    } else {
      return super.d(layoutmanager);
    }
  }

  /**
   * Returns null when W0() is -1, or when X0() equals K() - 1.
   */
  public final View findStartSnapView(RecyclerView.m_2 layoutmanager, OrientationHelper helper)
  {
    if (layoutmanager instanceof LinearLayoutManager)
    {
      boolean lastItemReached;
      int i;
      LinearLayoutManager linearlayoutmanager = (LinearLayoutManager)layoutmanager;
      i = linearlayoutmanager.W0();
      if (linearlayoutmanager.X0() == layoutmanager.K() - 1)
      {
        lastItemReached = true;
      } else
      {
        lastItemReached = false;
      }
      if (i == -1 || lastItemReached) {
        return null;
      }
      View view = layoutmanager.u(i);
      // Keeps view i when b(view) is positive and at least half of c(view). For example, with c =
      // 100 it keeps view i at b = 50 and moves to i + 1 at b = 49.
      if (helper.b(view) >= helper.c(view) / 2 && helper.b(view) > 0)
      {
        return view;
      }
      if (linearlayoutmanager.X0() == layoutmanager.K() - 1)
      {
        return null;
      } else
      {
        return layoutmanager.u(i + 1);
      }
    }
    else
    {
      // Any other layout manager falls back to the superclass search.
      return super.d(layoutmanager);
    }
  }

}
