/*
 * Stand-in for Matisse's CaptureStrategy (Matisse is served by no registry for androidx):
 * where a captured photo would go (public storage or not, and the FileProvider authority).
 */
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
