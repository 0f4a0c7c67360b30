/*
 * Shows the user's works in a three-column grid, or an empty placeholder when there are none.
 * initView builds the grid and adapter and asks WorksCenter to refresh. observeData then fills the
 * grid from WorksCenter.processingWorksLiveData, and calls refreshWorks again whenever
 * makeResultLiveData emits. A delete goes from the adapter's delete icon, through a confirmation
 * dialog, to WorksCenter.deleteWorkByJobId. The list observer uses mAdapter, so initView must
 * assign it before any list arrives.
 */
package video.faceswap.app.mine

import org.greenrobot.eventbus.EventBus
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import analytics.EventLogger
import video.galberio.app.R
import video.galberio.app.databinding.FragmentMineLayoutBinding
import video.faceswap.eventmodel.GoHomePage
import video.faceswap.make.WorksCenter
import video.faceswap.make.model.MakeResult
import video.galberio.widget.CommonDialogFragment
import video.galberio.app.mine.MineViewModel
import work.WorkRecord

class MineFragment : BaseFragment<MineViewModel, FragmentMineLayoutBinding>() {

    /**
     * Assigned in initView; the list observer in observeData writes into it.
     */
    private lateinit var mAdapter: WorksAdapter

    override fun trackPageView() {
        EventLogger.logEvent("mine_view")
    }

    override fun initView(savedInstanceState: Bundle?) {
        val recyclerView = view?.findViewById<RecyclerView>(R.id.recyclerView) ?: return
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        // The adapter passes each record whose delete icon is tapped to onWorksDelete.
        mAdapter = WorksAdapter { onWorksDelete(it) }
        recyclerView.adapter = mAdapter

        // Block repeated taps for 500 ms
        val tvCreate = binding.tvCreate
        tvCreate.setOnClickListener {
            tvCreate.isClickable = false
            // This fragment does not navigate itself; going home is left to whatever listens for
            // GoHomePage on the default EventBus.
            EventBus.getDefault().post(GoHomePage())
            tvCreate.postDelayed({
                tvCreate.isClickable = true
            }, 500)
        }

        WorksCenter.refreshWorks()
    }

    /**
     * Nothing is deleted until the user confirms, and cancelling only closes the dialog. The
     * delete is keyed by jobId, not by the record object.
     */
    private fun onWorksDelete(worksEntity: WorkRecord) {
        CommonDialogFragment.show(childFragmentManager,
            title = resources.getString(R.string.ai_delete_alert_title),
            content = resources.getString(R.string.ai_delete_alert_des_title),
            positiveTxt = resources.getString(R.string.ai_sure),
            negativeTxt = resources.getString(R.string.ai_delete_alert_cancel_title),
            onPositiveClick = {
                WorksCenter.deleteWorkByJobId(worksEntity.jobId)
            },
            onNegativeClick = {}
        )
    }

    override fun observeData() {
        // A null list and an empty list both show the empty placeholder; only a non-empty list
        // shows the tips and the grid.
        WorksCenter.processingWorksLiveData.observe(viewLifecycleOwner) { list ->
            if (list == null) {
                binding.tvTips.visibility = View.GONE
                binding.recyclerView.visibility = View.GONE
                binding.llEmpty.visibility = View.VISIBLE
            } else {
                if (list.isEmpty()) {
                    binding.tvTips.visibility = View.GONE
                    binding.recyclerView.visibility = View.GONE
                    binding.llEmpty.visibility = View.VISIBLE
                } else {
                    binding.tvTips.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.llEmpty.visibility = View.GONE
                }
            }
            // Runs for null too, which the adapter treats as empty, so the grid is cleared.
            mAdapter.setItems(list)
        }

        // Any make result, whatever its value, reloads the whole works list. An object, not a lambda
        // that captures nothing: each fragment registers its own observer.
        WorksCenter.makeResultLiveData.observe(viewLifecycleOwner, object : Observer<MakeResult> {
            override fun onChanged(value: MakeResult) {
                WorksCenter.refreshWorks()
            }
        })
    }
}
