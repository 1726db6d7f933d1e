/*
 * String keys that screens use to pass a list item object and an order status.
 */
package com.talrivel.ecsiopCode;

public final class ParamKeys {

    /**
     * 通用项目列表参数
     */
    public static final String LIST_ITEM_OBJECT = "listItemObject";

    /**
     * 订单状态
     */
    public static final String PARAM_ORDER_STATUS = "paramOrderStatus";
}
