package base;

/** The responses' name for api.BaseResponse. */
public class BaseResponse<T> extends api.BaseResponse<T> {
}
