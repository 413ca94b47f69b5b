package com.example.muheda.functionkit.netkit.model;

import com.google.gson.Gson;

/**
 * Base of every reply model. With isAuto the whole body is parsed into the model's own class;
 * otherwise the model parses it itself in toJsonDto.
 */
public abstract class ModelDto {
    private String message;

    public abstract ModelDto toJsonDto(String jsonString);

    public ModelDto toJson(String jsonString, boolean isAuto) {
        return isAuto ? new Gson().fromJson(jsonString, getClass()) : toJsonDto(jsonString);
    }

    public String getMessage() {
        return message;
    }
}
