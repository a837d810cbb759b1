package json;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapterFactory;

/**
 * Builds the app's JSON converter (a Gson): every given type adapter is registered, and field
 * names are written and read by the given naming strategy.
 */
public class JsonConverterBuilder {

    private TypeAdapterFactory[] typeAdapters = new TypeAdapterFactory[0];
    private FieldNamingPolicy namingStrategy = FieldNamingPolicy.IDENTITY;

    public JsonConverterBuilder setTypeAdapters(TypeAdapterFactory[] typeAdapters) {
        this.typeAdapters = typeAdapters;
        return this;
    }

    public JsonConverterBuilder setNamingStrategy(FieldNamingPolicy namingStrategy) {
        this.namingStrategy = namingStrategy;
        return this;
    }

    public Gson build() {
        GsonBuilder builder = new GsonBuilder().setFieldNamingPolicy(namingStrategy);
        for (TypeAdapterFactory typeAdapter : typeAdapters) {
            builder.registerTypeAdapterFactory(typeAdapter);
        }
        return builder.create();
    }
}
