// Stand-in for the pay SDK's request (obfuscated as l.c.a.b.a): what one payment asks for.
package l.c.a.b;

public class PayRequest {
    private String payInfo;
    private String amount;
    private String service;
    private String appId;

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
