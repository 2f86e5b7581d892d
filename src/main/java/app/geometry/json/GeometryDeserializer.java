/*
 * Reads a geometry shape from one JSON string of comma-separated points, where each point is
 * written as colon-separated numbers; the number of points decides which shape class is built.
 */
package app.geometry.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import app.model.geometry.CircleShape;
import app.model.geometry.LineShape;
import app.model.geometry.QuadShape;

public class GeometryDeserializer implements JsonDeserializer {
    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (!(json instanceof JsonNull)) {
            String rawGeometry = json.getAsString();
            // Four points give a QuadShape, two a LineShape and one a CircleShape; any other
            // count, like a JsonNull element, returns null. Example: "1:2,3:4" splits into
            // ["1:2","3:4"] and becomes LineShape(1, 2, 3, 4).
            String[] points = rawGeometry.split(",");
            if (points.length == 4) {
                String[] firstPoint = points[0].split(":");
                String[] secondPoint = points[1].split(":");
                String[] thirdPoint = points[2].split(":");
                String[] fourthPoint = points[3].split(":");
                return new QuadShape(Double.valueOf(firstPoint[0]), Double.valueOf(firstPoint[1]),
                        Double.valueOf(secondPoint[0]), Double.valueOf(secondPoint[1]),
                        Double.valueOf(thirdPoint[0]), Double.valueOf(thirdPoint[1]),
                        Double.valueOf(fourthPoint[0]), Double.valueOf(fourthPoint[1]));
            } else if (points.length == 2) {
                String[] firstPoint = points[0].split(":");
                String[] secondPoint = points[1].split(":");
                return new LineShape(Double.valueOf(firstPoint[0]), Double.valueOf(firstPoint[1]),
                        Double.valueOf(secondPoint[0]), Double.valueOf(secondPoint[1]));
            } else if (points.length == 1) {
                // The single item must carry three numbers, as in "5:6:2" giving CircleShape(5, 6,
                // 2); "1:2," splits to just ["1:2"] because split drops trailing empty strings, so
                // reading index 2 throws ArrayIndexOutOfBoundsException.
                String[] firstPoint = points[0].split(":");
                return new CircleShape(Double.valueOf(firstPoint[0]), Double.valueOf(firstPoint[1]), Double.valueOf(firstPoint[2]));
            }
        }

        return null;
    }
}
