/*
 * Shows the template list in a two-column staggered grid whose position 0 is a header, and routes
 * the adapter's callbacks to navigation, analytics and reloading. initData asks the view model for
 * the region list, and observeData rebuilds the templates list passed to HomeAdapter before
 * calling notifyDataSetChanged. A non-empty result is placed after a blank header model. An empty
 * result or any error leaves two blank models with showEmpty set.
 */
package video.faceswap.app.home

import analytics.EventLogger
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import base.BaseFragment
import com.galberio.module_framework.ext.util.dpToPx
import com.galberio.module_framework.util.withExtras
import video.faceswap.app.MainActivity
import video.galberio.app.databinding.FragmentHomeLayoutBinding
import video.faceswap.app.deatil.TemplateDetailActivity
import video.faceswap.net.model.TemplateModel
import video.galberio.app.home.HomeViewModel

/**
 * <p>
 * 模版列表界面空间
 */
class HomeFragment : BaseFragment<HomeViewModel, FragmentHomeLayoutBinding>() {


    /**
     * 模版列表
     */
    private val templates = ArrayList<TemplateModel>().apply {
        // Five blank models fill the list until templates or errorLiveData first emits and the
        // list is rebuilt.
        for(i in 0..4){
            add(TemplateModel())
        }
    }

    private val adapter by lazy {
        HomeAdapter(templates)
    }

    /**
     * Spacings are in pixels, converted by dpToPx on first use.
     */
    private val largeSpacing by lazy {
        dpToPx(16)
    }

    private val smallSpacing by lazy {
        dpToPx(4)
    }


    override fun initView(savedInstanceState: Bundle?) {
        binding.pullRefresh.apply {
            setTargetView(binding.templateRecyclerView)
        }

        binding.templateRecyclerView.layoutManager = StaggeredGridLayoutManager(
            2, StaggeredGridLayoutManager.VERTICAL
        )

        binding.templateRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val position = parent.getChildAdapterPosition(view)

                // The first item is the header and gets no spacing
                if (position == 0) {
                    outRect.set(0, 0, 0, 0)
                } else {
                    // Items after the header alternate sides by parity. For example, position 1
                    // becomes 0 and gets 16dp left and 4dp right, while position 2 becomes 1 and
                    // gets the mirror. Top and bottom offsets stay zero.
                    val adjustedPosition = position - 1

                    if (adjustedPosition % 2 == 0) {
                        outRect.set(largeSpacing, 0, smallSpacing, 0)
                    } else {
                        outRect.set(smallSpacing, 0, largeSpacing, 0)
                    }
                }
            }
        })

        binding.templateRecyclerView.adapter = adapter

        // Opens the detail screen with the tapped template under the extra key detailData, then
        // logs the template's id.
        adapter.onItemClick = {
            startActivity(
                Intent(context, TemplateDetailActivity::class.java).withExtras(
                    "detailData" to it
                )
            )
            EventLogger.logEventWithParam(
                "home_template_previewed", "template_id" to "${it.id}"
            )
        }

        // Smooth-scrolls the host MainActivity's pager to page 1. If the host is a different
        // activity, the safe cast gives null and only the event is logged.
        adapter.onCustomClick = {
                (requireActivity() as? MainActivity)?.binding?.mainPager?.setCurrentItem(1,true)
            EventLogger.logEvent(
            "home_custom_click"
        )
        }

        // Retry repeats the same region list request that initData makes.
        adapter.onRetryClick = {
            viewModel.getRegionList()
        }
    }

    override fun initData() {
        viewModel.getRegionList()
        EventLogger.logEvent(
            "home_view"
        )
    }

    override fun observeData() {
        viewModel.templates.observe(this) {
            adapter.showEmpty = it.isEmpty()
            if(it.isEmpty()){
                templates.clear()
                templates.add(TemplateModel())
                templates.add(TemplateModel())
                adapter.notifyDataSetChanged()
            }else{
                templates.clear()
                // A blank model is inserted first to fill position 0, which the item decoration
                // treats as the unspaced header.
                templates.add(TemplateModel())
                templates.addAll(it)
                binding.templateRecyclerView.adapter?.notifyDataSetChanged()
            }
        }

        // Any error replaces whatever templates were shown with the empty layout.
        viewModel.errorLiveData.observe(this){
            resetTemplates(it)
        }
    }

    /**
     * The error argument is not read, so every error gives the same two-placeholder list as an
     * empty response.
     */
    private fun resetTemplates(error: Any?) {
        adapter.showEmpty = true
        templates.clear()
        templates.add(TemplateModel())
        templates.add(TemplateModel())
        adapter.notifyDataSetChanged()
    }

}
