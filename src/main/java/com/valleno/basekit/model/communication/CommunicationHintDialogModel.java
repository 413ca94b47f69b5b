/*
 * Carries the data for a hint dialog through the communication layer: mobile type, phone, message,
 * title, an Android context and a dialog listener. The caller sets these fields and whoever
 * handles the action reads them back. Setters return the same instance, so calls can be chained
 * after construction.
 */
package com.valleno.basekit.model.communication;

import android.content.Context;

import com.valleno.basekit.viewkit.util.OnDialogListener;
import com.eltara.communicationinterface.model.BaseCommunicationModel;

public class CommunicationHintDialogModel extends BaseCommunicationModel {

    private int mobileType ;

    private String phone;

    private String msg;

    private String title;

    private Context context ;



    private OnDialogListener listener ;

    public CommunicationHintDialogModel(String action) {
        super(action);
    }

    /**
     * Takes the routing name first but passes it to the superclass second, after the action.
     */
    public CommunicationHintDialogModel(String routingName, String action){
        super(action,routingName);
    }

    public int getMobileType() {
        return mobileType;
    }

    public String getPhone() {
        return phone;
    }

    public String getMsg() {
        return msg;
    }

    public String getTitle() {
        return title;
    }

    public Context getContext() {
        return context;
    }

    public OnDialogListener getListener() {
        return listener;
    }

    /**
     * If never set, the type stays at the int default of 0.
     */
    public CommunicationHintDialogModel setMobileType(int mobileType) {
        this.mobileType = mobileType;
        return this;
    }

    public CommunicationHintDialogModel setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public CommunicationHintDialogModel setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public CommunicationHintDialogModel setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommunicationHintDialogModel setContext(Context context) {
        this.context = context;
        return this;
    }

    /**
     * Returns void, unlike the other setters, so it must end a chain or be called on its own.
     */
    public void setListener(OnDialogListener listener) {
        this.listener = listener;
    }
}
