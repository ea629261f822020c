// Stand-in for the pelvador live native layer: a hard-decoded video frame handed back to it.
package com.pelvador.jni;

public class VideoInfo {
}
