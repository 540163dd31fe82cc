/*
 * Stand-in for Matisse's ImageEngine (Matisse is served by no registry for androidx).
 * The loader a gallery UI draws thumbnails with; the stand-in picker has no gallery, and the app
 * only hands an engine over, so the type has no members.
 */
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
