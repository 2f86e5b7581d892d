/*
 * Writes a GeoValue to JSON as one string primitive holding its toString() text.
 */
package app.geometry.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import app.model.geometry.GeoValue;

public class GeometrySerializer implements JsonSerializer {

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        // Any object that is not a GeoValue throws ClassCastException here.
        GeoValue geoValue = (GeoValue) src;
        return new JsonPrimitive(geoValue.toString());
    }
}
