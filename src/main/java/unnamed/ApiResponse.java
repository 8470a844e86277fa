package unnamed;

/**
 * Response whose payload sits under "result".
 */
public final class ApiResponse extends BaseResponse {
    private VehicleTypeCatalog result;

    public final VehicleTypeCatalog getResult() {
        return this.result;
    }

    public final void setResult$app_bargRelease(VehicleTypeCatalog resultData) {
        this.result = resultData;
    }
}
