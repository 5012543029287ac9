/*
 * Holds the goods list of an order, built by a caller for a pay request and rebuilt from the JSON
 * string the gateway returns in order_content. The test sends one good of quantity 1 at 1999 for a
 * 1999 order and reads its name back from the returned Order.
 */
package com.tencent.cloudpay.pojo;

import java.util.List;

/**
 * 商品详细列表(goods_detail), 以JSON字符串发送
 */
public class Detail {
    public static class Goods {
        private String goods_id;     // 商品编号
        private String goods_name;   // 商品名称
        private int quantity;        // 商品数量
        /**
         * Nothing checks that quantity times price matches the order's total_fee.
         */
        private long price;          // 商品单价, 单位为分

        public Goods(String goods_id, String goods_name, int quantity, long price) {
            this.goods_id = goods_id;
            this.goods_name = goods_name;
            this.quantity = quantity;
            this.price = price;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public int getQuantity() {
            return quantity;
        }

        public long getPrice() {
            return price;
        }
    }

    private List<Goods> goods_detail;

    public Detail(List<Goods> goods_detail) {
        // Keeps the caller's list itself, so later changes to that list show through
        // getGoods_detail.
        this.goods_detail = goods_detail;
    }

    public List<Goods> getGoods_detail() {
        return goods_detail;
    }
}
