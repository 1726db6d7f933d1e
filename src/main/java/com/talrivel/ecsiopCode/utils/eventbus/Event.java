/*
 * An immutable pair of an int code and a payload, both set once in the constructor.
 */
package com.talrivel.ecsiopCode.utils.eventbus;

/**
 * @Description: 事件，code区分事件类型（见EventCode），data为携带的数据
 */
public class Event<T> {
    private final int code;
    private final T data;

    public Event(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
