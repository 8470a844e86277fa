package unnamed;

/**
 * Response whose payload sits under "result"; the map provider's answers (PlaceDetailsResult,
 * DirectionsResult, ...) extend it with their "status".
 */
public class ApiResponse extends BaseResponse {
    private VehicleTypeCatalog result;

    private String status;

    public final String getStatus() {
        return this.status;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final VehicleTypeCatalog getResult() {
        return this.result;
    }

    public final void setResult$app_bargRelease(VehicleTypeCatalog resultData) {
        this.result = resultData;
    }
}
