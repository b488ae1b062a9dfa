/*
 * Stand-in for OkServer's OkDownload (com.lzy.net:okserver is not served), with the members the app calls:
 * the download folder, the thread pool that runs the downloads and who hears that they all ended.
 */
package com.lzy.okserver;

import com.lzy.okserver.task.XExecutor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class OkDownload {
    private static final OkDownload INSTANCE = new OkDownload();

    private String folder;
    private final ThreadPoolExecutor threadPool =
            new ThreadPoolExecutor(3, 3, 1, TimeUnit.MINUTES, new LinkedBlockingQueue<>());

    public static OkDownload getInstance() {
        return INSTANCE;
    }

    public OkDownload setFolder(String folder) {
        this.folder = folder;
        return this;
    }

    private final List<XExecutor.OnAllTaskEndListener> allTaskEndListeners = new CopyOnWriteArrayList<>();

    public ThreadPoolExecutor getThreadPool() {
        return threadPool;
    }

    public void addOnAllTaskEndListener(XExecutor.OnAllTaskEndListener listener) {
        allTaskEndListeners.add(listener);
    }

    public void removeOnAllTaskEndListener(XExecutor.OnAllTaskEndListener listener) {
        allTaskEndListeners.remove(listener);
    }
}
