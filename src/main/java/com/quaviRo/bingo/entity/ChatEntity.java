/*
 * Serializable chat message with an envelope (type, sub_type, sender and client ids, time) and a
 * nested DataEntity payload. Only getTime holds logic: it prefers the envelope's own time and
 * falls back to the payload's time. Every other accessor reads or writes its field as is. Both
 * classes carry fixed serialVersionUIDs, so each may change shape without breaking serialized
 * copies only if those ids are kept.
 */
package com.quaviRo.bingo.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class ChatEntity implements Serializable {
    /**
     * Keeping this fixed lets copies serialized before a field is added still deserialize.
     */
    private static final long serialVersionUID = -5508642852764125738L;
    
    private String type;
    private String from_client;
    private String sub_type;
    private String client_id;
    private DataEntity data;
    private String time;
    
    public String getType() {
        return type;
    }
    
    public void setType(String type) {
        this.type = type;
    }
    
    public String getFrom_client() {
        return from_client;
    }
    
    public void setFrom_client(String from_client) {
        this.from_client = from_client;
    }
    
    public String getSub_type() {
        return sub_type;
    }
    
    public void setSub_type(String sub_type) {
        this.sub_type = sub_type;
    }
    
    public String getClient_id() {
        return client_id;
    }
    
    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }
    
    public DataEntity getData() {
        return data;
    }
    
    public void setData(DataEntity data) {
        this.data = data;
    }
    
    /**
     * Returns the envelope time when it is non-empty, otherwise the payload time, otherwise null;
     * the result can therefore differ from what setTime stored.
     */
    public String getTime() {
        String time = null;
        // TextUtils.isEmpty treats both null and "" as empty, so an empty string also falls
        // through to the payload.
        if (!TextUtils.isEmpty(this.time)) {
            time = this.time;
        } else if (this.data != null) {
            time = this.data.getTime();
        }
        return time;
    }
    
    /**
     * Stores the value raw; an empty string here does not hide the payload time, because getTime
     * skips it.
     */
    public void setTime(String time) {
        this.time = time;
    }
    
    /**
     * Serializable as well, since serializing a ChatEntity whose data field is non-null would
     * otherwise throw NotSerializableException.
     */
    public static class DataEntity implements Serializable {
        private static final long serialVersionUID = 5300841139282964212L;
        
        private String text;
        private String enmoji;
        private String images;
        private String thumb_images;
        private String time;
        private String info;
        private String vrg_id;
        private String business_name;
        private String gift_title;
        private String gift_img;
        
        public String getText() {
            return text;
        }
        
        public void setText(String text) {
            this.text = text;
        }
        
        public String getEnmoji() {
            return enmoji;
        }
        
        public void setEnmoji(String enmoji) {
            this.enmoji = enmoji;
        }
        
        public String getImages() {
            return images;
        }
        
        public void setImages(String images) {
            this.images = images;
        }
        
        public String getThumb_images() {
            return thumb_images;
        }
        
        public void setThumb_images(String thumb_images) {
            this.thumb_images = thumb_images;
        }
        
        public String getTime() {
            return time;
        }
        
        public void setTime(String time) {
            this.time = time;
        }
        
        public String getInfo() {
            return info;
        }
        
        public void setInfo(String info) {
            this.info = info;
        }
        
        public String getVrg_id() {
            return vrg_id;
        }
        
        public void setVrg_id(String vrg_id) {
            this.vrg_id = vrg_id;
        }
        
        public String getBusiness_name() {
            return business_name;
        }
        
        public void setBusiness_name(String business_name) {
            this.business_name = business_name;
        }
        
        public String getGift_title() {
            return gift_title;
        }
        
        public void setGift_title(String gift_title) {
            this.gift_title = gift_title;
        }
        
        public String getGift_img() {
            return gift_img;
        }
        
        public void setGift_img(String gift_img) {
            this.gift_img = gift_img;
        }
    }
}
