package com.valleno.basekit.viewkit.mvp.contract.model;

/**
 * An EventBus message: its type says what happened, data what it carries.
 */
public class BaseEventMode<T> {
    private final int type;
    private final T data;

    public BaseEventMode(int type, T data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }
}
