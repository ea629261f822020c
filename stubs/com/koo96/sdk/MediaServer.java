// Stand-in for the koo96 media SDK: its local media server that turns a stream address or a
// downloaded file into an address a player can open. A network stream is handed back as both
// qualities of the JSON answer. A downloaded file (the path itself, or the path with the SDK's
// ".<type>.<timeout>" ending) is served over HTTP on this device, and its local address
// (http://127.0.0.1:<port>/<path>) is the answer. Answers arrive on the main thread.
package com.koo96.sdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.file.Files;

public class MediaServer {

    public interface OnPreparedListener {
        void onPrepared(JSONObject jsonObject);

        void onPrepared(String url);

        void onError();
    }

    private static final Handler sMain = new Handler(Looper.getMainLooper());
    private static boolean sDebug;
    private static ServerSocket sServer;

    public static void setDebugMode(boolean debug) {
        sDebug = debug;
    }

    /** The answer lists the given address under video_low_url and video_high_url. */
    public static void prepareNetworkStreamAsync(final String url, final boolean secondLine,
                                                 final OnPreparedListener listener) {
        sMain.post(new Runnable() {
            @Override
            public void run() {
                if (url == null || url.length() == 0) {
                    log("no stream address");
                    listener.onError();
                    return;
                }
                JSONObject answer = new JSONObject();
                try {
                    answer.put("video_low_url", url);
                    answer.put("video_high_url", url);
                } catch (JSONException e) {
                    listener.onError();
                    return;
                }
                log("stream " + url + (secondLine ? " (line 2)" : " (line 1)"));
                listener.onPrepared(answer);
            }
        });
    }

    /** Answers with the file's local address when the file exists, else onError. */
    public static void prepareLocalFileAsync(final String path, final int type, final int timeout,
                                             final OnPreparedListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = path == null ? null : new File(path);
                if (file != null && !file.isFile()) {
                    file = new File(path + "." + type + "." + timeout);
                }
                String address = null;
                if (file != null && file.isFile()) {
                    try {
                        address = "http://127.0.0.1:" + port() + new URI(null, null, file.getAbsolutePath(), null).getRawPath();
                    } catch (IOException | URISyntaxException e) {
                        log("no local server: " + e);
                    }
                }
                final String answer = address;
                sMain.post(new Runnable() {
                    @Override
                    public void run() {
                        log("local file " + path + " type " + type + (answer != null ? " at " + answer : " missing"));
                        if (answer != null) {
                            listener.onPrepared(answer);
                        } else {
                            listener.onError();
                        }
                    }
                });
            }
        }).start();
    }

    /** The port of the local file server, started on first use. */
    private static synchronized int port() throws IOException {
        if (sServer == null) {
            sServer = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (true) {
                        try {
                            serve(sServer.accept());
                        } catch (IOException e) {
                            log("local server: " + e);
                        }
                    }
                }
            }, "media server");
            thread.setDaemon(true);
            thread.start();
        }
        return sServer.getLocalPort();
    }

    /** Answers one GET of a file by its path. */
    private static void serve(Socket socket) throws IOException {
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
            String[] request = String.valueOf(in.readLine()).split(" ");
            File file = request.length > 1 ? new File(URI.create(request[1]).getPath()) : null;
            OutputStream out = socket.getOutputStream();
            if (file == null || !file.isFile()) {
                out.write("HTTP/1.0 404 Not Found\r\nContent-Length: 0\r\n\r\n".getBytes("UTF-8"));
            } else {
                out.write(("HTTP/1.0 200 OK\r\nContent-Type: application/octet-stream\r\nContent-Length: "
                        + file.length() + "\r\n\r\n").getBytes("UTF-8"));
                out.write(Files.readAllBytes(file.toPath()));
            }
            out.flush();
        } finally {
            socket.close();
        }
    }

    private static void log(String msg) {
        if (sDebug) Log.i("MediaServer", msg);
    }
}
