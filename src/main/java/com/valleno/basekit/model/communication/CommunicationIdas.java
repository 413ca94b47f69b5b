/*
 * Passes an Android context and an order id through the communication layer under a given action,
 * with chainable setters for both.
 */
package com.valleno.basekit.model.communication;

import android.content.Context;

import com.eltara.communicationinterface.model.BaseCommunicationModel;

public class CommunicationIdas extends BaseCommunicationModel {
    private Context context ;
    private String orderId ;
    public CommunicationIdas(String action) {
        super(action);
    }

    /**
     * The routing name comes first here but second in the superclass call.
     */
    public CommunicationIdas(String routingName, String action){
        super(action,routingName);
    }

    public CommunicationIdas setContext(Context context){
        this.context = context ;
        return this ;
    }

    public Context getContext(){
        return context ;
    }

    public String getOrderId(){
        return orderId ;
    }

    public CommunicationIdas setOrderId(String orderId){
        this.orderId = orderId ;
        return this ;
    }

}
