/*
 * Runs as a started, unbound service. On creation it starts a background thread that clears the
 * logcat buffer, then streams logcat and appends each line containing this process's pid to
 * StoragePaths.LOG_FILE.
 */
package com.calrovio.music.service;

import android.app.Service;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.calrovio.music.StoragePaths;
import com.logging.util.LogUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;

public class LogcatService extends Service {
    boolean running = true;

    @Override
    public void onStart(Intent intent, int flags) {
        LogUtils.log("onStart: LogcatService");
        super.onStart(intent, flags);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.log("onCreate: LogcatService");
        // Reading logcat blocks for as long as logcat runs, so the work is kept off the thread
        // that calls onCreate.
        new Thread() {
            @Override
            public void run() {
                readLogcat();
            }
        }.start();
    }

    @Override
    public void unbindService(ServiceConnection conn) {
        super.unbindService(conn);
        LogUtils.log("unbindService: ");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.log("onDestroy: ");
        stopSelf();
    }

    // 清空 logcat 后持续读取，只把本进程的日志行追加到日志文件
    private void readLogcat() {
        Process process;
        BufferedReader reader = null;
        String cmd = "logcat";
        String clearLogCache[] = {cmd, "-c"};
        Runtime runtime = Runtime.getRuntime();
        try {
            // Waits for the clear to finish, so the reader below starts from an empty buffer.
            runtime.exec(clearLogCache).waitFor();
            String runLogCmd = cmd + " -v time -s *:V ";
            process = runtime.exec(runLogCmd);
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            // readLine blocks until logcat prints more. The loop ends only when the stream closes
            // or an exception is thrown.
            while ((line = reader.readLine()) != null) {
                // A line is kept when its text contains the pid digits anywhere.
                if (line.contains(String.valueOf(android.os.Process.myPid()))) {
                    appendToFile(line, StoragePaths.LOG_FILE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.log("log2: finished");
    }

    private void appendToFile(String line, String filePath) {
        // Each line gets a CRLF ending, and the file is opened in append mode and closed again for
        // every line.
        String writeLine = line + "\r\n";
        File file = new File(filePath);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            FileOutputStream fos = new FileOutputStream(file, true);
            fos.write(writeLine.getBytes());
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound and runs only through startService.
        return null;
    }
}
