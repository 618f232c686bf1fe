/*
 * Carries a method string, and optionally an intent string and an order. The three constructors
 * set more of these fields in turn.
 */
package com.calmedor.dcbox.mirupeeevent;

import com.calmedor.dcbox.mode.OrderList;

public class pushEvent {

    public String intentEvent;

    public String methodEvent;

    public OrderList.Order order;

    /**
     * With this constructor intentEvent and order stay null.
     */
    public pushEvent(String method){
        this.methodEvent = method;
    }


    public pushEvent(String intentEvent, String methodEvent) {
        this.intentEvent = intentEvent;
        this.methodEvent = methodEvent;
    }
    public pushEvent(String intentEvent,String methodEvent, OrderList.Order order) {
        this.intentEvent = intentEvent;
        this.methodEvent = methodEvent;
        this.order = order;
    }
}
