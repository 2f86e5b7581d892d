/*
 * Reacts to LiveData changes in one of three activities, chosen by type, and the target must be
 * the activity that type expects or the cast fails. OFFLINE lists the distinct offline item ids.
 * AUTH maps the overlay state onto the auth view model. Any other type hides the order detail
 * progress loader and, when a message is present, updates pending proof state or starts
 * OrderPodTask.
 */
package app.ui.observers

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.AuthViewModel
import app.offline.OfflineAdapter
import app.order.pod.OrderPodTask
import app.ui.base.BaseActivity
import com.braratro.ondemandonduty.R
import com.braratro.ondemandonduty.db.entity.offline.OfflineItem
import com.braratro.ondemandonduty.ui.auth.AuthActivity
import com.braratro.ondemandonduty.ui.offline.OfflineActivity
import com.braratro.ondemandonduty.ui.orderdetail.OrderDetailActivity

class ActivityObserver(val target: BaseActivity, val type: Int): Observer<Any?> {

  override fun onChanged(o: Any?) {
    when (type) {
      OFFLINE -> o.let {
        val activity = this.target as OfflineActivity
        val data = it as List<OfflineItem>
        // Groups items by externalId and uses only the keys, so each id appears once; for example,
        // ids A, B, A give two rows, in HashMap order.
        val map: HashMap<String, MutableList<OfflineItem>> = hashMapOf()
        data.forEach {
          val key = it.externalId
          if (map.containsKey(key)) map[key]?.add(element = it)
          else {
            val list = arrayListOf<OfflineItem>()
            list.add(element = it)
            map[key] = list
          }
        }
        val list: MutableList<String> = arrayListOf()
        map.forEach { list.add(element = it.key) }
        // A new layout manager and a new adapter replace the old ones on every change.
        activity.findViewById<RecyclerView>(R.id.recycler_view).apply {
          layoutManager = LinearLayoutManager(context)
          adapter = OfflineAdapter(list)
        }
      }
      AUTH -> o.let {
        val activity = this.target as AuthActivity
        val overlayState = it as AuthViewModel.OverlayState
        val viewModel = activity.authViewModel
        when(overlayState) {
          AuthViewModel.OverlayState.OFF -> viewModel.reset()
          // OPEN and CAPTURING take the same path.
          AuthViewModel.OverlayState.OPEN -> viewModel.mediaHelper.launch(viewModel.permissions.toTypedArray(), null)
          AuthViewModel.OverlayState.CAPTURING -> viewModel.mediaHelper.launch(viewModel.permissions.toTypedArray(), null)
        }
      }
      else -> o.let {
        val activity = this.target as OrderDetailActivity
        val msg = it as String?
        activity.progressLoader.hide()
        msg?.let {
          activity.orderDetail?.externalId?.let {
            activity.viewModel.apply {
              // A missing proof list counts as zero, so pendingAction is true only when proofs
              // exist.
              val count = orderRepository.pointProofDao.getPointProofById(activity.orderDetail?.externalId, 0)?.size?: 0
              pendingAction.setValue(count > 0)
            }
          }?: run {
            activity.hasActivityResult = false
            OrderPodTask(activity).start()
          }
        }
      }
    }
  }

  companion object {
    private const val AUTH = 0
    private const val OFFLINE = 1
  }
}
