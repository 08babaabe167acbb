/*
 * Gson deserializer for CircleProRecommendInfos: deserialize hands each element to
 * deserializeInfos, which builds the result from the JSON object's members. The broadcast member
 * is parsed into a Broadcast with a fresh Gson, and the list array is walked with an RxJava
 * Observable whose subscriber prints any error. The filled object is returned after the walk.
 */
package cn.pririrex.www.adapters;

import cn.pririrex.www.entities.CircleProRecommendInfos;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;

import rx.Observable;

/**
 * 自定义json解析
 */
public class CirclePostItemGsonAdapter implements JsonDeserializer {

    public CircleProRecommendInfos deserializeInfos(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
        CircleProRecommendInfos infos = new CircleProRecommendInfos();
        Gson gson = new Gson();

        // getAsJsonObject throws IllegalStateException when the element is not a JSON object.
        JsonObject object = element.getAsJsonObject();
        // A fresh Gson, not the context, parses broadcast, so adapters registered on the caller's
        // Gson do not apply here; a missing member leaves the field null.
        infos.setBroadcast(gson.fromJson(object.get("broadcast"), CircleProRecommendInfos.Broadcast.class));
        // getAsJsonArray casts the member, so a list member that is not an array throws
        // ClassCastException.
        JsonArray rec = object.getAsJsonArray("list");
        new ArrayList<>();
        Observable.from(rec).subscribe(new rx.Subscriber<JsonElement>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors in the walk are printed, not rethrown, so deserializeInfos still returns
                // the object.
                e.printStackTrace();
            }

            @Override
            public void onNext(JsonElement e) {
            }
        });
        return infos;
    }

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Gson's entry point; the type and context are passed on, though deserializeInfos parses
        // broadcast with its own Gson.
        return deserializeInfos(json, typeOfT, context);
    }
}
