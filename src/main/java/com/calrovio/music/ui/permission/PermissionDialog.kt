/*
 * Shows one of two permission prompts as a non-cancellable dialog and reports the user's choice to
 * the hosting activity. newInstance stores an integer "type" in the arguments. onAttach reads that
 * type back and casts the activity to IListener. onViewCreated then picks the visible buttons and
 * wires their clicks from that type. Type 0 shows a single OK button, type 1 shows a row with an
 * exit button and a settings button, and any other value keeps the inflated layout with no click
 * handlers.
 */
package com.calrovio.music.ui.permission

import android.content.Context
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.calrovio.music.R
import com.blankj.utilcode.util.AppUtils

class PermissionDialog : DialogFragment() {
    /**
     * Each callback runs before the dialog dismisses itself, so the activity gets the event while
     * the dialog is still attached.
     */
    interface IListener {
        fun onOkClicked()
        fun onExitConfirmed()
        fun onSettingsClicked()
    }

    /**
     * Only the click handlers read this, and they can run only after onAttach has assigned it.
     */
    private lateinit var listener: IListener
    /**
     * 0 selects the single-OK prompt and 1 the exit/settings prompt; onAttach reads it from the
     * arguments.
     */
    private var dialogType: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NO_TITLE,
            R.style.AppTheme_AppCompat_Dialog_Alert
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =  inflater.inflate(R.layout.dialog_permission, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val tvContent = requireView().findViewById(R.id.tvContent) as TextView
        // Lets long permission text scroll inside the TextView instead of being cut off.
        tvContent.movementMethod = ScrollingMovementMethod()
        // A tap outside does not close the prompt, so the user must press one of its buttons.
        dialog!!.setCanceledOnTouchOutside(false)
        // There is no else branch: an unknown type leaves every button without a listener.
        when (dialogType) {
            0 -> {
                requireView().findViewById<TextView>(R.id.tvTitle).setText("开启悦听音乐")
                requireView().findViewById<TextView>(R.id.tvContent).setText(getString(R.string.text_permission_before))
                // Type 0 shows the OK button and its spacer and hides the two-button row; type 1
                // below does the reverse.
                requireView().findViewById<Button>(R.id.btnOk).setVisibility(View.VISIBLE)
                requireView().findViewById<Space>(R.id.spaceOK).setVisibility(View.VISIBLE)
                requireView().findViewById<Space>(R.id.spaceBtn).setVisibility(View.GONE)
                requireView().findViewById<LinearLayout>(R.id.llBtn).setVisibility(View.GONE)

                requireView().findViewById<Button>(R.id.btnOk).setOnClickListener(object :View.OnClickListener{
                    override fun onClick(v: View?) {
                        listener.onOkClicked()
                        dismiss()
                    }
                })
            }
            1 -> {
                requireView().findViewById<TextView>(R.id.tvTitle).setText("权限申请")
                requireView().findViewById<TextView>(R.id.tvContent).setText(getString(R.string.text_permission_after))
                requireView().findViewById<Button>(R.id.btnOk).setVisibility(View.GONE)
                requireView().findViewById<Space>(R.id.spaceOK).setVisibility(View.GONE)
                requireView().findViewById<Space>(R.id.spaceBtn).setVisibility(View.VISIBLE)
                requireView().findViewById<LinearLayout>(R.id.llBtn).setVisibility(View.VISIBLE)
                requireView().findViewById<Button>(R.id.btnKnow).setOnClickListener(object :View.OnClickListener{
                    override fun onClick(v: View?) {
                        listener.onExitConfirmed()
                        dismiss()
                        // After the activity is notified and the dialog dismissed, the whole app
                        // exits.
                        AppUtils.exitApp()
                    }
                })
                requireView().findViewById<Button>(R.id.btnSetting).setOnClickListener(object :View.OnClickListener{
                    override fun onClick(v: View?) {
                        listener.onSettingsClicked()
                        dismiss()
                    }
                })
            }
        }
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        try {
            listener = activity as IListener
            // arguments!! throws if the fragment was built without newInstance, and the catch
            // below does not handle that. A missing key falls back to type 0.
            dialogType = arguments!!.getInt("type", 0)
        } catch (e: ClassCastException) {
            // The cast error is rethrown with a message naming the activity that lacks IListener.
            throw ClassCastException("$activity must implement IListener")
        }
    }

    companion object {
        fun newInstance(type: Int): PermissionDialog{
            val dialog = PermissionDialog()
            val bundle = Bundle()
            // The key "type" must match the one onAttach reads.
            bundle.putInt("type",type)
            dialog.setArguments(bundle)
            return dialog
        }
    }
}
