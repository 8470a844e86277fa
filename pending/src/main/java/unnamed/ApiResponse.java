package unnamed;

/**
 * Response whose payload sits under "result".
 */
public final class ApiResponse extends BaseResponse {
    private ResultData result;

    public final ResultData getResult() {
        return this.result;
    }

    public final void setResult$app_bargRelease(ResultData resultData) {
        this.result = resultData;
    }
}
