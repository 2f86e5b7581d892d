/*
 * Converts Action objects to and from a flat JSON object. The read method fills an Action builder
 * and a Content builder from the same set of keys, then combines them at the end. The write method
 * emits the action fields first. It then writes the content fields, unless the action is a BROWSER
 * one, and finally the device id array. Enum and UUID fields are written through the helpers
 * inherited from JsonAdapterBase.
 */
package app.beacon2;

import app.beacon3.Proximity;
import app.model.geometry.Action;
import app.model.geometry.Content;

import jsonstream.JsonReader;
import jsonstream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Json conversion of action objects.
 */
public class ActionTypeAdapter extends JsonAdapterBase<Action> {

    @Override
    public Action read(JsonReader in) throws IOException {
        Action.Builder actionBuilder = new Action.Builder();
        // Content keys share one object with the action keys, so both builders fill in a single
        // pass. A Content is always built, even when no content key appears.
        Content.Builder contentBuilder = new Content.Builder();
        in.beginObject();
        while (in.hasNext()) {
            String name = in.nextName();
            int token = in.peek();
            // When peek reports token 9, the value is consumed and ignored, so the builder field
            // keeps its default.
            if (token == 9) {
                in.skipValue();
                continue;
            }
            switch (name) {
                case "id":
                    actionBuilder.id = UUID.fromString(in.nextString());
                    break;
                case "actionType":
                    // valueOf throws IllegalArgumentException for a name that is not a constant,
                    // which aborts the whole read. UUID.fromString does the same for a malformed
                    // id.
                    actionBuilder.actionType = Action.ActionType.valueOf(in.nextString());
                    break;
                case "proximity":
                    actionBuilder.proximity = Proximity.valueOf(in.nextString());
                    break;
                case "url":
                    actionBuilder.url = in.nextString();
                    break;

                // Content
                case "contentLength":
                    contentBuilder.contentLength = in.nextInt();
                    break;
                case "contentType":
                    contentBuilder.contentType = ((String) in.nextString());
                    break;
                case "contentCategory":
                    contentBuilder.category = (Content.ContentCategory.valueOf(in.nextString()));
                    break;
                case "content":
                    contentBuilder.content = (in.nextString());
                    break;
                case "conversionInProgress":
                    // A missing boolean becomes false, so the built Content never carries a null
                    // here.
                    Boolean bool = in.nextBooleanOrNull();
                    if (bool == null)
                        contentBuilder.conversionInProgress = false;
                    else
                        contentBuilder.conversionInProgress = (bool);
                    break;
                case "deviceUniqueIds":
                    // readStringList only opens the array. The elements and the closing endArray
                    // are read here; for example, ["a","b"] yields a list of two strings.
                    ArrayList<String> list = SystemDnsResolver.readStringList(in);
                    while (in.hasNext())
                        list.add(in.nextString());
                    in.endArray();
                    actionBuilder.deviceUniqueIds = (list);
                    break;
                // Unhandled
                default:
                    // Keys not listed above are skipped together with their value.
                    in.skipValue();
                    break;
            }
        }
        in.endObject();
        actionBuilder.content = new Content(contentBuilder);
        return new Action(actionBuilder);
    }

    @Override
    public void write(JsonWriter out, Action action) throws IOException {
        out = out.beginObject();
        writeUuid(out, "id", action.id);
        writeEnum(out, "actionType", action.actionType);
        writeEnum(out, "proximity", action.proximity);

        // url
        String url = (action.actionType == Action.ActionType.CONTENT ? null
                : action.url);
        // A CONTENT action always writes url as null, whatever url it stores.
        out.name("url");
        if (url == null)
            out.nullValue();
        else
            out.value(url);

        // content
        Content content = (action.actionType == Action.ActionType.BROWSER ? null
                : action.content);
        // For a BROWSER action, or one with null content, no content key is written. Reading it
        // back then yields an empty Content with conversionInProgress false.
        if (content != null) {
            Integer i0 = content.contentLength;
            out.name("contentLength");
            if (i0 == null)
                out.nullValue();
            else
                out.value(i0);
            String s1 = content.contentType;
            out.name("contentType");
            if (s1 == null)
                out.nullValue();
            else
                out.value(s1);
            writeEnum(out, "contentCategory", content.category);
            String s0 = content.content;
            out.name("content");
            if (s0 == null)
                out.nullValue();
            else
                out.value(s0);
            Boolean b1 = content.conversionInProgress;
            out.name("conversionInProgress");
            if (b1 == null)
                out.nullValue();
            else
                out.value(b1);
        }

        // deviceUniqueIds
        List<String> list = action.deviceUniqueIds;
        // A null list is written as a JSON null, not as an empty array.
        out.name("deviceUniqueIds");
        if (list == null)
            out.nullValue();
        else {
            out.beginArray();
            for (String s : list)
                out.value(s);
            out.endArray();
        }

        out.endObject();
    }
}
