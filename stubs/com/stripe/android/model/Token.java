// Stand-in for Stripe's Token model (com.stripe.android.model): a card token (id and card). The
// stand-in Stripe never makes one, since card payments are not available here.
package com.stripe.android.model;

public class Token {

    private final String id;
    private final Card card;

    public Token(String id, Card card) {
        this.id = id;
        this.card = card;
    }

    public String getId() {
        return id;
    }

    public Card getCard() {
        return card;
    }
}
