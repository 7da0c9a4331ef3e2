package com.vallenix.tutor.common.model;

/**
 * A model with an id and a name, as the server sends them.
 */
public class IdName extends BaseData {

    /**
     * There are no setters. When the JSON lacks a field, id stays 0 and name stays null.
     */
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
