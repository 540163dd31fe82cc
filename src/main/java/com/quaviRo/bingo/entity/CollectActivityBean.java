/*
 * Plain data holder for the collect-words screen: one list of cards the user holds and one list of
 * prizes. Each entry keeps its id, name, image and count as Strings, and prizes add a price.
 */
package com.quaviRo.bingo.entity;

import java.util.List;

/**
 * The collect-words activity: the cards the user holds and the prizes on offer.
 */
public class CollectActivityBean {
    /**
     * Cards held; null until set, so callers should check it before iterating.
     */
    private List<GwcardBean> gwcard;
    /**
     * Prizes on offer; null until set, like gwcard.
     */
    private List<GwprizeBean> gwprize;

    public List<GwcardBean> getGwcard() {
        return gwcard;
    }

    public void setGwcard(List<GwcardBean> gwcard) {
        this.gwcard = gwcard;
    }

    public List<GwprizeBean> getGwprize() {
        return gwprize;
    }

    public void setGwprize(List<GwprizeBean> gwprize) {
        this.gwprize = gwprize;
    }

    /**
     * One card kind and how many of it the user holds.
     */
    public static class GwcardBean {
        private String id;
        private String name;
        private String img;
        /**
         * The count arrives as a String and must be parsed before any comparison.
         */
        private String num;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }

    /**
     * One prize: its image, name, count and price.
     */
    public static class GwprizeBean {
        private String id;
        private String name;
        private String img;
        /**
         * A String like the card count; parse it before any comparison.
         */
        private String num;
        /**
         * Kept as text, so the price is shown as received without floating-point rounding.
         */
        private String price;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
