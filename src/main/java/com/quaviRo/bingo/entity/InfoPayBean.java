/*
 * Lists the paid attachments of a post as two lists: images with an address, and files with a
 * name, address and extra info. The outer class and both element classes are Serializable with
 * fixed version ids, so the whole object can be serialized as one unit.
 */
package com.quaviRo.bingo.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The paid attachments of a post: images and files.
 */
public class InfoPayBean implements Serializable {
    /**
     * The concrete list held here must itself be serializable (ArrayList is) for the outer object
     * to serialize.
     */
    private List<ImgArrBean> img_arr;
    private List<FileArrBean> file_arr;

    private static final long serialVersionUID = 1L;

    public List<ImgArrBean> getImg_arr() {
        return img_arr;
    }

    public void setImg_arr(List<ImgArrBean> img_arr) {
        this.img_arr = img_arr;
    }

    public List<FileArrBean> getFile_arr() {
        return file_arr;
    }

    public void setFile_arr(List<FileArrBean> file_arr) {
        this.file_arr = file_arr;
    }

    /**
     * Must be Serializable because it sits inside the outer lists. Otherwise serializing
     * InfoPayBean fails with NotSerializableException.
     */
    public static class ImgArrBean implements Serializable {
        private String url;

        private static final long serialVersionUID = 1L;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class FileArrBean implements Serializable {
        private String name;
        private String url;
        /**
         * Free text passed through unchanged. Nothing here parses it.
         */
        private String ext_info;

        private static final long serialVersionUID = 1L;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getExt_info() {
            return ext_info;
        }

        public void setExt_info(String ext_info) {
            this.ext_info = ext_info;
        }
    }
}
