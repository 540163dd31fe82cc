/*
 * Stand-in for Matisse's GlideEngine (Matisse is served by no registry for androidx).
 * The app only creates it to hand to SelectionCreator.imageEngine.
 */
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

public class GlideEngine implements ImageEngine {
}
