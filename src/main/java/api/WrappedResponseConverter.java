/*
 * Unwraps a parsed ApiWrappedResponse envelope into its data. The delegate parses the body first,
 * and then the code field decides between returning data and throwing WrappedError.
 */
package api;

import com.braratro.ondemandonduty.apifactory.WrappedError;
import com.braratro.ondemandonduty.model.ApiWrappedResponse;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class WrappedResponseConverter<T> implements Converter<ResponseBody, T> {

    public Converter<ResponseBody, ApiWrappedResponse<T>> delegate;

    public WrappedResponseConverter(Converter<ResponseBody, ApiWrappedResponse<T>> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        ApiWrappedResponse<T> wrappedResponse = delegate.convert(value);

        // Only exactly 200 counts; any other code, 201 included, throws WrappedError carrying the
        // server's code and message.
        if(wrappedResponse.getCode()==200) {   //Success
            return wrappedResponse.getData();
        }

        throw new WrappedError(wrappedResponse.getCode(), wrappedResponse.getMessage());
    }
}
