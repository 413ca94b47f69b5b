package com.eltara.communicationinterface.model;

/**
 * A message between modules: the action asked for and, where given, the route it goes to.
 */
public class BaseCommunicationModel {
    private final String action;
    private final String routingName;

    public BaseCommunicationModel(String action) {
        this(action, null);
    }

    public BaseCommunicationModel(String action, String routingName) {
        this.action = action;
        this.routingName = routingName;
    }

}
