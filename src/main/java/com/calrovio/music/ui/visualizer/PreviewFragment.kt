/*
 * Shows one full-screen preview image whose URL is passed in the fragment arguments. newInstance
 * stores the URL under "url", and initView reads it back and hands it to Glide for loading into
 * iv_pre.
 */
package com.calrovio.music.ui.visualizer

import android.os.Bundle
import com.calrovio.music.R
import com.calrovio.music.base.BaseFragment
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.fragment_vis_pre.*

class PreviewFragment : BaseFragment<PreviewPresenter>(), IPreviewView {
    private var url: String? = null

    override fun injectDependencies() {
        PreviewInjector.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_vis_pre
    }

    override fun initView() {
        // A null URL here means the fragment was built without newInstance.
        url = arguments?.getString("url")
        Glide.with(this).load(url).into(iv_pre);
    }

    companion object {
        fun newInstance(url: String): PreviewFragment {
            val args = Bundle()
            val fragment = PreviewFragment()
            args.putString("url", url)
            fragment.arguments = args
            return fragment
        }
    }
}
