// Stand-in for the Alipay / WeChat Pay app SDKs (no payment SDK is in the code): it takes the order to
// pay and answers whether it was paid. No payment service is on this machine, so every payment is
// answered "not paid"; only a test may put in another answerer.
package com.standin.pay;

public class PayClient {

    /** What the payment service says about one payment. */
    public static class Result {
        public final boolean paid;
        /** The service's number of the payment, when paid. */
        public final String tradeNo;
        public final String message;

        public Result(boolean paid, String tradeNo, String message) {
            this.paid = paid;
            this.tradeNo = tradeNo;
            this.message = message;
        }
    }

    public interface Answerer {
        Result answer(String payType, String orderNo, String amount);
    }

    public interface Callback {
        void onResult(Result result);
    }

    private static final Answerer NO_SERVICE = new Answerer() {
        @Override
        public Result answer(String payType, String orderNo, String amount) {
            String name = "WXPAY".equals(payType) ? "微信支付" : "支付宝";
            return new Result(false, null, "支付未完成：本机没有" + name + "服务");
        }
    };

    private static Answerer answerer = NO_SERVICE;

    /** Puts in the payment service's answers; null puts back the one that answers "not paid". */
    public static void setAnswerer(Answerer newAnswerer) {
        answerer = newAnswerer == null ? NO_SERVICE : newAnswerer;
    }

    /** Asks for the payment of an order ("ALIPAY" or "WXPAY") and reports the answer. */
    public static void pay(String payType, String orderNo, String amount, Callback callback) {
        if (orderNo == null || orderNo.isEmpty()) {
            callback.onResult(new Result(false, null, "没有订单号"));
            return;
        }
        callback.onResult(answerer.answer(payType, orderNo, amount));
    }
}
