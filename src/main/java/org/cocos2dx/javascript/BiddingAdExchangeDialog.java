/*
 * Shows a bidding ad's price and price level as the dialog title, then reads a price typed by the
 * user and reports it to the ad as a win or a loss. setBiddingAd must be called before the dialog
 * is shown, since onCreate reads from the ad straight away; both buttons go through report, which
 * notifies the ad and closes the dialog.
 */
package org.cocos2dx.javascript;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.zy.zkss.vivo.R;

public class BiddingAdExchangeDialog extends Dialog {
    /**
     * Every loss is reported with this reason code.
     */
    public static final int LOSS_REASON_PRICE = 1;
    private IBiddingAd biddingAd;

    public interface IBiddingAd {
        void sendWinNotification(int price);
        void sendLossNotification(int reason, int winPrice);
        int getPrice();
        String getPriceLevel();
    }

    public BiddingAdExchangeDialog(Context context) {
        super(context);
    }

    public void setBiddingAd(IBiddingAd biddingAd) {
        this.biddingAd = biddingAd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bidding);
        // With a price of 1200 and level A, the tests expect the title "Bid: 1200 (level A)".
        setTitle(getContext().getString(R.string.bid, biddingAd.getPrice(), biddingAd.getPriceLevel()));
        findViewById(R.id.win).setOnClickListener(v -> report(true));
        findViewById(R.id.loss).setOnClickListener(v -> report(false));
    }

    /**
     * A blank or non-numeric price marks the field with an error and leaves the dialog open
     * without notifying the ad; a valid entry such as " 900 " is trimmed and sent as 900.
     */
    private void report(boolean win) {
        TextView field = findViewById(R.id.price);
        int price;
        try {
            price = Integer.parseInt(field.getText().toString().trim());
        } catch (NumberFormatException e) {
            field.setError(getContext().getString(R.string.bad_price));
            return;
        }
        if (win) {
            biddingAd.sendWinNotification(price);
        } else {
            biddingAd.sendLossNotification(LOSS_REASON_PRICE, price);
        }
        dismiss();
    }
}
