// Stand-in for the pelvador watch UI library: what to watch (room id and play settings), passed
// to WatchActivity as the "param" extra.
package com.pelvador.uilibs;

import java.io.Serializable;

public class Param implements Serializable {

    public String watchId;
    public int pixel_type;
    public int videoBitrate;
    public int videoFrameRate;
    public int bufferSecond;
}
