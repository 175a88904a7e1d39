// Stand-in for the pay SDK (obfuscated as l.c.a.a.a), a billing service: no payment is made; every request answers unpaid.
package l.c.a.a;

import android.app.Activity;

import l.c.a.b.PayRequest;

public class SPayApi {

    public SPayApi(Activity activity) {
    }

    /** Returns whether the payment was made: never here. */
    public boolean pay(PayRequest request) {
        return false;
    }
}
