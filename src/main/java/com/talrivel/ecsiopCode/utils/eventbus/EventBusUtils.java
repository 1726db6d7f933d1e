/*
 * Thin wrappers over the default EventBus.
 */
package com.talrivel.ecsiopCode.utils.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: EventBus 注册、注销、发送事件
 */
public class EventBusUtils {

    public static void register(Object subscriber) {
        // EventBus rejects registering the same subscriber twice, so this check makes repeat calls
        // harmless.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    /**
     * 发送粘性事件：已注册的订阅者立即收到，之后注册的粘性订阅者也能收到
     */
    public static void sendStickyEvent(Event<?> event) {
        // Sticky events are kept per event class. Since every event here is an Event, each new
        // sticky one replaces the previous one whatever its code.
        EventBus.getDefault().postSticky(event);
    }
}
