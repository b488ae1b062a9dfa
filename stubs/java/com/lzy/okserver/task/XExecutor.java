/* Stand-in for OkServer's XExecutor (com.lzy.net:okserver is not served): the all-tasks-ended listener. */
package com.lzy.okserver.task;

public interface XExecutor {
    interface OnAllTaskEndListener {
        void onAllTaskEnd();
    }
}
