/*
 * Holds a share outcome and the name of the channel it went to.
 */
package app.model;

/**
 * 分享结果
 */
public final class ShareResult {
    private String result;
    private String type;

    public String getResult() {
        return result;
    }
    public int getShareChannel(){
        // Maps channel names to codes: wx 1, qq_session 3, qq_zone 4, sinaweibo 5; any other name
        // or null gives 0.
        return "wx".equals(type) ?  1 :
                "qq_session".equals(type) ?  3 :
                        "qq_zone".equals(type) ?  4 :
                                    "sinaweibo".equals(type) ? 5 : 0;
    }

    public String getType() {
        return type;
    }

    public boolean isSuccess(){
        // Case-sensitive match; null counts as a failure.
        return result != null && result.equals("success");
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setType(String type) {
        this.type = type;
    }
}
