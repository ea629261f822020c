package com.pelvador.push.renderer.filter;

/**
 * 滤镜/水印 (the type a video capture's setFilter takes)
 */
public class VHImageFilter {
}
