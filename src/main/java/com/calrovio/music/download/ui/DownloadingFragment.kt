/*
 * Shows the in-progress download list through a DownloadAdapter. It listens on the OkDownload
 * singleton for the point when every task has ended, then posts an AllTasksFinishedEvent on
 * EventBus. The listener is added in initView and removed in onDestroy, where the adapter is also
 * released, so initView must have run before onDestroy reads the two lateinit fields. The list is
 * redrawn each time the fragment resumes.
 */
package com.calrovio.music.download.ui

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.calrovio.music.R
import com.calrovio.music.base.BaseFragment
import com.calrovio.music.event.AllTasksFinishedEvent
import com.calrovio.music.view.DividerItemDecoration
import com.logger.core.Logger
import com.lzy.okserver.OkDownload
import com.lzy.okserver.task.XExecutor
import kotlinx.android.synthetic.main.fragment_downloading_plus.*
import org.greenrobot.eventbus.EventBus

class DownloadingFragment : BaseFragment<DownloadingPresenter>(), DownloadingView, XExecutor.OnAllTaskEndListener {

    private lateinit var mAdapter: DownloadAdapter
    private lateinit var okDownload: OkDownload

    override fun initInject() {
        DownloadingInjector.inject(this);
    }

    override fun initView() {
        okDownload = OkDownload.getInstance()

        okDownload.addOnAllTaskEndListener(this)

        mAdapter = DownloadAdapter(context)
        mAdapter.updateData(2)
        rvDownloading.addItemDecoration(DividerItemDecoration(context, LinearLayoutManager.VERTICAL))
        rvDownloading.layoutManager = LinearLayoutManager(context)
        rvDownloading.adapter = mAdapter
    }

    override fun onAllTaskEnd() {
        Logger.log("所有下载任务已结束")
        EventBus.getDefault().post(AllTasksFinishedEvent())
    }

    override fun onDestroy() {
        super.onDestroy()

        okDownload.removeOnAllTaskEndListener(this)
        mAdapter.release()
    }

    override fun onResume() {
        super.onResume()
        // notifyDataSetChanged rebinds every row, so the list reflects task state that changed
        // while the fragment was paused.
        mAdapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_downloading_plus
    }

    companion object {

        /**
         * Creates the fragment with an empty argument bundle.
         */
        fun newInstance(): DownloadingFragment {
            val bundle = Bundle()
            val fragment = DownloadingFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
