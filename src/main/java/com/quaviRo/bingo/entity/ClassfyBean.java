/*
 * Three-level category tree for Level3Picker: ClassfyBean holds SubDataBean children in sub_data,
 * each SubDataBean holds ThrDataBean children in thr_data, and getNext on each level returns that
 * child list. ThrDataBean returns null from getNext, which ends the chain at the third level.
 * Every level's toString returns cat_name. Only the top level is Serializable and defines equals
 * and hashCode, both built on id and c_id alone.
 */
package com.quaviRo.bingo.entity;

import com.quaviRo.bingo.common.picker.Level3Picker;

import java.io.Serializable;
import java.util.List;

public class ClassfyBean implements Level3Picker.Level, Serializable {
    private static final long serialVersionUID = -4736684166689417869L;
    /**
     * These three constants are built through the private constructor with only cat_name set, so
     * id and c_id stay null.
     */
    public static final ClassfyBean ALL = new ClassfyBean("推荐");
    public static final ClassfyBean COUPON = new ClassfyBean("领券");
    public static final ClassfyBean PNEUMONIA = new ClassfyBean("全球物资");

    private String id;
    private String module;
    private String pfid;
    private String psid;
    private String c_id;
    private String sort;
    private String cat_name;

    /**
     * Returned directly by getNext, so a caller that edits the returned list edits this bean's
     * children.
     */
    private List<SubDataBean> sub_data;

    public ClassfyBean() {
    }

    /**
     * Private so only the constants above can create a bean from a name alone.
     */
    private ClassfyBean(String cat_name) {
        this.cat_name = cat_name;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getPfid() {
        return pfid;
    }

    public void setPfid(String pfid) {
        this.pfid = pfid;
    }

    public String getPsid() {
        return psid;
    }

    public void setPsid(String psid) {
        this.psid = psid;
    }

    public String getC_id() {
        return c_id;
    }

    public void setC_id(String c_id) {
        this.c_id = c_id;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public List<SubDataBean> getSub_data() {
        return sub_data;
    }

    public void setSub_data(List<SubDataBean> sub_data) {
        this.sub_data = sub_data;
    }

    /**
     * Widened to the Level interface type; the list is returned as is and may be null if sub_data
     * was never set.
     */
    @Override
    public List<? extends Level3Picker.Level> getNext() {
        return sub_data;
    }

    @Override
    public String toString() {
        return cat_name;
    }

    /**
     * Second level; not Serializable and without equals or hashCode, so its instances compare by
     * identity.
     */
    public static class SubDataBean implements Level3Picker.Level {
        private String id;
        private String module;
        private String pfid;
        private String psid;
        private String c_id;
        private String sort;
        private String cat_name;

        private List<ThrDataBean> thr_data;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getModule() {
            return module;
        }

        public void setModule(String module) {
            this.module = module;
        }

        public String getPfid() {
            return pfid;
        }

        public void setPfid(String pfid) {
            this.pfid = pfid;
        }

        public String getPsid() {
            return psid;
        }

        public void setPsid(String psid) {
            this.psid = psid;
        }

        public String getC_id() {
            return c_id;
        }

        public void setC_id(String c_id) {
            this.c_id = c_id;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getCat_name() {
            return cat_name;
        }

        public void setCat_name(String cat_name) {
            this.cat_name = cat_name;
        }

        public List<ThrDataBean> getThr_data() {
            return thr_data;
        }

        public void setThr_data(List<ThrDataBean> thr_data) {
            this.thr_data = thr_data;
        }

        @Override
        public List<? extends Level3Picker.Level> getNext() {
            return thr_data;
        }

        @Override
        public String toString() {
            return cat_name;
        }
    }

    /**
     * Third and deepest level; same field set as the upper levels but with no child list.
     */
    public static class ThrDataBean implements Level3Picker.Level {
        private String id;
        private String module;
        private String pfid;
        private String psid;
        private String c_id;
        private String sort;
        private String cat_name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getModule() {
            return module;
        }

        public void setModule(String module) {
            this.module = module;
        }

        public String getPfid() {
            return pfid;
        }

        public void setPfid(String pfid) {
            this.pfid = pfid;
        }

        public String getPsid() {
            return psid;
        }

        public void setPsid(String psid) {
            this.psid = psid;
        }

        public String getC_id() {
            return c_id;
        }

        public void setC_id(String c_id) {
            this.c_id = c_id;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getCat_name() {
            return cat_name;
        }

        public void setCat_name(String cat_name) {
            this.cat_name = cat_name;
        }

        @Override
        public String toString() {
            return cat_name;
        }

        /**
         * Null marks this level as having no further children.
         */
        @Override
        public List<? extends Level3Picker.Level> getNext() {
            return null;
        }
    }

    /**
     * Equality ignores cat_name, module, sort and the children; two beans with the same id and
     * c_id are equal even with different names.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass rather than instanceof, so a subclass instance never equals a ClassfyBean.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ClassfyBean that = (ClassfyBean) o;
        // Null-tolerant comparison: two null ids match, a null and a non-null id do not.
        if (id != null ? !id.equals(that.id) : that.id != null) {
            return false;
        }
        // Because the constants ALL, COUPON and PNEUMONIA all have null id and c_id, this returns
        // true between any two of them and against any bean with both unset.
        return c_id != null ? c_id.equals(that.c_id) : that.c_id == null;
    }

    /**
     * Uses the same two fields as equals, so equal beans always hash alike.
     */
    @Override
    public int hashCode() {
        // Example: id "a" (hash 97) and c_id null give 31 * 97 + 0 = 3007; both null give 0.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (c_id != null ? c_id.hashCode() : 0);
        return result;
    }
}
