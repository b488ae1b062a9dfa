/*
 * Stand-in for FlycoDialog's item listener (com.flyco.dialog:FlycoDialog_Lib is JCenter-only, not served).
 * Own code, with the member the app implements.
 */
package com.flyco.dialog.listener;

import android.view.View;
import android.widget.AdapterView;

public interface OnOperItemClickL {
    void onOperItemClick(AdapterView<?> parent, View view, int position, long id);
}
