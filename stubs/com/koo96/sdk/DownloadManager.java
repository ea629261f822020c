// Stand-in for the koo96 media SDK: the download queue. A task is added by its address (which is
// its id); start fetches it over HTTP into DemoApplication.downloadPath under the address's last
// part (a ".part" file until it is whole), reporting size, progress and status to the registered
// listener from the download's thread. The task list is kept in a file of that folder, so the
// tasks outlive the app; a task that was downloading when the app ended comes back paused.
// Status: 2 waiting, 3 downloading, 4 finished, 5 failed, 8 paused.
package com.koo96.sdk;

import com.talrivel.base.DemoApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DownloadManager {

    public interface OnDownloadStatusChangedListener {
        void onDownloadStatusChanged(DownloadInfo downloadInfo);
    }

    static final int STATUS_WAITING = 2;
    static final int STATUS_DOWNLOADING = 3;
    static final int STATUS_FINISHED = 4;
    static final int STATUS_FAILED = 5;
    static final int STATUS_PAUSED = 8;

    private static final String TASK_LIST = "tasks.txt";

    private static final Map<String, DownloadInfo> sTasks = new LinkedHashMap<>();
    private static final Map<String, Thread> sThreads = new HashMap<>();
    private static String sFolder;
    private static OnDownloadStatusChangedListener sListener;

    public static synchronized void setOnDownloadStatusChangedListener(OnDownloadStatusChangedListener listener) {
        sListener = listener;
    }

    /** A new waiting task for the address, or null when the address is already a task. */
    public static synchronized DownloadInfo add(String url) {
        load();
        if (sTasks.containsKey(url)) {
            return null;
        }
        DownloadInfo info = new DownloadInfo(url, url.substring(url.lastIndexOf('/') + 1));
        info.status = STATUS_WAITING;
        sTasks.put(url, info);
        save();
        return info.copy();
    }

    /** Stops the task if it runs and forgets it, with its file. */
    public static synchronized void delete(String id) {
        load();
        DownloadInfo info = sTasks.remove(id);
        Thread thread = sThreads.remove(id);
        if (thread != null) {
            thread.interrupt();
        }
        if (info != null) {
            new File(sFolder, info.fileName).delete();
            new File(sFolder, info.fileName + ".part").delete();
        }
        save();
    }

    public static synchronized List<DownloadInfo> listDownloadInfo() {
        load();
        List<DownloadInfo> list = new ArrayList<>();
        for (DownloadInfo info : sTasks.values()) {
            list.add(info.copy());
        }
        return list;
    }

    public static synchronized DownloadInfo getDownloadInfo(String id) {
        load();
        DownloadInfo info = sTasks.get(id);
        return info == null ? null : info.copy();
    }

    /** Starts (again from the beginning) a task that is not downloading or finished. */
    public static void start(String id) {
        DownloadInfo info;
        synchronized (DownloadManager.class) {
            load();
            info = sTasks.get(id);
            if (info == null || info.status == STATUS_DOWNLOADING || info.status == STATUS_FINISHED) {
                return;
            }
            info.status = STATUS_DOWNLOADING;
            info.progress = 0;
            final DownloadInfo task = info;
            final File folder = new File(sFolder);
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    download(task, folder);
                }
            }, "download " + info.fileName);
            sThreads.put(id, thread);
            save();
            thread.start();
        }
        tell(info);
    }

    /** Pauses a waiting or downloading task. */
    public static void stop(String id) {
        DownloadInfo info;
        synchronized (DownloadManager.class) {
            load();
            info = sTasks.get(id);
            if (info == null || (info.status != STATUS_DOWNLOADING && info.status != STATUS_WAITING)) {
                return;
            }
            info.status = STATUS_PAUSED;
            Thread thread = sThreads.remove(id);
            if (thread != null) {
                thread.interrupt();
            }
            save();
        }
        tell(info);
    }

    private static void download(DownloadInfo info, File folder) {
        File part = new File(folder, info.fileName + ".part");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(info.getId()).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            long size = connection.getContentLengthLong();
            synchronized (DownloadManager.class) {
                info.size = size;
            }
            long done = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    int progress = size > 0 ? (int) (done * 10000 / size) : 0;
                    synchronized (DownloadManager.class) {
                        if (sThreads.get(info.getId()) != Thread.currentThread()) {
                            return;
                        }
                        boolean changed = progress / 1000 != info.progress / 1000;
                        info.progress = progress;
                        if (!changed) {
                            continue;
                        }
                    }
                    tell(info);
                }
            }
            synchronized (DownloadManager.class) {
                if (sThreads.get(info.getId()) != Thread.currentThread()) {
                    return;
                }
                if (size >= 0 && done != size || !part.renameTo(new File(folder, info.fileName))) {
                    throw new IOException("incomplete download");
                }
                sThreads.remove(info.getId());
                info.size = done;
                info.progress = 10000;
                info.status = STATUS_FINISHED;
                save();
            }
        } catch (IOException e) {
            synchronized (DownloadManager.class) {
                if (sThreads.get(info.getId()) != Thread.currentThread()) {
                    return;
                }
                sThreads.remove(info.getId());
                info.status = STATUS_FAILED;
                save();
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        tell(info);
    }

    private static void tell(DownloadInfo task) {
        OnDownloadStatusChangedListener listener;
        DownloadInfo info;
        synchronized (DownloadManager.class) {
            listener = sListener;
            info = task.copy();
        }
        if (listener != null) {
            listener.onDownloadStatusChanged(info);
        }
    }

    /** Reads the task list of the app's download folder, when it is not the one read last. */
    private static void load() {
        String folder = DemoApplication.downloadPath;
        if (folder.equals(sFolder)) {
            return;
        }
        for (Thread thread : sThreads.values()) {
            thread.interrupt();
        }
        sThreads.clear();
        sTasks.clear();
        sFolder = folder;
        new File(folder).mkdirs();
        File list = new File(folder, TASK_LIST);
        if (!list.isFile()) {
            return;
        }
        try {
            for (String line : new String(Files.readAllBytes(list.toPath()), StandardCharsets.UTF_8).split("\n")) {
                String[] f = line.split("\t");
                if (f.length < 5) {
                    continue;
                }
                DownloadInfo info = new DownloadInfo(f[0], f[1]);
                info.status = Integer.parseInt(f[2]);
                info.size = Long.parseLong(f[3]);
                info.progress = Integer.parseInt(f[4]);
                if (info.status == STATUS_DOWNLOADING) {
                    info.status = STATUS_PAUSED;
                }
                sTasks.put(info.getId(), info);
            }
        } catch (IOException | NumberFormatException e) {
            sTasks.clear();
        }
    }

    private static void save() {
        StringBuilder text = new StringBuilder();
        for (DownloadInfo info : sTasks.values()) {
            text.append(info.getId()).append('\t').append(info.fileName).append('\t').append(info.status)
                    .append('\t').append(info.size).append('\t').append(info.progress).append('\n');
        }
        try {
            Files.write(new File(sFolder, TASK_LIST).toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // the list stays in memory; it is written again on the next change
        }
    }
}
