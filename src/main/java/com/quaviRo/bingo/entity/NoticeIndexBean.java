/*
 * Pairs the string n_str with data, a list of DataBean notices, each carrying a title, content and
 * ctime.
 */
package com.quaviRo.bingo.entity;

import java.util.List;

/**
 * The notices shown once on the home screen.
 */
public class NoticeIndexBean {
    /**
     * Carried as given; this class attaches no meaning to it.
     */
    private String n_str;
    /**
     * Null until set and returned without copying, so check for null before iterating.
     */
    private List<DataBean> data;

    public String getN_str() {
        return n_str;
    }

    public void setN_str(String n_str) {
        this.n_str = n_str;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested; ctime stays as text with no parsing.
     */
    public static class DataBean {
        private String title;
        private String content;
        private String ctime;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }
    }
}
