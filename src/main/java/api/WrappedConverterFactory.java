/*
 * Makes Retrofit parse every response body as an ApiWrappedResponse envelope whose type argument
 * is the return type the service method declares. responseBodyConverter builds that parameterized
 * type at runtime and asks the wrapped Gson factory for a converter of it. It then wraps the
 * result in WrappedResponseConverter, which hands the caller only the envelope's data.
 */
package api;

import com.braratro.ondemandonduty.model.ApiWrappedResponse;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class WrappedConverterFactory extends Converter.Factory {

    /**
     * Gson factory that does the actual JSON parsing once the envelope type has been built.
     */
    public GsonConverterFactory gsonFactory;

    public WrappedConverterFactory(GsonConverterFactory gsonFactory) {
        this.gsonFactory = gsonFactory;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(
            final Type type,
            Annotation[] annotations,
            Retrofit retrofit) {

        // Parses the body as ApiWrappedResponse<type> and unwraps it afterwards
        final ParameterizedType wrappedType = new ParameterizedType() {
            @Override
            public Type[] getActualTypeArguments() {
                return new Type[]{type};
            }

            @Override
            public Type getOwnerType() {

                // No owner type, so Gson treats ApiWrappedResponse as a top-level generic class.
                return null;
            }

            @Override
            public Type getRawType() {

                return ApiWrappedResponse.class;
            }
        };

        // Unchecked cast: type arguments are erased at runtime, so the Object argument fits
        // whatever the declared type is.
        Converter<ResponseBody, ApiWrappedResponse<Object>> delegate =
                (Converter<ResponseBody, ApiWrappedResponse<Object>>)
                        this.gsonFactory.responseBodyConverter(wrappedType, annotations, retrofit);

        return new WrappedResponseConverter<Object>(delegate);
    }
}
