/*
 * Extends the generic Result with two parts read alongside its data: a list of selected LabelBean
 * entries and a nested pair of high and low label counts.
 */
package com.quaviRo.bingo.entity;

import java.util.List;

public class LabelResult<T> extends Result<T>{

    private List<LabelBean> select_label;

    private UserLabelNumBean user_label_num;

    public UserLabelNumBean getUser_label_num() {
        return user_label_num;
    }

    public void setUser_label_num(UserLabelNumBean user_label_num) {
        this.user_label_num = user_label_num;
    }

    public List<LabelBean> getSelect_label() {
        return select_label;
    }

    public void setSelect_label(List<LabelBean> select_label) {
        this.select_label = select_label;
    }

    /**
     * Static nested class, so it can be built without a LabelResult instance; both counts are kept
     * as strings and are null until set.
     */
    public static class UserLabelNumBean {

        private String user_label_num_high;
        private String user_label_num_low;

        public String getUser_label_num_high() {
            return user_label_num_high;
        }

        public void setUser_label_num_high(String user_label_num_high) {
            this.user_label_num_high = user_label_num_high;
        }

        public String getUser_label_num_low() {
            return user_label_num_low;
        }

        public void setUser_label_num_low(String user_label_num_low) {
            this.user_label_num_low = user_label_num_low;
        }
    }
}
