package constants;

import art.i8.slhn.R;

/**
 * The icon of each kind of pay channel; several pay types share one kind.
 */
public final class PayChannelConstants {

    public static final int WECHAT = R.drawable.ic_pay_wechat;
    public static final int ALIPAY = R.drawable.ic_pay_alipay;
    public static final int SAND_CASHIER = R.drawable.ic_pay_sand_cashier;
    public static final int BANK_CARD = R.drawable.ic_pay_bank_card;
    public static final int WALLET = R.drawable.ic_pay_wallet;

    private PayChannelConstants() {
    }
}
