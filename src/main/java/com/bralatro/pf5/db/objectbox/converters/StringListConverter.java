/*
 * Converts a list of strings to and from one JSON array string for ObjectBox, keeping null as null
 * in both directions and making a new Gson on every call.
 */
package com.bralatro.pf5.db.objectbox.converters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.objectbox.converter.PropertyConverter;

import java.util.List;

/**
 * Stores ImageNote.bleDataList (the last readings as hex strings) as one JSON string.
 */
public class StringListConverter implements PropertyConverter<List<String>, String> {

    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        // The anonymous TypeToken keeps List<String> at runtime, so Gson builds a list of strings.
        return new Gson().fromJson(databaseValue, new TypeToken<List<String>>() {}.getType());
    }

    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        return new Gson().toJson(entityProperty);
    }
}
