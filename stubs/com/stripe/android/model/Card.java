// Stand-in for Stripe's Card model (com.stripe.android.model): the card typed into CardInputWidget;
// only its last four digits are read.
package com.stripe.android.model;

public class Card {

    private final String last4;

    public Card(String last4) {
        this.last4 = last4;
    }

    public String getLast4() {
        return last4;
    }
}
